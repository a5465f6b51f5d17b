/*
 * Receives a newly filtered bitmap so a mirror view can redraw with it.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.graphics.Bitmap;

public interface FilterListener_Mirror {
    void onImageFilterChosenListener(Bitmap bitmap);
}
