/*
 * Shows a mirrored picture in two linked touch views. The static MainActivity_Mirror.chang_bitmap
 * and its horizontal flip go to combineBitmaps; one view gets that result turned 180 degrees and
 * the other gets it as is. Moving either view clears text controls and copies its zoom onto the
 * other. A chosen filter rebuilds both views the same way. MainActivity_Mirror.chang_bitmap must
 * be set before onCreateView runs.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Seven7_Mirror extends Fragment implements FilterListener_Mirror {
    TouchImageState_Mirror leftImage;
    TouchImageState_Mirror rightImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collage7, container, false);
        leftImage = (TouchImageState_Mirror) view.findViewById(R.id.topImage);
        rightImage = (TouchImageState_Mirror) view.findViewById(R.id.bottomImage);
        // Same build as onImageFilterChosenListener, but it starts from the bitmap shared by the
        // activity, not from a filter result.
        Bitmap combined = MirrorConstant_Mirror.combineBitmaps(MainActivity_Mirror.chang_bitmap,flip(MainActivity_Mirror.chang_bitmap, FLIP.HORIZONTAL));
        leftImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(combined, 180.0F));
        rightImage.setImageBitmap(combined);
        leftImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                // Only the untouched view takes the zoom, so the two listeners do not call each
                // other.
                rightImage.setZoom(leftImage);
            }
        });
        rightImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                leftImage.setZoom(rightImage);
            }
        });
        return view;
    }
    enum FLIP{HORIZONTAL, VERTICAL;}

    /**
     * With HORIZONTAL, a pixel at x=0 ends up at x=width-1. A null type adds no scale, so the
     * pixels come out unchanged.
     */
    public static Bitmap flip(Bitmap src, FLIP type) {
        Matrix matrix = new Matrix();
        if (type == FLIP.HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else if (type == FLIP.VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        }
        // Passing true turns on bitmap filtering while the matrix is applied.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    @Override
    public void onImageFilterChosenListener(Bitmap bitmap) {
        Bitmap combined = MirrorConstant_Mirror.combineBitmaps(bitmap, flip(bitmap, FLIP.HORIZONTAL));
        leftImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(combined, 180.0F));
        rightImage.setImageBitmap(combined);
    }
}
