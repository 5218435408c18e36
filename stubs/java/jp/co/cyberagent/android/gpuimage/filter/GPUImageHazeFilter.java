// Stand-in for GPUImage's GPUImageHazeFilter: lifts or removes a white haze that grows from top to bottom with the slope.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHazeFilter extends GPUImageFilter {

    private final float distance = 0.2f, slope = 0.05f;

    @Override
    void color(float[] c, float x, float y) {
        float d = y * slope + distance;
        for (int i = 0; i < 3; i++) c[i] = (c[i] - d) / (1 - d);
    }
}
