/*
 * Shows one bitmap in a top and a bottom touch-zoomable pane, where the bottom pane gets the
 * bitmap passed through RotateBitmap with 180 degrees to form an upside-down reflection. Each
 * pane's move listener passes that pane to the other's setZoom, so the two panes track each
 * other's touches.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class three3_Mirror extends Fragment implements FilterListener_Mirror {

    TouchImageState_Mirror leftImage = null;
    TouchImageState_Mirror rightImage = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.collage3, container, false);
        leftImage = (TouchImageState_Mirror) v.findViewById(R.id.topImage);
        rightImage = (TouchImageState_Mirror) v.findViewById(R.id.bottomImage);

        leftImage.setImageBitmap(MainActivity_Mirror.chang_bitmap);
        // The rotation is done on the bitmap, not the view, so every new bitmap must be rotated
        // again here.
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(MainActivity_Mirror.chang_bitmap, 180));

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

        return v;
    }

    @Override
    public void onImageFilterChosenListener(Bitmap newFilterImage) {
        leftImage.setImageBitmap(newFilterImage);
        // A filtered image is rotated again so the bottom pane stays the upside-down copy.
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(newFilterImage, 180));
    }

}
