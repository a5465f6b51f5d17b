/*
 * Shows the shared source bitmap upright in one view of collage12 and turned 180° in the other,
 * using MirrorConstant_Mirror.RotateBitmap. Moving either view clears the text controls and passes
 * it to the other view's setZoom. A filter result is laid out the same way, so the second view
 * always shows the turned copy.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Tweleve12_Mirror extends Fragment implements FilterListener_Mirror  {
    TouchImageState_Mirror leftImage,rightImage;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.collage12, container, false);


        leftImage=(TouchImageState_Mirror)view.findViewById(R.id.topImage);
        rightImage=(TouchImageState_Mirror)view.findViewById(R.id.bottomImage);

        leftImage.setImageBitmap(MainActivity_Mirror.chang_bitmap);
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(MainActivity_Mirror.chang_bitmap,180f));

        // Each view hands itself to the partner's setZoom when moved, so either side can drive the
        // other.
        leftImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                rightImage.setZoom( leftImage );
            }
        });

        rightImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                leftImage.setZoom( rightImage );
            }
        });

        return view;
    }


    /**
     * The 180° turn is reapplied to the filtered bitmap, so the pair keep the same relation after
     * filtering.
     */
    public void onImageFilterChosenListener(Bitmap filtBitmap) {
        leftImage.setImageBitmap(filtBitmap);
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(filtBitmap,180f));
    }
}
