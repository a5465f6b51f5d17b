/*
 * Follows a picture from the editor's Save through ShareImageActivity to FinalShareActivity,
 * building each activity from the intent the one before it started. Save must start the share
 * screen with a "uri" extra naming a non-empty snapshot; savebtn writes a JPEG into the
 * AdsManager.folder_name directory under external storage, kept in the static
 * ShareImageActivity.file, and starts the final screen, whose share button opens a chooser around
 * an ACTION_SEND of that file. The other tests cover a save that cannot write and the routes back
 * to MainActivity_Mirror.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    // Editor Save snapshots the picture, ShareImageActivity saves it as a JPEG, FinalShareActivity shares that file.
    @Test
    public void saveWritesJpegAndShareSendsIt() throws Exception {
        MainActivity_Mirror.chang_bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Mirror_Functionality editor = Robolectric.buildActivity(Mirror_Functionality.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.img_save).performClick();
        // Save starts the share screen for a result, so its intent is taken from the for-result
        // queue.
        Intent toShare = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ShareImageActivity.class.getName(), toShare.getComponent().getClassName());
        File snapshot = new File(toShare.getStringExtra("uri"));
        assertTrue(snapshot.length() > 0);

        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, toShare).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.savebtn).performClick();
        File saved = ShareImageActivity.file;
        assertEquals(new File(Environment.getExternalStorageDirectory(), AdsManager.folder_name), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
        // A JPEG starts with the bytes FF D8, so these and a successful decode check the written
        // format, not just the .jpg name.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        Intent toFinal = SplashTest.nextStarted(share);
        assertEquals(FinalShareActivity.class.getName(), toFinal.getComponent().getClassName());

        FinalShareActivity fin = Robolectric.buildActivity(FinalShareActivity.class, toFinal).setup().get();
        ImageView shown = fin.findViewById(R.id.image);
        // The final screen must show ShareImageActivity.finalbit itself.
        assertSame(ShareImageActivity.finalbit, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        fin.findViewById(R.id.btn_share).performClick();
        Intent chooser = SplashTest.nextStarted(fin);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser's inner send intent must carry the saved file as a file Uri in EXTRA_STREAM.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // A file where the folder should be: the picture can't be written, so Save stays and says so.
    @Test
    public void failedSaveStaysOnShareScreen() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // createNewFile returns false when the path already exists, so this asserts that a plain
        // file now takes the directory's path and the save has nowhere to write; Save must then
        // start nothing and toast save_failed.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AdsManager.folder_name).createNewFile());
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class,
                new Intent().putExtra("uri", photo.getPath())).setup().get();
        share.findViewById(R.id.savebtn).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals(share.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    // ShareImageActivity: home, back button and system back all return to the home screen.
    @Test
    public void shareHomeAndBackGoHome() throws Exception {
        // The uri names a path with no file, so the navigation is checked without a picture; each
        // of the three routes must start MainActivity_Mirror, read from the started intents one
        // after another.
        Intent in = new Intent().putExtra("uri", "/nonexistent.png");
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, in).setup().get();
        share.findViewById(R.id.btn_home).performClick();
        assertEquals(MainActivity_Mirror.class.getName(), SplashTest.nextStarted(share).getComponent().getClassName());
        share.findViewById(R.id.back).performClick();
        assertEquals(MainActivity_Mirror.class.getName(), SplashTest.nextStarted(share).getComponent().getClassName());
        share.onBackPressed();
        assertEquals(MainActivity_Mirror.class.getName(), SplashTest.nextStarted(share).getComponent().getClassName());
    }
}
