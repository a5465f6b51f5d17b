/*
 * Static bitmap helpers for the editor: layering, rotating, side-by-side joining and saving to the
 * cache, plus hiding sticker controls in Mirror_Functionality.lay_touch.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MirrorConstant_Mirror {

    /**
     * Ignores the context and returns the bold default typeface.
     */
    public static Typeface typeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public static Bitmap overlay(Bitmap base, Bitmap top) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        // A null source rect takes all of top, stretched to base's size, so a 10x10 top over a
        // 40x30 base covers the whole result.
        canvas.drawBitmap(top, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        return result;
    }

    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // createBitmap sizes the result to the rotated bounds, so 90 degrees turns 40x30 into
        // 30x40; true smooths the pixels while transforming.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static Bitmap combineBitmaps(Bitmap left, Bitmap right) {
        // Width is the sum and height the taller of the two. For example, 40x30 and 20x50 give
        // 60x50, with a transparent strip left under the shorter part.
        Bitmap result = Bitmap.createBitmap(left.getWidth() + right.getWidth(), Math.max(left.getHeight(), right.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.drawBitmap(right, left.getWidth(), 0, null);
        return result;
    }

    public static void removeTextViewControll() {
        for (int i = 0; i < Mirror_Functionality.lay_touch.getChildCount(); i++) {
            if (Mirror_Functionality.lay_touch.getChildAt(i) instanceof StickerView) {
                ((StickerView) Mirror_Functionality.lay_touch.getChildAt(i)).setControlItemsHidden(true);
            }
        }
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        // A millisecond timestamp keeps file names apart; the method returns null if writing fails
        // with an IOException.
        File file = new File(context.getCacheDir(), "mirror_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
