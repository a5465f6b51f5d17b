/*
 * Builds a mirror collage. The source bitmap is combined with its horizontal mirror, and the
 * result is shown in the top view; the same combined bitmap, rotated 180 degrees, is shown in the
 * bottom view at 70% opacity. Each view's move callback passes its own state to the other view's
 * setZoom, so moving either half updates the other. Choosing a filter reruns the same flip,
 * combine and rotate steps on the filtered bitmap.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Six6_Mirror extends Fragment implements FilterListener_Mirror {
    /**
     * Bound to R.id.topImage; rightImage is bound to R.id.bottomImage.
     */
    TouchImageState_Mirror leftImage;
    TouchImageState_Mirror rightImage;
    enum FLIP {
        HORIZONTAL,
        VERTICAL
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.collage6, container, false);
        leftImage =(TouchImageState_Mirror) rootView.findViewById(R.id.topImage);
        rightImage =(TouchImageState_Mirror) rootView.findViewById(R.id.bottomImage);

        // Reads the static chang_bitmap from MainActivity_Mirror, so it must be set before this
        // fragment's view is created.
        Bitmap newbitmap = flip(MainActivity_Mirror.chang_bitmap,
                FLIP.HORIZONTAL);

        Bitmap combine_bmp = MirrorConstant_Mirror.combineBitmaps(
                newbitmap, MainActivity_Mirror.chang_bitmap);

        leftImage.setImageBitmap(combine_bmp);
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(combine_bmp, 180.0f));
        // Only the bottom view is made translucent; the filter path keeps this alpha because it
        // only swaps bitmaps.
        rightImage.setAlpha(0.7f);

        leftImage
                .setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {

                    @Override
                    public void onMove() {
                        MirrorConstant_Mirror.removeTextViewControll();
                        rightImage.setZoom(leftImage);
                    }
                });
        rightImage
                .setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {

                    @Override
                    public void onMove() {
                        MirrorConstant_Mirror.removeTextViewControll();
                        leftImage.setZoom(rightImage);
                    }
                });
        return rootView;
    }





    /**
     * Returns a mirrored copy the same size as src: a scale of -1 on x reverses the columns and -1
     * on y reverses the rows. createBitmap shifts the transformed bounds back to the origin, so no
     * translation is needed; e.g. a 400x300 source gives a 400x300 mirror, with filtering on.
     */
    public static Bitmap flip(Bitmap src, FLIP type) {
        Matrix matrix = new Matrix();

        if (type == FLIP.HORIZONTAL) {
            matrix.preScale(-1, 1);
        } else if (type == FLIP.VERTICAL) {
            matrix.preScale(1, -1);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
    }
    /**
     * Rebuilds both halves from the filtered bitmap; chang_bitmap is left unchanged.
     */
    @Override
    public void onImageFilterChosenListener(Bitmap newFilteredBitmap) {

        Bitmap newbitmap = flip(newFilteredBitmap,
                FLIP.HORIZONTAL);

        Bitmap combine_bmp = MirrorConstant_Mirror.combineBitmaps(
                newbitmap, newFilteredBitmap);

        leftImage.setImageBitmap(combine_bmp);
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(combine_bmp, 180.0f));
    }


}
