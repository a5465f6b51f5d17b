// Stand-in for GPUImage 1.x's GPUImageEmbossFilter (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {
}
