/*
 * Builds a shape mirror view: a centre-cropped picture with a stretched shape drawable on top, the
 * drawable named mirror_ plus ShapeAdepter_Mirror.frag. Each new bitmap goes through
 * onImageFilterChosenListener, which keeps one half and reflects it across the vertical centre.
 * keptHalf picks that half, and FragmentRight_Mirror overrides it to keep the right.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

// A shape mirror: the picture's left half reflected onto its right, with the chosen shape over it.
public class FragmentLeft_Mirror extends Fragment implements FilterListener_Mirror {
    ImageView image, shape;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getActivity());
        image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        shape = new ImageView(getActivity());
        shape.setScaleType(ImageView.ScaleType.FIT_XY);
        shape.setImageResource(getResources().getIdentifier("mirror_" + ShapeAdepter_Mirror.frag, "drawable", getActivity().getPackageName()));
        frame.addView(image);
        frame.addView(shape);
        // Must run after image is created, since the listener sets its bitmap.
        onImageFilterChosenListener(MainActivity_Mirror.chang_bitmap);
        return frame;
    }

    // The half of a w-pixel-wide picture that is kept.
    Rect keptHalf(int w, int h) {
        return new Rect(0, 0, w / 2, h);
    }

    @Override
    public void onImageFilterChosenListener(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Rect half = keptHalf(w, h);
        Bitmap mirrored = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mirrored);
        canvas.drawBitmap(bitmap, half, half, null);
        // Reflects about x = w/2, so each half lands on the other. For a 40x30 picture, kept x
        // 0..20 is drawn again at 40..20, and a kept x 20..40 lands on 20..0.
        canvas.scale(-1, 1, w / 2f, 0);
        canvas.drawBitmap(bitmap, half, half, null);
        image.setImageBitmap(mirrored);
    }
}
