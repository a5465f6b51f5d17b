/*
 * Shows a splash layout while a background task sleeps for about 4.25 seconds. It then shows a
 * preloaded interstitial if one is ready, or goes straight to Exit otherwise. Both paths store the
 * "onetime" preference as 1 through AdsManager, start Exit with clear-top and single-top flags and
 * finish the splash; the ad path does this in onAdClosed. When the device is online,
 * AdsManager.ExitAppWall is also called at startup.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {

    InterstitialAd mInterstitialAd1;
    AsyncTask<String, Void, String> longOperation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        MobileAds.initialize(this,getResources().getString(R.string.appId));
        Admobfullpage1();
        // Thread is passed only as a Runnable: runOnUiThread, called from the main thread, runs
        // its run method at once, and no new thread is started.
        runOnUiThread(new Thread(new Runnable() {

            @Override
            public void run() {
                if (AppStatus.getInstance(Splash.this).isOnline()) {
                    AdsManager.ExitAppWall(Splash.this);
                }

            }
        }));

        // The task is kept so onDestroy can cancel it.
        longOperation = new LongOperation().execute();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the current sleep; the loop clears the interrupt and keeps
        // sleeping, but a cancelled task gets onCancelled instead of onPostExecute, so no
        // navigation follows destruction.
        longOperation.cancel(true);
        super.onDestroy();
    }

    void Admobfullpage1() {
        MobileAds.initialize(this,getResources().getString(R.string.appId));
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(this.getResources().getString(R.string.fullpage1));
        if (!mInterstitialAd1.isLoaded()) {
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd1.loadAd(adRequest1);
        }

        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                if (!mInterstitialAd1.isLoaded()) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    mInterstitialAd1.loadAd(adRequest1);
                }

                AdsManager ads = new AdsManager();
                // Stores the value 1 under "onetime" before leaving for Exit, the same as the
                // no-ad path in onPostExecute.
                ads.sharedPrefepenceAcepting(Splash.this, "onetime", 1);
                startActivity(new Intent(getApplicationContext(), Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });
    }

    private class LongOperation extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Five sleeps of 850 ms give about 4250 ms; an interrupted sleep ends early and the
            // next one still runs.
            for (int i = 0; i < 5; i++) {
                try {
                    Thread.sleep(850);
                } catch (InterruptedException e) {
                    Thread.interrupted();
                }
            }
            return "Executed";

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after the delay; an ad that has not loaded by then is
            // skipped.
            if (mInterstitialAd1.isLoaded()) {
                mInterstitialAd1.show();
            } else {
                AdsManager ads = new AdsManager();
                ads.sharedPrefepenceAcepting(Splash.this, "onetime", 1);
                startActivity(new Intent(getApplicationContext(), Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        }
    }
}
