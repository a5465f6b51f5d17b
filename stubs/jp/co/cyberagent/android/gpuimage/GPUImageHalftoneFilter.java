// Stand-in for GPUImage 1.x's GPUImageHalftoneFilter (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHalftoneFilter extends GPUImageFilter {
}
