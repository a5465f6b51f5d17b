/*
 * Runs ImagePicker_Mirror against the Media provider, whose static rows supply image paths and
 * bucket names, the paths naming real 4x4 PNGs written to the cache directory. The picker is
 * opened with extra "max" set to 1, so two pictures are enough to reach both the repeat-pick and
 * the over-limit toasts. Tests check how rows are grouped into folders, opening a folder into the
 * gallery grid, the selected count text and strip, the Done result, and the back routes between
 * the gallery and the folders.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /**
     * Static so that Media, which Robolectric creates, reads the rows set in setUp or replaced by
     * a test.
     */
    static String[][] rows;

    /**
     * Each query returns the same two-column cursor, DATA path and BUCKET_DISPLAY_NAME, built from
     * rows whatever the uri, projection, selection or order, and every write does nothing, so the
     * picker sees exactly the rows the test supplies.
     */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String[] r : rows) c.addRow(r);
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    Context ctx = RuntimeEnvironment.getApplication();
    ImagePicker_Mirror picker;

    /**
     * A real PNG is written so each DATA path in rows names a file that can be decoded; the
     * returned path becomes the DATA column.
     */
    String png(String name) throws Exception {
        File f = new File(ctx.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Each call builds a new activity, so a test that replaces rows calls this again to get a
     * picker built after the change.
     */
    void openPicker() {
        picker = Robolectric.buildActivity(ImagePicker_Mirror.class,
                new Intent(ctx, ImagePicker_Mirror.class).putExtra("max", 1)).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        rows = new String[][]{{png("c1.png"), "camera"}, {png("d1.png"), "Downloads"}, {png("c2.png"), "camera"}};
        // Registering Media under MediaStore.AUTHORITY sends queries against that authority to it;
        // the idle after openPicker lets posted work finish.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        openPicker();
        shadowOf(Looper.getMainLooper()).idle();
    }

    AdapterView<?> grid(int id) { return picker.findViewById(id); }

    String text(int id) { return ((TextView) picker.findViewById(id)).getText().toString(); }

    /**
     * performItemClick is given a null view; folder clicks pass id 0, picture clicks pass the
     * position as the id too.
     */
    void openFolder(int position) { grid(R.id.folder_grid).performItemClick(null, position, 0); }

    void tapPicture(int position) { grid(R.id.gallery_grid).performItemClick(null, position, position); }

    @Test
    public void listsFoldersOpensOneSelectsAPictureAndDone() {
        AdapterView<?> folders = grid(R.id.folder_grid);
        // Three rows give two folders: the two "camera" rows form the first, shown as "Camera"
        // with count 2, and "Downloads" has count 1.
        assertEquals(2, folders.getAdapter().getCount());
        View first = folders.getAdapter().getView(0, null, folders);
        View second = folders.getAdapter().getView(1, null, folders);
        assertEquals("Camera", ((TextView) first.findViewById(R.id.grid_text)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.grid_text_count)).getText().toString());
        assertEquals("Downloads", ((TextView) second.findViewById(R.id.grid_text)).getText().toString());
        assertEquals("1", ((TextView) second.findViewById(R.id.grid_text_count)).getText().toString());

        openFolder(0);
        AdapterView<?> gallery = grid(R.id.gallery_grid);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(View.GONE, folders.getVisibility());
        assertEquals(2, gallery.getAdapter().getCount());
        // Gallery items are Uris parsed from the DATA paths, so item 0 of the camera folder is the
        // first row's file.
        assertEquals(Uri.parse(rows[0][0]), gallery.getAdapter().getItem(0));

        tapPicture(0);
        // The count text reads selected over max, so one pick with max 1 gives "1/1", and the
        // empty-strip placeholder is hidden.
        assertEquals("1/1", text(R.id.txt_count));
        assertEquals(View.GONE, picker.findViewById(R.id.selected_photos_empty).getVisibility());
        picker.findViewById(R.id.layout_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    // A picture at the storage root has no folder name: it is listed under a blank one.
    @Test
    public void pictureWithoutFolderNameIsListed() throws Exception {
        // A null and an empty bucket name both land in one blank-named folder, counted 2 and
        // listed before "camera".
        rows = new String[][]{{png("r1.png"), null}, {png("r2.png"), ""}, {png("c1.png"), "camera"}};
        openPicker();
        AdapterView<?> folders = grid(R.id.folder_grid);
        assertEquals(2, folders.getAdapter().getCount());
        View blank = folders.getAdapter().getView(0, null, folders);
        assertEquals("", ((TextView) blank.findViewById(R.id.grid_text)).getText().toString());
        assertEquals("2", ((TextView) blank.findViewById(R.id.grid_text_count)).getText().toString());
    }

    @Test
    public void refusesRepeatAndExtraTapsRemovesAndDoneNeedsOne() {
        openFolder(0);
        tapPicture(0);
        // A second tap on the same picture must toast already_selcted and add nothing; tapping
        // another picture at the limit toasts max_count_msg formatted with 1, and the static
        // mSelectedImages still holds one entry.
        tapPicture(0);
        assertEquals(picker.getString(R.string.already_selcted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ImagePicker_Mirror.mSelectedImages.size());
        tapPicture(1);
        assertEquals(String.format(picker.getString(R.string.max_count_msg), 1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ImagePicker_Mirror.mSelectedImages.size());

        // Remove through the selected strip's own item.
        RecyclerView strip = picker.findViewById(R.id.rc_selected_photos);
        // The idle lets the strip lay out its child before getChildAt(0) reads it.
        shadowOf(Looper.getMainLooper()).idle();
        strip.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        assertEquals("0/1", text(R.id.txt_count));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selected_photos_empty).getVisibility());

        // With nothing left selected, Done must toast min_count_msg formatted with 1 and keep the
        // picker open.
        picker.findViewById(R.id.layout_done).performClick();
        assertEquals(String.format(picker.getString(R.string.min_count_msg), 1), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void backAndToolbarReturnToFoldersThenBackFinishes() {
        // System back and the toolbar icon are tried in turn; each must leave the gallery for the
        // folders without finishing, and only a back pressed at the folder level finishes.
        for (Runnable back : new Runnable[]{picker::onBackPressed,
                () -> picker.findViewById(R.id.icon_toolbar).performClick()}) {
            openFolder(1);
            back.run();
            assertEquals(View.VISIBLE, grid(R.id.folder_grid).getVisibility());
            assertEquals(View.GONE, grid(R.id.gallery_grid).getVisibility());
            assertFalse(picker.isFinishing());
        }
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }
}
