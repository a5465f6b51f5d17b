// Stand-in for GPUImage 1.x's GPUImageDilationFilter (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDilationFilter extends GPUImageFilter {
}
