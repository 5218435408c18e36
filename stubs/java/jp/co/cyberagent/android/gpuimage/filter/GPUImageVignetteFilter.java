// Stand-in for GPUImage's GPUImageVignetteFilter: the picture fades into a colour between the start and end distances from the centre.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVignetteFilter extends GPUImageFilter {

    private final android.graphics.PointF center;
    private final float[] vignetteColor;
    private final float start, end;

    public GPUImageVignetteFilter(android.graphics.PointF center, float[] color, float start, float end) {
        this.center = center;
        this.vignetteColor = color;
        this.start = start;
        this.end = end;
    }

    @Override
    void color(float[] c, float x, float y) {
        float d = (float) Math.hypot(x - center.x, y - center.y);
        float t = Math.max(0, Math.min(1, (d - start) / (end - start)));
        t = t * t * (3 - 2 * t);
        for (int i = 0; i < 3; i++) c[i] += (vignetteColor[i] - c[i]) * t;
    }
}
