// Stand-in for GPUImage 1.x's GPUImageBrightnessFilter (no renderer here): it keeps the values the app sets and draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
