/*
 * Hosts the mirror photo editor screen: a canvas (lay_main), square by default, with seven tool
 * tabs, each pairing a tab button in viewArr with a panel in up_viewArr at the same index. Bitmaps
 * delivered to onImageFilterChosenListener, and those rendered when a seek bar is released, are
 * held in _btmp as the pending result. Rendered results are also pushed to onImageFilter and, once
 * it is set, onImageFilterS. An okay button commits _btmp as MainActivity_Mirror.chang_bitmap,
 * while a cancel button re-sends the committed bitmap to restore the preview. Saving captures
 * lay_main's drawing cache and hands the saved file's uri to ShareImageActivity.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;

/**
 * Acts as its own listener for clicks, ratio picks, filter results, edit-tool picks, seek bars and
 * shape clicks, and the adapters built in onCreate are each handed this activity.
 */
public class Mirror_Functionality extends Activity implements View.OnClickListener, GetRatioListener, FilterListener_Mirror, GetEditListener, SeekBar.OnSeekBarChangeListener, GetClickShapListener {
    /**
     * _btmp is the pending, not yet committed result; okay buttons copy it into
     * MainActivity_Mirror.chang_bitmap, which is the base every seek-bar filter renders from.
     */
    public static  Bitmap chang_bitmap,_btmp;
    /**
     * These views are public static and are reassigned by init on each onCreate, so they point at
     * the views of the most recently created instance.
     */
    public static ImageView image_upper;
    public static RelativeLayout lay_main;
    public static FrameLayout lay_touch;
    /**
     * Request code passed to startActivityForResult when ShareImageActivity is opened.
     */
    private static final int OPEN_SHARE_IMAGE_ACTIVITY = 3;
    /**
     * Screen size in pixels from the default display, filled by init; width sizes the canvas for
     * every ratio except 1:2, which uses height.
     */
    int width, height;
    /**
     * backFrame becomes 1 once a frame is confirmed with img_okayF and is never reset in this
     * class; process_ holds the last progress reported by any seek bar and is read when a drag
     * ends.
     */
    int  backFrame = 0,process_=0;
    LinearLayout up_bightness,res_vault;
    SeekBar seek_Bight, seek_Warmth, seek_Contract, seek_Saturation, seek_tinit, seek_Bulr;
    TextureAdepter textureAdapter;
    LightAdepter_Mirror lightAdapter;
    /**
     * onImageFilter receives every preview bitmap; onImageFilterS stays null until onclick(1)
     * assigns it, which is why each call on it is wrapped to catch NullPointerException.
     */
    public static FilterListener_Mirror onImageFilter,onImageFilterS;
    public static ProgressBar progressBar;
RecyclerView recyclerView , res_recyclerview_Effect,res_recyclerview_Shape,res_recyclerview_Frame,res_recyclerview_Edit,res_recyclerview_Ratio,res_recyclerview_sticker,res_recyclerview_Light;
/**
 * True while the mirror layout is in force; the shape tab clears it so the ratio tab shows a toast
 * instead of its panel, and the mirror tab sets it again.
 */
private boolean ratioFlag = true;


    /**
     * Panels for the seven tabs, indexed like viewArr: 0 mirror, 1 shape, 2 sticker, 3 ratio, 4
     * effect, 5 frame, 6 edit. setSelected, setSelectedByEdit and onBackPressed all rely on this
     * shared order.
     */
    private View[] up_viewArr = new View[7];
    private View[] viewArr = new View[7];
    /**
     * The six adjustment seek bars in the order brightness, warmth, contrast, saturation, tint,
     * blur; only the one chosen through setSeekbarSelected is visible.
     */
    private View[] viewSeek = new View[6];

