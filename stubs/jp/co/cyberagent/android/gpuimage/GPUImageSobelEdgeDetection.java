// Stand-in for GPUImage 1.x's GPUImageSobelEdgeDetection (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSobelEdgeDetection extends GPUImageFilter {
}
