// Stand-in for GPUImage 1.x's GPUImage (no registry here serves that layout, and its OpenGL ES renderer
// cannot run under Robolectric): a renderer is not rebuilt, so a filtered picture is a new copy of the original.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // Ignores the set filter, unlike GPUImage.
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