    /**
     * Builds each tool strip the same way: adapter first, then a vertical LinearLayoutManager that
     * is replaced at once by a horizontal one, so the strips scroll sideways. init runs after the
     * mirror strip's adapter exists, so Mirror_Adepter.fragment is read after that adapter is
     * created. The effect adapter gets MainActivity_Mirror.chang_bitmap as it stands when onCreate
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_mirror);
        recyclerView = (RecyclerView) findViewById(R.id.res_recyclerview_Mirror);
        recyclerView.setAdapter(new Mirror_Adepter(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        init();

        res_recyclerview_Shape = (RecyclerView) findViewById(R.id.res_recyclerview_Shape);
        res_recyclerview_Shape.setAdapter(new ShapeAdepter_Mirror(this));
        res_recyclerview_Shape.setHasFixedSize(true);
        res_recyclerview_Shape.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer2 = new LinearLayoutManager(this);
        horizontalLayoutManagaer2.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_Shape.setLayoutManager(horizontalLayoutManagaer2);

        res_recyclerview_sticker = (RecyclerView) findViewById(R.id.res_recyclerview_sticker);
        res_recyclerview_sticker.setAdapter(new StickerAdepter_Mirror(this, "1"));
        res_recyclerview_sticker.setHasFixedSize(true);
        res_recyclerview_sticker.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer3 = new LinearLayoutManager(this);
        horizontalLayoutManagaer3.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_sticker.setLayoutManager(horizontalLayoutManagaer3);


        res_recyclerview_Ratio = (RecyclerView) findViewById(R.id.res_recyclerview_Ratio);
        res_recyclerview_Ratio.setAdapter(new RatioAdepter_Mirror(this));
        res_recyclerview_Ratio.setHasFixedSize(true);
        res_recyclerview_Ratio.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer4 = new LinearLayoutManager(this);
        horizontalLayoutManagaer4.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_Ratio.setLayoutManager(horizontalLayoutManagaer4);

        res_recyclerview_Effect = (RecyclerView) findViewById(R.id.res_recyclerview_Effect);
        res_recyclerview_Effect.setAdapter(new EffectAdepter_Mirror(this,MainActivity_Mirror.chang_bitmap));
        res_recyclerview_Effect.setHasFixedSize(true);
        res_recyclerview_Effect.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer5 = new LinearLayoutManager(this);
        horizontalLayoutManagaer5.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_Effect.setLayoutManager(horizontalLayoutManagaer5);

        res_recyclerview_Frame = (RecyclerView) findViewById(R.id.res_recyclerview_Frame);
        res_recyclerview_Frame.setAdapter(new FrameAdepter_Mirror(this, "1"));
        res_recyclerview_Frame.setHasFixedSize(true);
        res_recyclerview_Frame.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer6 = new LinearLayoutManager(this);
        horizontalLayoutManagaer6.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_Frame.setLayoutManager(horizontalLayoutManagaer6);

        res_recyclerview_Edit = (RecyclerView) findViewById(R.id.res_recyclerview_Edit);
        EditAdepter_Mirror editAdepter = new EditAdepter_Mirror(this, 1);
        res_recyclerview_Edit.setAdapter(editAdepter);
        res_recyclerview_Edit.setHasFixedSize(true);
        res_recyclerview_Edit.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer7 = new LinearLayoutManager(this);
        horizontalLayoutManagaer7.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_Edit.setLayoutManager(horizontalLayoutManagaer7);

    }

    private void init() {
        // Reads the screen size once; the canvas and every ratio below are sized from these pixel
        // values, e.g. a 1080-pixel-wide screen gives a 1080 by 1080 canvas.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        width = outMetrics.widthPixels;
        height = outMetrics.heightPixels;

        lay_main = (RelativeLayout) findViewById(R.id.lay_main);
        TextView txt = (TextView) findViewById(R.id.txt);
        txt.setTypeface(MirrorConstant_Mirror.typeface(this));

        // Starts the canvas as a width by width square, the same size the 1:1 ratio and the shape
        // tab set.
        lay_main.getLayoutParams().height = width;
        lay_main.getLayoutParams().width = width;


        image_upper = (ImageView) findViewById(R.id.image_upper);
        lay_touch = (FrameLayout) findViewById(R.id.lay_touch);

        seek_Bight = (SeekBar) findViewById(R.id.seek_Brightness);
        seek_Warmth = (SeekBar) findViewById(R.id.seek_Warmth);
        seek_Contract = (SeekBar) findViewById(R.id.seek_Contract);
        seek_Saturation = (SeekBar) findViewById(R.id.seek_Saturation);
        seek_tinit = (SeekBar) findViewById(R.id.seek_tinit);
        seek_Bulr = (SeekBar) findViewById(R.id.seek_Bulr);

        up_bightness = (LinearLayout) findViewById(R.id.up_bightness);
        res_recyclerview_Light = (RecyclerView) findViewById(R.id.res_recyclerview_Light);
        res_vault = (LinearLayout) findViewById(R.id.res_vault);
        progressBar=(ProgressBar) findViewById(R.id.progressBar);



        seek_Bight.setOnSeekBarChangeListener(this);
        seek_Warmth.setOnSeekBarChangeListener(this);
        seek_Contract.setOnSeekBarChangeListener(this);
        seek_Saturation.setOnSeekBarChangeListener(this);
        seek_tinit.setOnSeekBarChangeListener(this);
        seek_Bulr.setOnSeekBarChangeListener(this);

        // viewSeek holds the same six seek bars, so setSeekbarSelected can match them by id.
        viewSeek[0]=findViewById(R.id.seek_Brightness);
        viewSeek[1]=findViewById(R.id.seek_Warmth);
        viewSeek[2]=findViewById(R.id.seek_Contract);
        viewSeek[3]=findViewById(R.id.seek_Saturation);
        viewSeek[4]=findViewById(R.id.seek_tinit);
        viewSeek[5]=findViewById(R.id.seek_Bulr);



        viewArr[0] = findViewById(R.id.lay_mirror);
        viewArr[1] = findViewById(R.id.lay_shape);
        viewArr[2] = findViewById(R.id.lay_sticker);
        viewArr[3] = findViewById(R.id.lay_ratio);
        viewArr[4] = findViewById(R.id.lay_effect);
        viewArr[5] = findViewById(R.id.lay_frame);
        viewArr[6] = findViewById(R.id.lay_edit);
        //chng Background
        viewArr[0].setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        up_viewArr[0] = findViewById(R.id.up_mirror);
        up_viewArr[1] = findViewById(R.id.up_shape);
        up_viewArr[2] = findViewById(R.id.up_sticker);
        up_viewArr[3] = findViewById(R.id.up_ratio);
        up_viewArr[4] = findViewById(R.id.up_effect);
        up_viewArr[5] = findViewById(R.id.up_frame);
        up_viewArr[6] = findViewById(R.id.up_edit);

        // The mirror tab starts selected: its button is highlighted above and its panel is shown
        // here, matching what setSelected(R.id.lay_mirror) would do.
        up_viewArr[0].setVisibility(View.VISIBLE);
        findViewById(R.id.lay_mirror).setOnClickListener(this);
        findViewById(R.id.lay_shape).setOnClickListener(this);
        findViewById(R.id.lay_sticker).setOnClickListener(this);
        findViewById(R.id.lay_ratio).setOnClickListener(this);
        findViewById(R.id.lay_effect).setOnClickListener(this);
        findViewById(R.id.lay_frame).setOnClickListener(this);
        findViewById(R.id.lay_edit).setOnClickListener(this);

        // Casts whatever Mirror_Adepter.fragment holds at this moment; all later preview and
        // restore calls go through this reference.
        onImageFilter = (FilterListener_Mirror) Mirror_Adepter.fragment;
        // Both adapters are built once and reused, so switching between light and texture in
        // showVault only swaps adapters.
        lightAdapter = new LightAdepter_Mirror(this, "2");
        textureAdapter = new TextureAdepter(this, "2");
    }


    /**
     * Dispatches every button on the screen. Okay buttons commit the pending _btmp. Cancel buttons
     * hide their panel and re-send the committed MainActivity_Mirror.chang_bitmap to both
     * listeners, so the preview drops the uncommitted change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete:
                MirrorConstant_Mirror.removeTextViewControll();
                // Calls the Activity version directly, so the screen closes even while a tool
                // panel is open, unlike the overridden onBackPressed.
                super.onBackPressed();
                break;
            case R.id.img_okay:
                // Commits the effect preview; later seek-bar renders start from this bitmap.
                MainActivity_Mirror.chang_bitmap=_btmp;
                up_viewArr[4].setVisibility(View.GONE);
                break;
            case R.id.img_cancel:
                up_viewArr[4].setVisibility(View.GONE);onImageFilter.onImageFilterChosenListener(MainActivity_Mirror.chang_bitmap);
                // onImageFilterS is null until the shape strip reports position 1 through onclick;
                // in that case the catch lets the restore go on for onImageFilter alone.
                try {onImageFilterS.onImageFilterChosenListener(MainActivity_Mirror.chang_bitmap);}
                catch (NullPointerException e){}
                break;

            case R.id.img_okaySeek:
                MainActivity_Mirror.chang_bitmap=_btmp;
                up_bightness.setVisibility(View.GONE);
                break;
            case R.id.img_cancelSeek:
                up_bightness.setVisibility(View.GONE);onImageFilter.onImageFilterChosenListener(MainActivity_Mirror.chang_bitmap);
                try {onImageFilterS.onImageFilterChosenListener(MainActivity_Mirror.chang_bitmap);}
                catch (NullPointerException e){}
                break;

            case R.id.img_okayEdit:
                res_vault.setVisibility(View.GONE);
                MainActivity_Mirror.chang_bitmap=_btmp;
                break;
            case R.id.img_cancelEdit:
                res_vault.setVisibility(View.GONE);onImageFilter.onImageFilterChosenListener(MainActivity_Mirror.chang_bitmap);
                try {onImageFilterS.onImageFilterChosenListener(MainActivity_Mirror.chang_bitmap);}
                catch (NullPointerException e){}
                break;

            // Dismisses the frame panel and hides the frame overlay without touching backFrame.
            case R.id.img_cancelF:
                image_upper.setVisibility(View.GONE);
                up_viewArr[5].setVisibility(View.GONE);
                break;
            case R.id.lay_mirror:
                // Re-enables the ratio tab, which the shape tab disables.
                ratioFlag = true;
                res_vault.setVisibility(View.GONE);
                up_bightness.setVisibility(View.GONE);
                setSelected(R.id.lay_mirror);
                break;


            case R.id.lay_effect:
                res_vault.setVisibility(View.GONE);
                up_bightness.setVisibility(View.GONE);
                setSelected(R.id.lay_effect);
                break;

            case R.id.lay_frame:
                // Until a frame has been confirmed, entering the frame tab clears the overlay to a
                // transparent drawable; after img_okayF, the confirmed frame is kept.
                if (backFrame != 1)
                    image_upper.setImageResource(R.drawable.transparent);
                res_vault.setVisibility(View.GONE);
                up_bightness.setVisibility(View.GONE);
                image_upper.setVisibility(View.VISIBLE);
                setSelected(R.id.lay_frame);
                break;

            case R.id.lay_shape:
                // Forces a centred width by width square and blocks ratio changes until the mirror
                // tab is chosen again.
                ratioFlag = false;
                up_bightness.setVisibility(View.GONE);
                res_vault.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lpd = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lpd.addRule(RelativeLayout.CENTER_IN_PARENT);
                lpd.width = lpd.height = width;
                lay_main.setLayoutParams(lpd);
                setSelected(R.id.lay_shape);
                break;

            case R.id.lay_sticker:
                res_vault.setVisibility(View.GONE);
                up_bightness.setVisibility(View.GONE);
                setSelected(R.id.lay_sticker);
                break;

            case R.id.lay_ratio:
                res_vault.setVisibility(View.GONE);
                up_bightness.setVisibility(View.GONE);
                if (ratioFlag) {
                    setSelected(R.id.lay_ratio);
                } else {
                    Toast.makeText(this, R.string.not_wRatio, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.lay_edit:
                setSelected(R.id.lay_edit);
                break;


            // Confirms the frame: the overlay stays visible, and later visits to the frame tab
            // keep it.
            case R.id.img_okayF:
                backFrame = 1;
                image_upper.setVisibility(View.VISIBLE);
                up_viewArr[5].setVisibility(View.GONE);
                break;

            case R.id.img_save:
                res_vault.setVisibility(View.GONE);
                up_bightness.setVisibility(View.GONE);
                // Runs before the capture, so whatever it changes on the canvas is already applied
                // when the drawing cache is read.
                MirrorConstant_Mirror.removeTextViewControll();
                saveAndShareImage();
                break;
        }
    }

    /**
     * Renders lay_main to a bitmap through its drawing cache, saves it with
     * MirrorConstant_Mirror.saveBitmap and passes the returned string to ShareImageActivity under
     * the key "uri". The cache is enabled before getDrawingCache and disabled only after
     * saveBitmap returns.
     */
    private void saveAndShareImage() {
        lay_main.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(lay_main.getDrawingCache());

        String uri = MirrorConstant_Mirror.saveBitmap(this, bitmap);
        lay_main.setDrawingCacheEnabled(false);
        Intent intent = new Intent(this, ShareImageActivity.class);
        intent.putExtra("uri", uri);
        startActivityForResult(intent, OPEN_SHARE_IMAGE_ACTIVITY);
    }

