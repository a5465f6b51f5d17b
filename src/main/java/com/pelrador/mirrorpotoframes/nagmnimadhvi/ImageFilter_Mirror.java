/*
 * Edits one bitmap handed in through the static field bitmap_, which must be set before the
 * activity starts. The edit tool list calls onedit, which either opens a horizontal strip of
 * effect, light or texture thumbnails or shows exactly one of six adjustment sliders. Effect
 * results arrive through onImageFilterChosenListener, and each slider release renders a GPUImage
 * filter; both only write a preview into btmp. The okay buttons copy btmp into bitmap_, and the
 * cancel buttons redisplay bitmap_. Because every slider render starts from bitmap_, adjustments
 * do not stack until one is committed.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;

public class ImageFilter_Mirror extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, GetEditListener, FilterListener_Mirror {

    /**
     * Holds the latest uncommitted preview; it becomes bitmap_ only when an okay button is
     * pressed.
     */
    public static Bitmap btmp;
    /**
     * bitmap_ is the committed image that previews are built from; calBitmp is shown only by the
     * delete button.
     */
    public static Bitmap bitmap_, calBitmp;
    RecyclerView res_recyclerview_Edit;
    EffectImag_Mirror effectAdapter;
    TextureAdepter textureAdapter;

    LightAdepter_Mirror lightAdapter;
    ImageView image_filter;
    private RecyclerView res_recyclerview_Light;
    LinearLayout res_vault;
    LinearLayout up_bightness;
    /**
     * Public and static, so it is reachable without an instance; onCreate rebinds it to the
     * current layout.
     */
    public static ProgressBar progressBar;

    SeekBar seek_Bight, seek_Warmth, seek_Contract, seek_Saturation, seek_tinit, seek_Bulr;
    /**
     * Holds the last progress reported by any slider; it is read when a touch ends to set the
     * filter strength.
     */
    int process_ = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_filter);
        image_filter = (ImageView) findViewById(R.id.image_filter);
        getIntent().getExtras();
        // bitmap_ is read here and handed to the effect adapter, so it must already be assigned.
        image_filter.setImageBitmap(bitmap_);
        effectAdapter = new EffectImag_Mirror(this, bitmap_);
        up_bightness = (LinearLayout) findViewById(R.id.up_bightness);
        res_vault = (LinearLayout) findViewById(R.id.res_vault);
        res_recyclerview_Light = (RecyclerView) findViewById(R.id.res_recyclerview_Light);


        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        seek_Bight = (SeekBar) findViewById(R.id.seek_Brightness);
        seek_Warmth = (SeekBar) findViewById(R.id.seek_Warmth);
        seek_Contract = (SeekBar) findViewById(R.id.seek_Contract);
        seek_Saturation = (SeekBar) findViewById(R.id.seek_Saturation);
        seek_tinit = (SeekBar) findViewById(R.id.seek_tinit);
        seek_Bulr = (SeekBar) findViewById(R.id.seek_Bulr);
        seek_Bight.setOnSeekBarChangeListener(this);
        seek_Warmth.setOnSeekBarChangeListener(this);
        seek_Contract.setOnSeekBarChangeListener(this);
        seek_Saturation.setOnSeekBarChangeListener(this);
        seek_tinit.setOnSeekBarChangeListener(this);
        seek_Bulr.setOnSeekBarChangeListener(this);
        res_recyclerview_Edit = (RecyclerView) findViewById(R.id.res_recyclerview_Edit);

        EditAdepter_Mirror editAdapter = new EditAdepter_Mirror(this, 2);
        res_recyclerview_Edit.setAdapter(editAdapter);
        res_recyclerview_Edit.setHasFixedSize(true);
        res_recyclerview_Edit.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager heroLayoutManager =
                new LinearLayoutManager(this);
        heroLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_Edit.setLayoutManager(heroLayoutManager);
        // viewSeek is a field initialised at construction, so the array exists here even though it
        // is declared further down; these references let setSeekbarSelected toggle the sliders by
        // id.
        viewSeek[0] = findViewById(R.id.seek_Brightness);
        viewSeek[1] = findViewById(R.id.seek_Warmth);
        viewSeek[2] = findViewById(R.id.seek_Contract);
        viewSeek[3] = findViewById(R.id.seek_Saturation);
        viewSeek[4] = findViewById(R.id.seek_tinit);
        viewSeek[5] = findViewById(R.id.seek_Bulr);
        lightAdapter = new LightAdepter_Mirror(this, "F");
        textureAdapter = new TextureAdepter(this, "F");

    }

    private View[] viewSeek = new View[6];

    public void onClick(View v) {
        switch (v.getId()) {
            // Dropping an effect only hides the strip and redisplays the committed bitmap_; btmp
            // keeps the rejected preview until the next one replaces it.
            case R.id.img_cancelEffect:
                res_vault.setVisibility(View.GONE);
                image_filter.setImageBitmap(bitmap_);
                break;
            case R.id.btn_final_:
                onBackPressed();
                break;

            case R.id.img_okayEffect:
                res_vault.setVisibility(View.GONE);
                // Commits the preview, so later effects and slider renders start from this image.
                bitmap_ = btmp;
                image_filter.setImageBitmap(bitmap_);
                break;
            case R.id.img_okaySeek:
                bitmap_ = btmp;
                up_bightness.setVisibility(View.GONE);
                image_filter.setImageBitmap(bitmap_);
                break;
            case R.id.img_cancelSeek:
                up_bightness.setVisibility(View.GONE);
                image_filter.setImageBitmap(bitmap_);
                break;
            case R.id.btn_delete:
                // Changes only what is displayed; bitmap_ is untouched, so the next render or
                // cancel shows the committed image again.
                image_filter.setImageBitmap(calBitmp);
                break;
        }
    }

    /**
     * Maps the tool index to a panel: 0, 1 and 2 open the effect, light and texture strips, and 3
     * to 8 show the matching slider; any other index does nothing.
     */
    public void onedit(int i) {
        if (i == 0) {
            showV_mirr(1);
        } else if (i == 1) {
            showV_mirr(2);
        } else if (i == 2) {
            showV_mirr(3);

        } else if (i == 3) {
            setSeekbarSelected(R.id.seek_Brightness);
        } else if (i == 4) {
            setSeekbarSelected(R.id.seek_Warmth);
        } else if (i == 5) {
            setSeekbarSelected(R.id.seek_Contract);
        } else if (i == 6) {
            setSeekbarSelected(R.id.seek_Saturation);
        } else if (i == 7) {
            setSeekbarSelected(R.id.seek_tinit);
        } else if (i == 8) {
            setSeekbarSelected(R.id.seek_Bulr);
        }

    }

    private void showV_mirr(int i) {
        res_vault.setVisibility(View.VISIBLE);

        // i selects which adapter fills the shared strip; a value other than 1, 2 or 3 leaves the
        // previous adapter in place.
        if (i == 1) {
            res_recyclerview_Light.setAdapter(effectAdapter);
        }
        if (i == 2) {
            res_recyclerview_Light.setAdapter(lightAdapter);

        } else if (i == 3) {
            res_recyclerview_Light.setAdapter(textureAdapter);
        }
        res_recyclerview_Light.setHasFixedSize(true);
        res_recyclerview_Light.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager heroLayoutManager =
                new LinearLayoutManager(this);
        heroLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // This horizontal manager replaces the one set just above, so the strip scrolls sideways.
        res_recyclerview_Light.setLayoutManager(heroLayoutManager);
    }

    public void setSeekbarSelected(int id) {
        up_bightness.setVisibility(View.VISIBLE);
        // Shows the slider whose id matches and hides the other five; an id not in viewSeek hides
        // all six while the panel stays visible.
        for (int i = 0; i < viewSeek.length; i++) {

            if (viewSeek[i].getId() == id) {
                viewSeek[i].setVisibility(View.VISIBLE);
            } else {
                viewSeek[i].setVisibility(View.GONE);
            }

        }

    }

    /**
     * Receives an effect result as a preview only; committing it waits for the effect okay button.
     */
    public void onImageFilterChosenListener(Bitmap bitmap) {
        btmp = bitmap;
        image_filter.setImageBitmap(btmp);
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Records progress on every change, but rendering waits until the touch ends, so dragging
        // does no filter work.
        process_ = i;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Creates a new GPUImage on each release and applies the chosen filter to bitmap_, not
        // btmp, so an uncommitted preview from another slider is replaced rather than built on.
        GPUImage mGPUImage = new GPUImage(this);

        switch (seekBar.getId()) {
            case R.id.seek_Brightness:

                GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
                mGPUImage.setFilter(brightnessFilter);
                // process_ is the value from the last onProgressChanged, whichever slider sent it,
                // and the adjuster wrapping the filter receives it before rendering.
                GPUImageFilter_Mirror.FilterAdjuster adjuster1 = new GPUImageFilter_Mirror.FilterAdjuster(brightnessFilter);
                adjuster1.adjust(process_);

                mGPUImage.requestRender();
                btmp = mGPUImage.getBitmapWithFilterApplied(bitmap_);
                image_filter.setImageBitmap(btmp);
                break;
            case R.id.seek_Warmth:

                // The warmth slider renders a sepia filter.
                GPUImageSepiaFilter warmth = new GPUImageSepiaFilter();
                mGPUImage.setFilter(warmth);
                GPUImageFilter_Mirror.FilterAdjuster adjuste = new GPUImageFilter_Mirror.FilterAdjuster(warmth);
                adjuste.adjust(process_);

                mGPUImage.requestRender();
                btmp = mGPUImage.getBitmapWithFilterApplied(bitmap_);
                image_filter.setImageBitmap(btmp);
                break;

            case R.id.seek_Contract:

                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                mGPUImage.setFilter(contrastFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster2 = new GPUImageFilter_Mirror.FilterAdjuster(contrastFilter);
                adjuster2.adjust(process_);
                mGPUImage.requestRender();
                btmp = mGPUImage.getBitmapWithFilterApplied(bitmap_);
                image_filter.setImageBitmap(btmp);
                break;

            case R.id.seek_Saturation:

                GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
                mGPUImage.setFilter(saturationFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster = new GPUImageFilter_Mirror.FilterAdjuster(saturationFilter);
                adjuster.adjust(process_);
                mGPUImage.requestRender();
                btmp = mGPUImage.getBitmapWithFilterApplied(bitmap_);
                image_filter.setImageBitmap(btmp);
                break;

            case R.id.seek_tinit:

                // The tinit slider renders a toon filter.
                GPUImageToonFilter gpuImageToonFilter = new GPUImageToonFilter();
                mGPUImage.setFilter(gpuImageToonFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster3 = new GPUImageFilter_Mirror.FilterAdjuster(gpuImageToonFilter);
                adjuster3.adjust(process_);
                mGPUImage.requestRender();
                btmp = mGPUImage.getBitmapWithFilterApplied(bitmap_);
                image_filter.setImageBitmap(btmp);
                break;

            case R.id.seek_Bulr:

                GPUImageGaussianBlurFilter blurFilter = new GPUImageGaussianBlurFilter();
                mGPUImage.setFilter(blurFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster4 = new GPUImageFilter_Mirror.FilterAdjuster(blurFilter);
                adjuster4.adjust(process_);
                mGPUImage.requestRender();
                btmp = mGPUImage.getBitmapWithFilterApplied(bitmap_);
                image_filter.setImageBitmap(btmp);
                break;
        }


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

}
