// Stand-in for GPUImage's GPUImageGammaFilter: each channel raised to the given power.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGammaFilter extends GPUImageFilter {

    private final float gamma;

    public GPUImageGammaFilter(float gamma) {
        this.gamma = gamma;
    }

    @Override
    void color(float[] c, float x, float y) {
        for (int i = 0; i < 3; i++) c[i] = (float) Math.pow(c[i], gamma);
    }
}
