// Stand-in for GPUImage's GPUImageExposureFilter: each channel scaled by 2 to the power of the exposure in stops.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageExposureFilter extends GPUImageFilter {

    private final float exposure;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    @Override
    void color(float[] c, float x, float y) {
        float f = (float) Math.pow(2, exposure);
        for (int i = 0; i < 3; i++) c[i] *= f;
    }
}
