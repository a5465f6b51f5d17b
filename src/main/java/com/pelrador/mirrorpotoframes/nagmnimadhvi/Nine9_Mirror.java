/*
 * Shows two touch-zoomable copies of one bitmap, taken from MainActivity_Mirror.chang_bitmap, in
 * the collage9 layout, and keeps them in step: a move on either view clears the text control and
 * hands that view to the other's setZoom. A chosen filter result replaces the bitmap in both
 * views.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Nine9_Mirror extends Fragment implements FilterListener_Mirror {
    /**
     * Assigned only in onCreateView, so both are null until the fragment's view has been created.
     */
    TouchImageState_Mirror leftImage,rightImage;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collage9, container, false);
        leftImage = (TouchImageState_Mirror) view.findViewById(R.id.topImage);
        rightImage = (TouchImageState_Mirror) view.findViewById(R.id.bottomImage);
        leftImage.setImageBitmap(MainActivity_Mirror.chang_bitmap);
        rightImage.setImageBitmap(MainActivity_Mirror.chang_bitmap);

        // Moving either image mirrors its zoom onto the other one
        leftImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                rightImage.setZoom(leftImage);
            }
        });

        rightImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                leftImage.setZoom(rightImage);
            }
        });
        return view;
    }

    /**
     * Both views get the same filtered bitmap so the pair keeps matching; this needs onCreateView
     * to have run first, since the fields are set only there.
     */
    @Override
    public void onImageFilterChosenListener(Bitmap bitmap) {
        leftImage.setImageBitmap(bitmap);
        rightImage.setImageBitmap(bitmap);
    }
}
