// Stand-in for GPUImage 1.x's GPUImageRGBFilter (no renderer here): it keeps the values the app sets and draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends GPUImageFilter {
    private float red;

    public void setRed(float red) {
        this.red = red;
    }
}
