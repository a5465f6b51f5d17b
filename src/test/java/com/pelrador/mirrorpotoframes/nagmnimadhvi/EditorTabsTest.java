/*
 * Drives the mirror editor activity under Robolectric the way a user would, tapping tabs, list
 * tiles and okay or cancel buttons. It checks the shared statics the editor and its adapters use
 * to pass pictures around: chang_bitmap as the kept picture, _btmp as the one being previewed, and
 * the fragment and frame views. Each test starts from a fresh 40x30 picture. Queued main-looper
 * work runs after every action, so fragment changes and posted results have landed before
 * checking.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The editor's tabs (Mirror_Functionality) on a 40x30 picture.
@RunWith(RobolectricTestRunner.class)
public class EditorTabsTest {
    Mirror_Functionality activity;

    @Before
    public void open() {
        // Statics outlive a single test, so each test resets them before building the activity.
        MainActivity_Mirror.chang_bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Mirror_Functionality._btmp = null;
        Mirror_Functionality.onImageFilterS = null;
        ShapeAdepter_Mirror.fragment = null;
        activity = Robolectric.buildActivity(Mirror_Functionality.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    void press(int id) {
        // Calls the activity's own click handler directly rather than the view's performClick.
        activity.onClick(activity.findViewById(id));
        idle();
    }

    void tap(int recycler, int i) {
        RecyclerView rv = activity.findViewById(recycler);
        // Scrolling first makes sure the row is laid out, since findViewHolderForAdapterPosition
        // returns null for a row that is not bound.
        rv.scrollToPosition(i);
        idle();
        // The adapters put their listeners on the tile's image, so the click goes there.
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.image).performClick();
        idle();
    }

    boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    // The one picture both halves of the mirror show.
    static Bitmap halves() {
        one1_Mirror mirror = (one1_Mirror) Mirror_Adepter.fragment;
        // Both halves must share one bitmap object, so any change reaches both.
        assertSame(shown(mirror.leftImage), shown(mirror.rightImage));
        return shown(mirror.leftImage);
    }

    static void drag(View v, float x, float y, float dx, float dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void shapeShowsHalfMirrorAndBlocksRatioUntilMirrorTab() {
        click(R.id.lay_ratio);
        tap(R.id.res_recyclerview_Ratio, 1);
        click(R.id.lay_shape);
        // Opening the shape tab, even after ratio tile 1 halved the height, makes the frame a
        // square of the activity's width.
        int w = activity.width;
        assertEquals(w, Mirror_Functionality.lay_main.getLayoutParams().width);
        assertEquals(w, Mirror_Functionality.lay_main.getLayoutParams().height);
        for (int n = 1; n <= 20; n++) {
            tap(R.id.res_recyclerview_Shape, n - 1);
            Fragment f = activity.getFragmentManager().findFragmentById(R.id.displayF_Fragment);
            assertSame(ShapeAdepter_Mirror.fragment, f);
            // Odd shape numbers keep the left half and even ones the right. frag is the 1-based
            // number, so tile n − 1 loads drawable mirror_n.
            assertEquals(n % 2 == 1 ? FragmentLeft_Mirror.class : FragmentRight_Mirror.class, f.getClass());
            assertEquals(String.valueOf(n), ShapeAdepter_Mirror.frag);
            Bitmap picture = shown(((FragmentLeft_Mirror) f).image);
            // The mirrored picture keeps the source's 40x30 size.
            assertEquals(40, picture.getWidth());
            assertEquals(30, picture.getHeight());
        }
        click(R.id.lay_sticker);
        click(R.id.lay_ratio);
        // After a shape has been chosen, the ratio tab shows the not_wRatio toast and stays
        // closed, even from the sticker tab, until the mirror tab is opened.
        assertEquals(activity.getString(R.string.not_wRatio), ShadowToast.getTextOfLatestToast());
        assertFalse(visible(R.id.up_ratio));
        click(R.id.lay_mirror);
        click(R.id.lay_ratio);
        assertTrue(visible(R.id.up_ratio));
    }

    @Test
    public void stickerAddsMovesTurnsFlipsAndDeletes() {
        click(R.id.lay_sticker);
        tap(R.id.res_recyclerview_sticker, 0);
        assertEquals(1, Mirror_Functionality.lay_touch.getChildCount());
        Custom_Mirror sticker = (Custom_Mirror) Mirror_Functionality.lay_touch.getChildAt(0);
        float x = sticker.getX(), y = sticker.getY();
        // Its bottom-left corner is the one spot no button covers.
        drag(sticker, 0, sticker.getHeight() - 1, 30, 20);
        // A drag of (30, 20) moves the sticker by exactly that much.
        assertEquals(x + 30, sticker.getX(), 0.01f);
        assertEquals(y + 20, sticker.getY(), 0.01f);
        View scale = sticker.findViewWithTag("iv_scale");
        drag(scale, 0, 0, 100, 0);
        // Dragging the scale handle sideways turns the sticker.
        assertNotEquals(0f, sticker.getRotation(), 0.01f);
        click(R.id.lay_mirror);
        // Changing tab hides the sticker's controls.
        assertEquals(View.INVISIBLE, scale.getVisibility());
        View flip = sticker.findViewWithTag("iv_flip");
        flip.performClick();
        assertTrue(sticker.isFlip());
        flip.performClick();
        assertFalse(sticker.isFlip());
        sticker.findViewWithTag("iv_delete").performClick();
        assertEquals(0, Mirror_Functionality.lay_touch.getChildCount());
    }

    @Test
    public void eachRatioSizesTheMirror() {
        DisplayMetrics m = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(m);
        int w = m.widthPixels, h = m.heightPixels;
        // Expected width and height for each ratio tile. Most are based on screen width, but index
        // 2 is bound by screen height: h/2 wide and h tall.
        int[][] sizes = {{w, w}, {w, w / 2}, {h / 2, h}, {w, w * 2 / 3}, {w, w * 3 / 2},
                {w, w * 3 / 4}, {w, w * 4 / 3}, {w, w * 5 / 4}, {w, w * 7 / 5}};
        click(R.id.lay_ratio);
        for (int i = 8; i >= 0; i--) {
            tap(R.id.res_recyclerview_Ratio, i);
            // The ratio label is the failure message, so a failing size names its ratio.
            String ratio = RatioAdepter_Mirror.ratios[i];
            assertEquals(ratio, sizes[i][0], Mirror_Functionality.lay_main.getLayoutParams().width);
            assertEquals(ratio, sizes[i][1], Mirror_Functionality.lay_main.getLayoutParams().height);
        }
    }

    void effect(int i) throws InterruptedException {
        tap(R.id.res_recyclerview_Effect, i);
        // Polls up to 250 times at 20 ms, five seconds in all, for the progress bar to hide.
        // Sleeping lets the filter work run, and idle delivers what it posts back.
        for (int t = 0; t < 250 && Mirror_Functionality.progressBar.getVisibility() == View.VISIBLE; t++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.GONE, Mirror_Functionality.progressBar.getVisibility());
    }

    @Test
    public void effectFiltersMirrorOkayKeepsCancelRestores() throws Exception {
        click(R.id.lay_effect);
        effect(3);
        Bitmap filtered = halves();
        // Effect tile 3 gives a new bitmap that is being previewed but not yet kept.
        assertNotSame(MainActivity_Mirror.chang_bitmap, filtered);
        assertSame(filtered, Mirror_Functionality._btmp);
        press(R.id.img_okay);
        assertSame(filtered, MainActivity_Mirror.chang_bitmap);
        assertFalse(visible(R.id.up_effect));
        click(R.id.lay_effect);
        effect(15);
        assertNotSame(filtered, halves());
        press(R.id.img_cancel);
        // Cancel brings back the last kept picture, not the unfiltered source.
        assertSame(filtered, halves());
        assertSame(filtered, MainActivity_Mirror.chang_bitmap);
    }

    @Test
    public void frameShowsOkayKeepsCancelHides() {
        ImageView upper = Mirror_Functionality.image_upper;
        click(R.id.lay_frame);
        assertEquals(View.VISIBLE, upper.getVisibility());
        Drawable none = upper.getDrawable();
        tap(R.id.res_recyclerview_Frame, 2);
        // Tapping a frame tile changes the overlay drawable.
        assertNotSame(none, upper.getDrawable());
        press(R.id.img_cancelF);
        assertEquals(View.GONE, upper.getVisibility());
        assertFalse(visible(R.id.up_frame));
        Drawable cancelled = upper.getDrawable();
        click(R.id.lay_frame);
        // Reopening after cancel shows a different overlay drawable from the cancelled frame.
        assertNotSame(cancelled, upper.getDrawable());
        tap(R.id.res_recyclerview_Frame, 4);
        Drawable kept = upper.getDrawable();
        press(R.id.img_okayF);
        assertEquals(View.VISIBLE, upper.getVisibility());
        assertFalse(visible(R.id.up_frame));
        click(R.id.lay_frame);
        // After okay, reopening keeps the chosen frame.
        assertSame(kept, upper.getDrawable());
    }

    // Taps the first overlay: both halves show a new picture of chang_bitmap's size.
    Bitmap overlay() {
        Bitmap before = halves();
        tap(R.id.res_recyclerview_Light, 0);
        Bitmap after = halves();
        assertNotSame(before, after);
        // The new picture is also the one held as the preview in _btmp.
        assertSame(after, Mirror_Functionality._btmp);
        assertEquals(MainActivity_Mirror.chang_bitmap.getWidth(), after.getWidth());
        assertEquals(MainActivity_Mirror.chang_bitmap.getHeight(), after.getHeight());
        return after;
    }

    @Test
    public void editLightTextureAndAdjustmentKeepOrRestore() {
        RecyclerView vault = activity.findViewById(R.id.res_recyclerview_Light);
        click(R.id.lay_edit);
        // Tile 0 opens Light in the shared vault list; tile 1 later swaps the same list to
        // textures.
        tap(R.id.res_recyclerview_Edit, 0);
        assertTrue(visible(R.id.res_vault));
        assertEquals(LightAdepter_Mirror.class, vault.getAdapter().getClass());
        Bitmap lit = overlay();
        press(R.id.img_okayEdit);
        assertSame(lit, MainActivity_Mirror.chang_bitmap);
        assertFalse(visible(R.id.res_vault));
        tap(R.id.res_recyclerview_Edit, 1);
        assertEquals(TextureAdepter.class, vault.getAdapter().getClass());
        overlay();
        press(R.id.img_cancelEdit);
        // Cancelling the texture returns the halves to the kept lit picture.
        assertSame(lit, halves());
        tap(R.id.res_recyclerview_Edit, 2);
        SeekBar seek = activity.findViewById(R.id.seek_Brightness);
        // Brightness opens the adjustment panel with only its own seek bar visible.
        assertTrue(visible(R.id.up_bightness) && visible(R.id.seek_Brightness) && !visible(R.id.seek_Warmth));
        // Ending a seek applies the bar's current value to the picture.
        activity.onStopTrackingTouch(seek);
        Bitmap bright = halves();
        assertNotSame(lit, bright);
        assertSame(bright, Mirror_Functionality._btmp);
        press(R.id.img_okaySeek);
        assertSame(bright, MainActivity_Mirror.chang_bitmap);
        assertFalse(visible(R.id.up_bightness));
    }

    @Test
    public void adjustmentAndCancelReachTheShape() {
        click(R.id.lay_shape);
        tap(R.id.res_recyclerview_Shape, 0);
        // image is the shape fragment's picture view, as opposed to its shape overlay.
        ImageView shape = ((FragmentLeft_Mirror) ShapeAdepter_Mirror.fragment).image;
        Bitmap before = shown(shape);
        click(R.id.lay_edit);
        tap(R.id.res_recyclerview_Edit, 3);
        // Tile 3 is Warmth; ending its seek must redraw the shape's picture too, not only the
        // mirror halves.
        activity.onStopTrackingTouch(activity.findViewById(R.id.seek_Warmth));
        Bitmap warm = shown(shape);
        assertNotSame(before, warm);
        press(R.id.img_cancelSeek);
        // Cancel redraws the shape as well, and the mirror halves show the kept picture again.
        assertNotSame(warm, shown(shape));
        assertSame(MainActivity_Mirror.chang_bitmap, halves());
        assertFalse(visible(R.id.up_bightness));
    }
}
