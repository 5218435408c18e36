// Stand-in for GPUImage's GPUImageSharpenFilter: each pixel pushed away from its eight neighbours.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {

    private final float sharpness = 0.5f;

    @Override
    int[] process(int[] p, int w, int h) {
        float s = sharpness;
        return convolve(p, w, h, new float[]{-s, -s, -s, -s, 1 + 8 * s, -s, -s, -s, -s});
    }
}
