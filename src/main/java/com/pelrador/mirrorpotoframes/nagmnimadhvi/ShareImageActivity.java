/*
 * Shows the image whose URI arrives in the "uri" intent extra and makes its frame square. On save
 * it renders the ImageView into a bitmap, writes it as a JPEG to a folder on external storage and
 * registers that file with MediaStore. After a successful save, a preloaded interstitial is shown
 * and its close listener opens FinalShareActivity; if no ad is loaded, FinalShareActivity is
 * opened directly. The last saved File and Bitmap are kept in public static fields. The home
 * button, the back button and the system back key all go to MainActivity_Mirror with clear-top and
 * single-top flags.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareImageActivity extends Activity {
    Button back;
    /**
     * Set by myImage before the write is attempted, so it holds the newest target path even when
     * writing then fails.
     */
    public static File file;
    /**
     * Set by savemeimage to a copy of the view's drawing cache taken at save time.
     */
    public static Bitmap finalbit;
    ImageView imageView;
    Button savebtn;
    Button btn_back;
    Button btn_home;
    InterstitialAd mInterstitialAd1;
    private Uri phototUri = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        MobileAds.initialize(this,getResources().getString(R.string.appId));
        // Starts loading the interstitial now so it has time to arrive before the save button is
        // tapped; the save handler only checks isLoaded and never waits.
        Admobfullpage1();
        new NativeBannerIntegrations().nativeAdMobCalled(this, NativeBannerIntegrations.ad_Banner_unit_2, R.id.adView, R.layout.native_medium_banner, true);


        // Replaces the process VM policy with one that has no detections enabled, so StrictMode VM
        // checks are off from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        ((TextView) findViewById(R.id.txt)).setTypeface(MirrorConstant_Mirror.typeface(this));
        imageView = (ImageView) findViewById(R.id.image);
        phototUri = Uri.parse(getIntent().getStringExtra("uri"));
        imageView.setImageURI(phototUri);
        final FrameLayout target = (FrameLayout) findViewById(R.id.image_frame);
        // Posted so it runs after layout, when getWidth returns the measured width rather than 0;
        // height is set to that width, e.g. a 1080 px wide frame becomes 1080 px tall.
        target.post(new Runnable() {
            @Override
            public void run() {
                int width = target.getWidth();

                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = width;
                target.setLayoutParams(layoutParams);
            }


        });
        savebtn = (Button) findViewById(R.id.savebtn);
        btn_home = (Button) findViewById(R.id.btn_home);
        back = (Button) findViewById(R.id.back);

        savebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The ad or the next screen is reached only after the file was written; on failure
                // the user stays here and sees a toast.
                if (!savemeimage()) {
                    Toast.makeText(ShareImageActivity.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                    return;
                }

                // When the ad is shown, navigation happens in its onAdClosed listener instead, so
                // each path opens FinalShareActivity once.
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    startActivity(new Intent(getApplicationContext(), FinalShareActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));



                }


            }
        });

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() { //btn_home
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity_Mirror.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {//back opertion
            public void onClick(View v) {
                // This activity is not finished here, so the result code matters only if it was
                // started for a result and finishes later.
                setResult(RESULT_OK, null);
                startActivity(new Intent(getApplicationContext(), MainActivity_Mirror.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });


    }

    /**
     * Captures what the ImageView currently draws at its on-screen size, not the source image at
     * full resolution. The cache is copied with createBitmap before caching is turned off, because
     * turning it off discards the cached bitmap.
     */
    public boolean savemeimage() {
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache(true);
        finalbit = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        return myImage(finalbit);

    }

    /**
     * Names the file Image plus the current time in milliseconds plus .jpg, e.g. Image123456.jpg,
     * and compresses to JPEG at quality 90. Returns true once the stream is closed without error.
     * An exception during the later MediaStore insert is caught and still returns true. Any
     * exception while opening, compressing, flushing or closing returns false.
     */
    private boolean myImage(Bitmap bitmap) {
        String sdcard = Environment.getExternalStorageDirectory().toString();
        File folder = new File(sdcard + "/" + AdsManager.folder_name);
        // mkdir creates only the last directory level and its result is ignored; if the folder is
        // still missing, the FileOutputStream constructor throws and the save returns false.
        if (!folder.exists())
            folder.mkdir();
        String imageName = "Image" + System.currentTimeMillis() + ".jpg";
        file = new File(folder, imageName);
        OutputStream fos;
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            saved = true;
            ContentValues values = new ContentValues();
            // DATE_TAKEN is filled from the file's modification time in milliseconds.
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);
        } catch (Exception e) {
        }
        return saved;
    }

    /**
     * Creates the interstitial for the fullpage2 unit and starts one load. Its close listener
     * requests a new ad if none is loaded, then opens FinalShareActivity, which completes the save
     * flow.
     */
    void Admobfullpage1() {
        MobileAds.initialize(this,getResources().getString(R.string.appId));
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(this.getResources().getString(R.string.fullpage2));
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
                startActivity(new Intent(getApplicationContext(), FinalShareActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity before MainActivity_Mirror is started,
        // so this screen does not stay on the back stack.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity_Mirror.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }


}