    /**
     * Highlights the tab whose id matches and shows the panel at the same index, clearing every
     * other tab. An id not in viewArr clears all seven. This relies on viewArr and up_viewArr
     * having the same order and length.
     */
    public void setSelected(int id) {
        MirrorConstant_Mirror.removeTextViewControll();
        for (int k = 0; k < viewArr.length; k++) {
            if (viewArr[k].getId() == id) {
                viewArr[k].setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                up_viewArr[k].setVisibility(View.VISIBLE);
            } else {
                viewArr[k].setBackgroundColor(0);
                up_viewArr[k].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works like setSelected but changes only panel visibility, leaving every tab background as it
     * was.
     */
    public void setSelectedByEdit(int id) {
        MirrorConstant_Mirror.removeTextViewControll();
        for (int k = 0; k < viewArr.length; k++) {
            if (viewArr[k].getId() == id)
                up_viewArr[k].setVisibility(View.VISIBLE);
            else
                up_viewArr[k].setVisibility(View.GONE);
        }
    }

    /**
     * Back hides the first visible panel in index order, mirror through edit, one per press; only
     * when no panel is visible does the activity close. For example, with the frame panel (5)
     * open, one press hides it and a second press exits.
     */
    @Override
    public void onBackPressed() {
        if (up_viewArr[0].getVisibility() == View.VISIBLE)
            up_viewArr[0].setVisibility(View.GONE);
        else if (up_viewArr[1].getVisibility() == View.VISIBLE)
            up_viewArr[1].setVisibility(View.GONE);
        else if (up_viewArr[2].getVisibility() == View.VISIBLE)
            up_viewArr[2].setVisibility(View.GONE);
        else if (up_viewArr[3].getVisibility() == View.VISIBLE)
            up_viewArr[3].setVisibility(View.GONE);
        else if (up_viewArr[4].getVisibility() == View.VISIBLE)
            up_viewArr[4].setVisibility(View.GONE);
        else if (up_viewArr[5].getVisibility() == View.VISIBLE)
            up_viewArr[5].setVisibility(View.GONE);
        else if (up_viewArr[6].getVisibility() == View.VISIBLE)
            up_viewArr[6].setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    /**
     * Resizes the centred canvas for the picked ratio. All cases but 2 keep the screen width and
     * derive the height with integer math: on a 1080-pixel-wide screen, 3 gives 1080 by 720, 6
     * gives 1080 by 1440 and 8 gives 1080 by 1512. Values outside 0 to 8 leave the layout
     * unchanged.
     */
    @Override
    public void onRatio(int rat) {

        RelativeLayout.LayoutParams lpd = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpd.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (rat == 0) {// 1:1
            lpd.width = lpd.height = width;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 1) {// 2:1
            lpd.width = width;
            lpd.height = width / 2;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 2) {// 1:2
            // This case is based on screen height instead, so a height of 1920 gives a canvas 960
            // wide by 1920 tall.
            lpd.width = lpd.height = height;
            lpd.width = height / 2;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 3) {// 3:2
            lpd.width = lpd.height = width;
            // Multiplying before dividing keeps the integer result exact here: 1080 * 2 / 3 is
            // 720.
            lpd.height = width * 2 / 3;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 4) {// 2:3
            lpd.width = lpd.height = width;
            lpd.height = width * 3 / 2;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 5) {// 4:3
            lpd.width = lpd.height = width;
            lpd.height = width * 3 / 4;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 6) {// 3:4
            lpd.width = lpd.height = width;
            lpd.height = width * 4 / 3;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 7) {// 4:5
            lpd.width = lpd.height = width;
            lpd.height = width * 5 / 4;
            lay_main.setLayoutParams(lpd);
        } else if (rat == 8) {// 5:7
            lpd.width = lpd.height = width;
            lpd.height = width * 7 / 5;
            lay_main.setLayoutParams(lpd);
        }
    }

    /**
     * Only stores the bitmap as the pending result; nothing is shown or committed here.
     */
    @Override
    public void onImageFilterChosenListener(Bitmap myBitmap) {
        _btmp=myBitmap;
    }

    /**
     * Maps edit-tool positions: 0 opens the vault strip with light overlays and 1 with textures,
     * while 2 to 7 each show one seek bar in viewSeek order. Other positions do nothing.
     */
    @Override
    public void onedit(int pos) {
        if (pos == 0) {
            res_vault.setVisibility(View.VISIBLE);
            showVault(2);
        } else if (pos == 1) {
            res_vault.setVisibility(View.VISIBLE);
            showVault(3);
        } else if (pos == 2) {
            setSeekbarSelected(R.id.seek_Brightness);
        } else if (pos == 3) {
            setSeekbarSelected(R.id.seek_Warmth);
        } else if (pos == 4) {
            setSeekbarSelected(R.id.seek_Contract);
        } else if (pos == 5) {
            setSeekbarSelected(R.id.seek_Saturation);
        } else if (pos == 6) {
            setSeekbarSelected(R.id.seek_tinit);
        } else if (pos == 7) {
            setSeekbarSelected(R.id.seek_Bulr);
        }
    }

    /**
     * Swaps the shared res_recyclerview_Light between the light and texture adapters. Any pos
     * other than 2 or 3 keeps the current adapter but still resets the layout manager to
     * horizontal.
     */
    private void showVault(int pos) {
        if (pos == 2) {
            res_recyclerview_Light.setAdapter(lightAdapter);
        } else if (pos == 3) {
            res_recyclerview_Light.setAdapter(textureAdapter);
        }
        res_recyclerview_Light.setHasFixedSize(true);
        res_recyclerview_Light.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        res_recyclerview_Light.setLayoutManager(horizontalLayoutManagaer);
    }

    /**
     * Opens the adjustment bar and shows only the seek bar with the given id, so the bar a user
     * drags is the one whose progress lands in process_.
     */
    public void setSeekbarSelected(int id) {
        MirrorConstant_Mirror.removeTextViewControll();
        up_bightness.setVisibility(View.VISIBLE);
        for (int k = 0; k < viewSeek.length; k++) {
            if (viewSeek[k].getId() == id)
                viewSeek[k].setVisibility(View.VISIBLE);
            else
                viewSeek[k].setVisibility(View.GONE);
        }
    }


    /**
     * Only records the value; the filter is rendered once on release in onStopTrackingTouch rather
     * than on every step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        process_=progress;

    }

    /**
     * Nothing is needed when a drag starts.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Renders the released bar's filter off screen with a fresh GPUImage, in every case from the
     * committed MainActivity_Mirror.chang_bitmap, so adjustments do not stack. Moving brightness
     * and then contrast leaves only the contrast result in _btmp until an okay button commits it.
     * Each result is pushed to onImageFilter and, when set, onImageFilterS for preview.
     */
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

        final GPUImage mGPUImage =new GPUImage(this);

        switch (seekBar.getId()) {

            case R.id.seek_Brightness:
                GPUImageBrightnessFilter brightnessFilter =
                        new GPUImageBrightnessFilter();
                mGPUImage.setFilter(brightnessFilter);
                // FilterAdjuster applies process_, the value recorded by onProgressChanged, to
                // this filter before rendering.
                GPUImageFilter_Mirror.FilterAdjuster adjuster = new GPUImageFilter_Mirror.FilterAdjuster(brightnessFilter);
                adjuster.adjust(process_);
                mGPUImage.requestRender();
                // Renders into a bitmap from the committed base, which is then sent to both
                // listeners.
                _btmp = mGPUImage.getBitmapWithFilterApplied(MainActivity_Mirror.chang_bitmap);
                onImageFilter.onImageFilterChosenListener(_btmp);
                try {onImageFilterS.onImageFilterChosenListener(_btmp);}
                catch (NullPointerException e){}

                break;
            case R.id.seek_Warmth:

                // The warmth bar uses the sepia filter.
                GPUImageSepiaFilter sepiaFilter =
                        new GPUImageSepiaFilter();
                mGPUImage.setFilter(sepiaFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster2 = new GPUImageFilter_Mirror.FilterAdjuster(sepiaFilter);
                adjuster2.adjust(process_);
                mGPUImage.requestRender();
                _btmp = mGPUImage.getBitmapWithFilterApplied(MainActivity_Mirror.chang_bitmap);
                onImageFilter.onImageFilterChosenListener(_btmp);
                try {onImageFilterS.onImageFilterChosenListener(_btmp);}
                catch (NullPointerException e){}
                break;
            case R.id.seek_Contract:
                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                mGPUImage.setFilter(contrastFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster3 = new GPUImageFilter_Mirror.FilterAdjuster(contrastFilter);
                adjuster3.adjust(process_);
                mGPUImage.requestRender();
                _btmp = mGPUImage.getBitmapWithFilterApplied(MainActivity_Mirror.chang_bitmap);
                onImageFilter.onImageFilterChosenListener(_btmp);
                try {onImageFilterS.onImageFilterChosenListener(_btmp);}
                catch (NullPointerException e){}
                break;
            case R.id.seek_Saturation:
                GPUImageSaturationFilter saturationFilter =
                        new GPUImageSaturationFilter();
                mGPUImage.setFilter(saturationFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster4 = new GPUImageFilter_Mirror.FilterAdjuster(saturationFilter);
                adjuster4.adjust(process_);
                mGPUImage.requestRender();
                _btmp = mGPUImage.getBitmapWithFilterApplied(MainActivity_Mirror.chang_bitmap);
                onImageFilter.onImageFilterChosenListener(_btmp);
                try {onImageFilterS.onImageFilterChosenListener(_btmp);}
                catch (NullPointerException e){}
                break;
            case R.id.seek_tinit:
                // The tint bar uses the toon filter.
                GPUImageToonFilter toonFilter = new GPUImageToonFilter();
                mGPUImage.setFilter(toonFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster5 = new GPUImageFilter_Mirror.FilterAdjuster(toonFilter);
                adjuster5.adjust(process_);
                mGPUImage.requestRender();
                _btmp = mGPUImage.getBitmapWithFilterApplied(MainActivity_Mirror.chang_bitmap);
                onImageFilter.onImageFilterChosenListener(_btmp);
                try {onImageFilterS.onImageFilterChosenListener(_btmp);}
                catch (NullPointerException e){}

                break;
            case R.id.seek_Bulr:
                GPUImageGaussianBlurFilter gaussianFilter = new GPUImageGaussianBlurFilter();
                mGPUImage.setFilter(gaussianFilter);
                GPUImageFilter_Mirror.FilterAdjuster adjuster6 = new GPUImageFilter_Mirror.FilterAdjuster(gaussianFilter);
                adjuster6.adjust(process_);
                mGPUImage.requestRender();
                _btmp = mGPUImage.getBitmapWithFilterApplied(MainActivity_Mirror.chang_bitmap);
                onImageFilter.onImageFilterChosenListener(_btmp);
                try {onImageFilterS.onImageFilterChosenListener(_btmp);}
                catch (NullPointerException e){}
                break;
        }
    }

    /**
     * Only shape position 1 sets onImageFilterS, from whatever ShapeAdepter_Mirror.fragment holds
     * at that moment; other positions leave it as it is, which is null if it was never set.
     */
    @Override
    public void onclick(int pos) {
        if (pos == 1) {
            onImageFilterS = (FilterListener_Mirror) ShapeAdepter_Mirror.fragment;
        }
    }
}
