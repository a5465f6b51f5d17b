// Stand-in for GPUImage 1.x's GPUImageHueFilter (no renderer here): it keeps the values the app sets and draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
    private float hue;

    public void setHue(float hue) {
        this.hue = hue;
    }
}
