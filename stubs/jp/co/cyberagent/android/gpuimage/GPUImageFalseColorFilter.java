// Stand-in for GPUImage 1.x's GPUImageFalseColorFilter (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFalseColorFilter extends GPUImageFilter {
}
