package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

// A sticker: a picture that can be moved, turned, flipped and deleted.
public class Custom_Mirror extends StickerView {
    private ImageView iv_main;

    public Custom_Mirror(Context context) {
        super(context);
    }

    // StickerView asks for the main view while it is being built, before this class's fields are set.
    @Override
    public View getMainView() {
        if (iv_main == null) {
            iv_main = new ImageView(getContext());
        }
        return iv_main;
    }

    /**
     * Goes through getMainView, so this works even before the image view has been made.
     */
    public void setImageBitmap(Bitmap bitmap) {
        ((ImageView) getMainView()).setImageBitmap(bitmap);
    }

    // Called with true while the sticker's controls show, and false when they hide.
    @Override
    public void removeBorder(boolean remove) {
        if (remove) {
            GradientDrawable border = new GradientDrawable();
            // A 3-pixel white outline.
            border.setStroke(3, Color.WHITE);
            getMainView().setBackground(border);
        } else {
            getMainView().setBackground(null);
        }
    }
}
