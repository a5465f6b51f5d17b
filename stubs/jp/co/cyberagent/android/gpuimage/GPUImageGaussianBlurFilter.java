// Stand-in for GPUImage 1.x's GPUImageGaussianBlurFilter (no renderer here): it keeps the values the app sets and draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    private float blurSize;

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}
