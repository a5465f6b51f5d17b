/*
 * Checks three steps past the launch screen under Robolectric. Exit's start button opens
 * MainActivity_Mirror. The home screen then asks ImagePicker_Mirror for one image, decodes the
 * chosen file into ImageFilter_Mirror's static bitmaps and starts ImageFilter_Mirror. When that
 * returns, home opens Mirror_Functionality and takes the bitmap left in
 * ImageFilter_Mirror.bitmap_. AppStatus.isOnline follows the connectivity shadow's active network.
 * Screens pass data through public static fields, so the test sets and reads those fields around
 * each simulated result.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Gives each test a fresh directory, removed afterwards, for the PNG that the home screen
     * decodes.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // Exit: start opens the home screen.
    @Test
    public void exitStartsHome() throws Exception {
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        exit.findViewById(R.id.btn_start).performClick();
        // Goes through SplashTest.nextStarted, so the check still passes if the start is posted to
        // the main looper.
        assertEquals(MainActivity_Mirror.class.getName(), SplashTest.nextStarted(exit).getComponent().getClassName());
    }

    // Home: pick one photo, filter it, then open the editor with the filtered picture.
    @Test
    public void homePicksFiltersAndOpensEditor() throws Exception {
        File png = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a blank 30x20 image as PNG; its size is checked after decoding to show that
            // home read this very file.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity_Mirror home = Robolectric.buildActivity(MainActivity_Mirror.class).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        // Runs work posted by the click before the for-result intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImagePicker_Mirror.class.getName(), pick.intent.getComponent().getClassName());
        // A "max" extra of 1 limits the picker to a single photo.
        assertEquals(1, pick.intent.getIntExtra("max", 0));

        // A new list replaces anything earlier tests left in the static field; the Uri is the bare
        // file path.
        ImagePicker_Mirror.mSelectedImages = new ArrayList<>();
        ImagePicker_Mirror.mSelectedImages.add(Uri.parse(png.getPath()));
        // The result carries null data, so home must read the picked Uri from the static list.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, null);
        IntentForResult filter = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImageFilter_Mirror.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals(30, ImageFilter_Mirror.bitmap_.getWidth());
        assertEquals(20, ImageFilter_Mirror.bitmap_.getHeight());
        // assertSame shows both static fields refer to one decoded bitmap object, not two copies.
        assertSame(ImageFilter_Mirror.bitmap_, ImageFilter_Mirror.calBitmp);

        Bitmap filtered = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // A 5x5 bitmap stands for the filter screen's output, so its identity can be traced
        // onward.
        ImageFilter_Mirror.bitmap_ = filtered;
        // RESULT_CANCELED still leads on to the editor, so home does not need RESULT_OK from the
        // filter screen.
        shadowOf(home).receiveResult(filter.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Mirror_Functionality.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // chang_bitmap must be the very object put in bitmap_, showing home copies the reference.
        assertSame(filtered, MainActivity_Mirror.chang_bitmap);
    }

    // The online check: false with no active network, true when connected.
    @Test
    public void onlineFollowsActiveNetwork() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network must read as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppStatus.getInstance(ctx).isOnline());
        // Builds a connected Wi-Fi network info with isAvailable set to true.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppStatus.getInstance(ctx).isOnline());
    }
}
