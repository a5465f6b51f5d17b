/*
 * Opens Mirror_Functionality with an 8x6 red photo in MainActivity_Mirror.chang_bitmap and
 * inspects the fragment in displayF_Fragment, whose first two child views the tests cast to
 * TouchImageState_Mirror halves. Tests pick layouts from res_recyclerview_Mirror, open and cancel
 * the effect panel, send touch events to the left half and check that the right half's image
 * matrix follows, and walk the back and delete routes. The static
 * Mirror_Functionality.onImageFilter and Mirror_Adepter.fragment are read to reach the fragment
 * currently shown.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Native graphics, so flipped and joined pictures keep their pixels.
// The editor (Mirror_Functionality): its Mirror tab, the mirrored halves and leaving it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorEditorTest {
    Mirror_Functionality editor;

    @Before
    public void openEditor() {
        // A solid red photo lets assertShowsPhoto test one pixel of either half, while height 6 is
        // compared with the bitmap each half shows.
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        MainActivity_Mirror.chang_bitmap = photo;
        editor = Robolectric.buildActivity(Mirror_Functionality.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TouchImageState_Mirror half(Fragment f, int i) {
        return (TouchImageState_Mirror) ((ViewGroup) f.getView()).getChildAt(i);
    }

    /**
     * Only height and the top-left pixel are checked, so with a solid red photo a flipped copy
     * passes, while a bitmap of another height or colour fails.
     */
    static void assertShowsPhoto(TouchImageState_Mirror half) {
        Bitmap shown = ((BitmapDrawable) half.getDrawable()).getBitmap();
        assertEquals(MainActivity_Mirror.chang_bitmap.getHeight(), shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(0, 0));
    }

    /**
     * Copies the 3x3 image matrix into nine floats indexed by constants such as Matrix.MTRANS_X
     * and Matrix.MSCALE_X.
     */
    static float[] values(TouchImageState_Mirror half) {
        float[] v = new float[9];
        half.getImageMatrix().getValues(v);
        return v;
    }

    /**
     * Each x,y pair becomes one pointer with ids 0 to n-1, all sharing the down time; touch(t,
     * MOVE, 50, 100, 250, 100) gives two pointers at (50,100) and (250,100).
     */
    static MotionEvent touch(long down, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void opensWithPhotoMirroredByFirstLayout() {
        // The first layout is one1_Mirror; both halves show chang_bitmap itself, the Mirror panel
        // up_mirror starts open, and its tab lay_mirror has the colorPrimaryDark background.
        one1_Mirror shown = (one1_Mirror) editor.getFragmentManager().findFragmentById(R.id.displayF_Fragment);
        assertSame(MainActivity_Mirror.chang_bitmap, ((BitmapDrawable) shown.leftImage.getDrawable()).getBitmap());
        assertSame(MainActivity_Mirror.chang_bitmap, ((BitmapDrawable) shown.rightImage.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.up_mirror).getVisibility());
        assertEquals(editor.getResources().getColor(R.color.colorPrimaryDark),
                ((ColorDrawable) editor.findViewById(R.id.lay_mirror).getBackground()).getColor());
        assertSame(shown, Mirror_Functionality.onImageFilter);
    }

    // Last item first, so that every tap changes the layout shown.
    @Test
    public void eachMirrorItemShowsItsLayout() {
        Class<?>[] layouts = {one1_Mirror.class, two2_Mirror.class, three3_Mirror.class, four4_Mirror.class,
                five5_Mirror.class, Six6_Mirror.class, Seven7_Mirror.class, Nine9_Mirror.class, Ten10_Mirror.class,
                Tweleve12_Mirror.class, Thirteen13_Mirror.class};
        for (int i = layouts.length - 1; i >= 0; i--) {
            // Each tap must put the class at that adapter position into displayF_Fragment, with
            // both halves showing the photo and onImageFilter pointing at the new fragment.
            Fragment shown = showLayout(i);
            assertEquals(layouts[i], shown.getClass());
            assertShowsPhoto(half(shown, 0));
            assertShowsPhoto(half(shown, 1));
            assertSame(shown, Mirror_Functionality.onImageFilter);
        }
    }

    Fragment showLayout(int i) {
        RecyclerView list = editor.findViewById(R.id.res_recyclerview_Mirror);
        // A wide exact measure and layout give later positions a view holder; the idle afterwards
        // lets the fragment change finish before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.getFragmentManager().findFragmentById(R.id.displayF_Fragment);
    }

    // Cancelling a filter hands the photo back to the layout: a half turned round at the start stays turned.
    @Test
    public void filterKeepsTheTurnedHalfOfEachLayout() {
        // A blue top-left pixel makes the photo asymmetric, so sameAs can tell a half turned round
        // from one that is not.
        MainActivity_Mirror.chang_bitmap.setPixel(0, 0, Color.BLUE);
        for (int i : new int[]{2, 4, 5, 6, 9}) {
            Fragment shown = showLayout(i);
            Bitmap top = ((BitmapDrawable) half(shown, 0).getDrawable()).getBitmap();
            Bitmap bottom = ((BitmapDrawable) half(shown, 1).getDrawable()).getBitmap();
            // Opening the effect panel and cancelling it hands the photo back to the layout; each
            // half must then match its earlier pixels.
            editor.onClick(editor.findViewById(R.id.lay_effect));
            editor.onClick(editor.findViewById(R.id.img_cancel));
            assertTrue(shown.getClass().getSimpleName(), top.sameAs(((BitmapDrawable) half(shown, 0).getDrawable()).getBitmap()));
            assertTrue(shown.getClass().getSimpleName(), bottom.sameAs(((BitmapDrawable) half(shown, 1).getDrawable()).getBitmap()));
        }
    }

    @Test
    public void dragAndPinchMoveBothHalves() {
        // After setup Mirror_Adepter.fragment holds the one1_Mirror from the first layout.
        one1_Mirror shown = (one1_Mirror) Mirror_Adepter.fragment;
        float[] before = values(shown.leftImage);
        long t = SystemClock.uptimeMillis();
        // A one-finger drag from (10,10) to (30,40) must move translation X, and the right half's
        // matrix must match the left's.
        shown.leftImage.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 10, 10));
        shown.leftImage.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 30, 40));
        float[] dragged = values(shown.leftImage);
        assertNotEquals(before[Matrix.MTRANS_X], dragged[Matrix.MTRANS_X], 0.01f);
        assertArrayEquals(dragged, values(shown.rightImage), 0.001f);

        // Second pointer going down: ACTION_POINTER_DOWN with pointer index 1 in the index bits.
        int pointer2Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The fingers start 50 px apart and spread to 200 and then 400 px; the scale only has to
        // grow past 1.5 times, and the right half must match again.
        shown.leftImage.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 100, 100));
        shown.leftImage.dispatchTouchEvent(touch(t, pointer2Down, 100, 100, 150, 100));
        shown.leftImage.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        shown.leftImage.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 0, 100, 400, 100));
        float[] zoomed = values(shown.leftImage);
        assertTrue(zoomed[Matrix.MSCALE_X] > dragged[Matrix.MSCALE_X] * 1.5f);
        assertArrayEquals(zoomed, values(shown.rightImage), 0.001f);
    }

    @Test
    public void backClosesOpenPanelBeforeLeaving() {
        // The first back only closes up_mirror, open since setup; after lay_effect opens
        // up_effect, back closes that, and only a back with no panel open finishes.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.up_mirror).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onClick(editor.findViewById(R.id.lay_effect));
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.up_effect).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void deleteLeavesEvenWithPanelOpen() {
        // img_delete finishes even while up_mirror is still open from setup.
        editor.onClick(editor.findViewById(R.id.img_delete));
        assertTrue(editor.isFinishing());
    }
}
