// Stand-in for GPUImage 1.x's GPUImageContrastFilter (no renderer here): it keeps the values the app sets and draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
