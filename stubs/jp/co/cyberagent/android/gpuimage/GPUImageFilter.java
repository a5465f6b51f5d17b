// Stand-in for GPUImage 1.x's base filter (no renderer here): holds no shader.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
