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
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View localView = paramLayoutInflater.inflate(R.layout.collage7, paramViewGroup, false);
        this.leftImage = ((TouchImageState_Mirror) localView.findViewById(R.id.topImage));
        this.rightImage = ((TouchImageState_Mirror) localView.findViewById(R.id.bottomImage));
        Bitmap localBitmap1 = MirrorConstant_Mirror.combineBitmaps(MainActivity_Mirror.chang_bitmap,flip(MainActivity_Mirror.chang_bitmap, FLIP.HORIZONTAL));
        Bitmap localBitmap2 = MirrorConstant_Mirror.RotateBitmap(localBitmap1, 180.0F);
        this.leftImage.setImageBitmap(localBitmap2);
        this.rightImage.setImageBitmap(localBitmap1);
        this.leftImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                Seven7_Mirror.this.rightImage.setZoom(Seven7_Mirror.this.leftImage);
            }
        });
        this.rightImage.setOnTouchImageViewListener(new TouchImageState_Mirror.OnTouchImageViewListener() {
            public void onMove() {
                MirrorConstant_Mirror.removeTextViewControll();
                Seven7_Mirror.this.leftImage.setZoom(Seven7_Mirror.this.rightImage);
            }
        });
        return localView;
    }
    enum FLIP{HORIZONTAL, VERTICAL;}

    public static Bitmap flip(Bitmap src, FLIP type) {
        Matrix matrix = new Matrix();
        if (type == FLIP.HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else if (type == FLIP.VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        }
        Bitmap flippedImage = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return flippedImage;
    }

    @Override
    public void onImageFilterChosenListener(Bitmap bitmap) {
        Bitmap localBitmap1 = MirrorConstant_Mirror.combineBitmaps(bitmap, flip(bitmap, FLIP.HORIZONTAL));
        this.leftImage.setImageBitmap(MirrorConstant_Mirror.RotateBitmap(localBitmap1, 180.0F));
        this.rightImage.setImageBitmap(localBitmap1);
    }
}
