// Stand-in for GPUImage's GPUImageColorInvertFilter: each channel inverted.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {

    @Override
    void color(float[] c, float x, float y) {
        for (int i = 0; i < 3; i++) c[i] = 1 - c[i];
    }
}
