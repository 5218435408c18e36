// Stand-in for GPUImage's GPUImageFilter: the base filter, run on the CPU over the pixels; the base itself passes colours through.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {

    /** A new bitmap of the input's size with this filter applied. */
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        int[] o = process(p, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(o, 0, w, 0, 0, w, h);
        return out;
    }

    /** Runs color() on every pixel, with channels and position in 0..1; area filters override this. */
    int[] process(int[] p, int w, int h) {
        int[] o = new int[p.length];
        float[] c = new float[3];
        for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
            c[0] = ((p[i] >> 16) & 0xff) / 255f;
            c[1] = ((p[i] >> 8) & 0xff) / 255f;
            c[2] = (p[i] & 0xff) / 255f;
            color(c, (x + 0.5f) / w, (y + 0.5f) / h);
            o[i] = pack(p[i], c[0], c[1], c[2]);
        }
        return o;
    }

    /** Changes one pixel's colour in place. */
    void color(float[] c, float x, float y) {
    }

    static float lum(float r, float g, float b) {
        return 0.2125f * r + 0.7154f * g + 0.0721f * b;
    }

    /** The colour (r, g, b) in 0..1, clamped, with the alpha of p. */
    static int pack(int p, float r, float g, float b) {
        return (p & 0xff000000) | to255(r) << 16 | to255(g) << 8 | to255(b);
    }

    static int to255(float v) {
        return v <= 0 ? 0 : v >= 1 ? 255 : Math.round(v * 255);
    }

    /** The pixel at (x, y), coordinates clamped to the edges. */
    static int at(int[] p, int w, int h, int x, int y) {
        return p[Math.min(h - 1, Math.max(0, y)) * w + Math.min(w - 1, Math.max(0, x))];
    }

    /** Luminance in 0..1 of the pixel at (x, y), coordinates clamped to the edges. */
    static float lumAt(int[] p, int w, int h, int x, int y) {
        int c = at(p, w, h, x, y);
        return lum(((c >> 16) & 0xff) / 255f, ((c >> 8) & 0xff) / 255f, (c & 0xff) / 255f);
    }

    /** 3x3 convolution of the colour channels (weights row by row). */
    static int[] convolve(int[] p, int w, int h, float[] k) {
        int[] o = new int[p.length];
        for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
            float r = 0, g = 0, b = 0;
            for (int j = 0; j < 9; j++) {
                int c = at(p, w, h, x + j % 3 - 1, y + j / 3 - 1);
                r += k[j] * ((c >> 16) & 0xff);
                g += k[j] * ((c >> 8) & 0xff);
                b += k[j] * (c & 0xff);
            }
            o[i] = pack(p[i], r / 255, g / 255, b / 255);
        }
        return o;
    }
}
