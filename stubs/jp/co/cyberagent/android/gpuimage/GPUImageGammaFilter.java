// Stand-in for GPUImage 1.x's GPUImageGammaFilter (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
}
