/*
 * Drives ImageFilter_Mirror under Robolectric through its edit menu, its shared
 * effect/light/texture list and its six adjustment seek bars, checking by identity which bitmap
 * the image_filter view shows against the static bitmap_ and calBitmp. The helpers chain: holder
 * lays out a list so its view holders exist, tap clicks one item's image, and edit finds an edit
 * menu item by its label and taps it. Because the bitmaps are static, each test sets them afresh
 * before building the activity. The last test calls GPUImageFilter_Mirror.FilterAdjuster directly,
 * with filter subclasses that record the value they are given.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The filter screen (README): effects, light and texture overlays and six adjustments over bitmap_.
@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {
    ImageFilter_Mirror activity;

    @Before
    public void start() {
        // Static fields outlive a test in the same JVM, so each test gets new 6x4 bitmaps and a
        // null btmp before the activity is built; the overlay test later checks that its result
        // keeps this 6x4 size.
        ImageFilter_Mirror.bitmap_ = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        ImageFilter_Mirror.calBitmp = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        ImageFilter_Mirror.btmp = null;
        activity = Robolectric.buildActivity(ImageFilter_Mirror.class).setup().get();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * The casts assume the view holds a BitmapDrawable, so a ClassCastException means the screen
     * showed something else; callers compare the result with assertSame and assertNotSame, so
     * identity matters here, not pixels.
     */
    Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) view(R.id.image_filter)).getDrawable()).getBitmap();
    }

    /**
     * Idling the main looper first lets posted adapter work run; then an exact 1000x200 measure
     * and layout makes the RecyclerView bind children, without which
     * findViewHolderForAdapterPosition returns null.
     */
    RecyclerView.ViewHolder holder(int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) view(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 200);
        return rv.findViewHolderForAdapterPosition(position);
    }

    void tap(int listId, int position) {
        // The click goes to the item's R.id.image child; a position that has no holder after
        // layout ends in a NullPointerException here.
        holder(listId, position).itemView.findViewById(R.id.image).performClick();
    }

    // Taps the edit menu item with this label.
    void edit(String label) {
        // Only the first nine menu positions are searched, so a label past them, or a misspelt
        // one, ends in the AssertionError below; contentEquals compares the CharSequence from
        // getText without converting it.
        for (int i = 0; i < 9; i++) {
            TextView text = holder(R.id.res_recyclerview_Edit, i).itemView.findViewById(R.id.txt_rato);
            if (label.contentEquals(text.getText())) {
                tap(R.id.res_recyclerview_Edit, i);
                return;
            }
        }
        throw new AssertionError("no edit item " + label);
    }

    @Test
    public void effectShowsFilteredPicture() throws Exception {
        edit("Effect");
        assertEquals(View.VISIBLE, view(R.id.res_vault).getVisibility());
        RecyclerView list = (RecyclerView) view(R.id.res_recyclerview_Light);
        assertEquals(25, list.getAdapter().getItemCount());
        // Item 4 of the 25 effects is picked; its result is compared by identity with bitmap_ to
        // tell when it has been shown.
        tap(R.id.res_recyclerview_Light, 4);
        // The filtered picture arrives later, so the loop sleeps 50 ms and idles the looper up to
        // 100 times, about five seconds in all, while the view still shows bitmap_ itself.
        for (int i = 0; i < 100 && shown() == ImageFilter_Mirror.bitmap_; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(ImageFilter_Mirror.bitmap_, shown());
        assertEquals(View.GONE, ImageFilter_Mirror.progressBar.getVisibility());
    }

    @Test
    public void lightAndTextureLayTheirPictureOverTheImage() {
        // Light and Texture share the res_recyclerview_Light list, so the adapter class backing it
        // tells which of the two menu items is open.
        for (String item : new String[] {"Light", "Texture"}) {
            edit(item);
            Class<?> adapter = ((RecyclerView) view(R.id.res_recyclerview_Light)).getAdapter().getClass();
            assertEquals(item.equals("Light") ? LightAdepter_Mirror.class : TextureAdepter.class, adapter);
            Bitmap before = shown();
            // Item 2 must swap in a new bitmap that is neither the one shown before nor bitmap_,
            // yet has the 6x4 size of bitmap_.
            tap(R.id.res_recyclerview_Light, 2);
            assertNotSame(before, shown());
            assertNotSame(ImageFilter_Mirror.bitmap_, shown());
            assertEquals(6, shown().getWidth());
            assertEquals(4, shown().getHeight());
        }
    }

    @Test
    public void eachAdjustmentShowsOnlyItsSeekBarAndFiltersOnRelease() {
        // items and seeks are parallel: seeks[i] is the only seek bar that may be visible once
        // items[i] is chosen, and the label doubles as the assertion message so a failure names
        // the adjustment.
        String[] items = {"Brightness", "Warmth", "Contrast", "Saturation", "Tint", "Blur"};
        int[] seeks = {R.id.seek_Brightness, R.id.seek_Warmth, R.id.seek_Contract,
                R.id.seek_Saturation, R.id.seek_tinit, R.id.seek_Bulr};
        for (int i = 0; i < items.length; i++) {
            edit(items[i]);
            assertEquals(View.VISIBLE, view(R.id.up_bightness).getVisibility());
            for (int s : seeks) {
                assertEquals(items[i], s == seeks[i] ? View.VISIBLE : View.GONE, view(s).getVisibility());
            }
            Bitmap before = shown();
            // onStopTrackingTouch is called directly in place of a drag, since only the release is
            // needed to produce a new bitmap.
            activity.onStopTrackingTouch((SeekBar) view(seeks[i]));
            assertNotSame(items[i], before, shown());
            assertNotSame(items[i], ImageFilter_Mirror.bitmap_, shown());
        }
    }

    @Test
    public void okayKeepsTheResult() {
        edit("Light");
        tap(R.id.res_recyclerview_Light, 0);
        Bitmap overlaid = shown();
        // Okay on the effect panel must store the overlaid bitmap itself into bitmap_ and hide
        // res_vault; the Contrast release below then builds on it, and the seek panel's okay
        // stores that result the same way.
        view(R.id.img_okayEffect).performClick();
        assertSame(overlaid, ImageFilter_Mirror.bitmap_);
        assertSame(overlaid, shown());
        assertEquals(View.GONE, view(R.id.res_vault).getVisibility());

        edit("Contrast");
        activity.onStopTrackingTouch((SeekBar) view(R.id.seek_Contract));
        Bitmap result = shown();
        assertNotSame(overlaid, result);
        view(R.id.img_okaySeek).performClick();
        assertSame(result, ImageFilter_Mirror.bitmap_);
        assertSame(result, shown());
        assertEquals(View.GONE, view(R.id.up_bightness).getVisibility());
    }

    @Test
    public void cancelShowsBitmapAgainAndHidesPanel() {
        edit("Texture");
        tap(R.id.res_recyclerview_Light, 0);
        // Cancel on either panel must show bitmap_ again, dropping the texture or blur preview,
        // and hide that panel.
        view(R.id.img_cancelEffect).performClick();
        assertSame(ImageFilter_Mirror.bitmap_, shown());
        assertEquals(View.GONE, view(R.id.res_vault).getVisibility());

        edit("Blur");
        activity.onStopTrackingTouch((SeekBar) view(R.id.seek_Bulr));
        view(R.id.img_cancelSeek).performClick();
        assertSame(ImageFilter_Mirror.bitmap_, shown());
        assertEquals(View.GONE, view(R.id.up_bightness).getVisibility());
    }

    @Test
    public void originalShowsCalBitmp() {
        // btn_delete must show calBitmp itself, the second bitmap set in start.
        view(R.id.btn_delete).performClick();
        assertSame(ImageFilter_Mirror.calBitmp, shown());
    }

    @Test
    public void doneFinishes() {
        view(R.id.btn_final_).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Last values handed to the overridden setters below, read back after each adjust call.
     */
    static float brightness, hue;

    // FilterAdjuster maps 0..100 onto brightness -1..1 and hue 0..360.
    @Test
    public void adjusterMapsPercentOntoFilterRange() {
        // Overriding the setters captures the value FilterAdjuster computes without running the
        // filter's own setter.
        GPUImageBrightnessFilter b = new GPUImageBrightnessFilter() {
            @Override public void setBrightness(float v) { brightness = v; }
        };
        GPUImageHueFilter h = new GPUImageHueFilter() {
            @Override public void setHue(float v) { hue = v; }
        };
        int[] percents = {0, 50, 100};
        float[] brightnesses = {-1f, 0f, 1f};
        float[] hues = {0f, 180f, 360f};
        // The three percents are each range's ends and middle: 0, 50 and 100 give brightness -1, 0
        // and 1 and hue 0, 180 and 360, within a 1e-6 tolerance for float rounding.
        for (int i = 0; i < 3; i++) {
            new GPUImageFilter_Mirror.FilterAdjuster(b).adjust(percents[i]);
            new GPUImageFilter_Mirror.FilterAdjuster(h).adjust(percents[i]);
            assertEquals(brightnesses[i], brightness, 1e-6f);
            assertEquals(hues[i], hue, 1e-6f);
        }
    }
}
