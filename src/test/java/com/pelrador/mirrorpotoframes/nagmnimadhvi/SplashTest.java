/*
 * Launches Splash under Robolectric, waits until it starts another screen, then builds Exit from
 * that intent. It checks the target class, that Splash is finishing, and the stored "onetime"
 * flag. StartFlowTest reuses the static nextStarted helper.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's start (README): Splash waits, then with no interstitial loaded opens Exit.
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    // Runs the main looper until the activity starts another one, for up to ten seconds.
    static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each later call sees only
            // starts made after it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
    }

    @Test
    public void splashWaitsThenOpensExit() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());

        Intent next = nextStarted(splash);
        // Building Exit from the captured intent proves that screen can be created from whatever
        // Splash put in it.
        Activity exit = Robolectric.buildActivity(Exit.class, next).setup().get();
        System.out.println("Screen: " + exit.getClass().getSimpleName());

        assertEquals(Exit.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // getInt falls back to 0 when "onetime" is absent, so reading 1 means Splash wrote the
        // flag.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(splash).getInt("onetime", 0));
    }
}
