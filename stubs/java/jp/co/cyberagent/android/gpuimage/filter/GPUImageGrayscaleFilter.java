// Stand-in for GPUImage's GPUImageGrayscaleFilter: the luminance in all channels.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    @Override
    void color(float[] c, float x, float y) {
        c[0] = c[1] = c[2] = lum(c[0], c[1], c[2]);
    }
}
