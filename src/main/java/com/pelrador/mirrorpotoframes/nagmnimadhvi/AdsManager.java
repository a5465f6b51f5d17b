/*
 * Starts loading an interstitial ad, with the unit id from the fullpage2 string resource, and
 * keeps it in the static exitInterstitialAd; a separate method saves int values to the default
 * shared preferences.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
    public static String folder_name = "Mirror Photo Frames";
    public static InterstitialAd exitInterstitialAd;

    public void sharedPrefepenceAcepting(Context context, String key, int value) {
        // apply writes in the background and returns at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void ExitAppWall(Activity activity) {
        exitInterstitialAd = new InterstitialAd(activity);
        exitInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.fullpage2));
        exitInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
