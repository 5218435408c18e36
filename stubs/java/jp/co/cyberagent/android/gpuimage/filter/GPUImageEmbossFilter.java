// Stand-in for GPUImage's GPUImageEmbossFilter: a 3x3 emboss kernel that raises edges towards the lower right.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageEmbossFilter extends GPUImageFilter {

    private final float intensity = 1f;

    @Override
    int[] process(int[] p, int w, int h) {
        float i = intensity;
        return convolve(p, w, h, new float[]{-2 * i, -i, 0, -i, 1, i, 0, i, 2 * i});
    }
}
