// Stand-in for GPUImage's GPUImageMonochromeFilter: the luminance overlaid on one tint colour.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {

    private final float[] tint = {0.6f, 0.45f, 0.3f};

    @Override
    void color(float[] c, float x, float y) {
        float l = lum(c[0], c[1], c[2]);
        for (int i = 0; i < 3; i++) c[i] = l < 0.5f ? 2 * l * tint[i] : 1 - 2 * (1 - l) * (1 - tint[i]);
    }
}
