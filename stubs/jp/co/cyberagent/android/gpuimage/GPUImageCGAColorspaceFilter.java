// Stand-in for GPUImage 1.x's GPUImageCGAColorspaceFilter (no renderer here): it draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageCGAColorspaceFilter extends GPUImageFilter {
}
