// Stand-in for GPUImage's GPUImageExposureFilter: each channel scaled by 2 to the power of the exposure in stops.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageExposureFilter extends GPUImageFilter {

    /** 2 to the power of the exposure, the factor of every channel. */
    private final float factor;

    public GPUImageExposureFilter(float exposure) {
        this.factor = (float) Math.pow(2, exposure);
    }

    @Override
    void color(float[] c, float x, float y) {
        for (int i = 0; i < 3; i++) c[i] *= factor;
    }
}
