// Stand-in for GPUImage 1.x's GPUImageColorInvertFilter (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageFilter {
}
