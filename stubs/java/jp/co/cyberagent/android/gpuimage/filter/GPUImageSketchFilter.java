// Stand-in for GPUImage's GPUImageSketchFilter: dark Sobel edges of the luminance on white.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSketchFilter extends GPUImageFilter {

    /**
     * Per-pixel CPU loop; GPUImage's own filter runs as an OpenGL fragment shader.
     */
    @Override
    int[] process(int[] p, int w, int h) {
        int[] o = new int[p.length];
        for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
            float tl = lumAt(p, w, h, x - 1, y - 1), t = lumAt(p, w, h, x, y - 1), tr = lumAt(p, w, h, x + 1, y - 1);
            float l = lumAt(p, w, h, x - 1, y), r = lumAt(p, w, h, x + 1, y);
            float bl = lumAt(p, w, h, x - 1, y + 1), b = lumAt(p, w, h, x, y + 1), br = lumAt(p, w, h, x + 1, y + 1);
            float gx = tr + 2 * r + br - tl - 2 * l - bl, gy = bl + 2 * b + br - tl - 2 * t - tr;
            float v = 1 - (float) Math.hypot(gx, gy);
            o[i] = pack(p[i], v, v, v);
        }
        return o;
    }
}
