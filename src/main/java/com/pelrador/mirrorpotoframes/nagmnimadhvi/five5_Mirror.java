/*
 * Builds a mirrored image by combining the shared source bitmap with its horizontal flip. It shows
 * that image in the first view of collage5, and a 180°-rotated copy at 70% opacity in the second.
 * Moving either view clears the text controls and passes it to the other view's setZoom. A filter
 * result goes through the same combine and rotate steps before replacing both images.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class five5_Mirror extends Fragment implements FilterListener_Mirror {
    TouchImageState_Mirror leftImage,rightImage;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.collage5, container, false);

        leftImage=(TouchImageState_Mirror)view.findViewById(R.id.topImage);

        rightImage=(TouchImageState_Mirror)view.findViewById(R.id.bottomImage);

        Bitmap top=MirrorConstant_Mirror.combineBitmaps(MainActivity_Mirror.chang_bitmap,flip(MainActivity_Mirror.chang_bitmap,FLIP.HORIZONTAL));
        leftImage.setImageBitmap(top);

        // The second view gets the combined image turned 180°, not a fresh copy of the source.
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(top,180f));
        // Opacity is set once here; later setImageBitmap calls from the filter callback leave it
        // at 0.7.
        rightImage.setAlpha(0.7f);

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
     * Same mirroring as Thirteen13_Mirror.flip: a negative scale on one axis, returning a new
     * bitmap of the same size. Other type values leave the matrix as identity.
     */
    public static Bitmap flip(Bitmap d, FLIP type) {
        Matrix m = new Matrix();
        if (type == FLIP.HORIZONTAL) {
            m.preScale(-1, 1);  //Horizontal
        } else if (type == FLIP.VERTICAL) {
            m.preScale(1, -1);  //Vertical
        }

        return Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), m, true);
    }

    enum FLIP {HORIZONTAL,VERTICAL}

    /**
     * Rebuilds the combined and rotated pair from the filtered bitmap, so the layout matches
     * onCreateView.
     */
    public void onImageFilterChosenListener(Bitmap filtBitmap) {
        Bitmap  filt=MirrorConstant_Mirror.combineBitmaps(filtBitmap,flip(filtBitmap,FLIP.HORIZONTAL));
        leftImage.setImageBitmap(filt);
        rightImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(filt,180f));

    }
}
