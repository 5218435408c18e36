// Stand-in for GPUImage's GPUImageGaussianBlurFilter: a separable Gaussian blur.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * CPU blur, fixed sigma 3 (radius ceil 7.5 = 8, edges clamped); the library blurs on OpenGL with
 * an adjustable size.
 */
public class GPUImageGaussianBlurFilter extends GPUImageFilter {

    private final float sigma = 3f;

    @Override
    int[] process(int[] p, int w, int h) {
        int r = (int) Math.ceil(sigma * 2.5);
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int j = -r; j <= r; j++) sum += k[j + r] = (float) Math.exp(-j * j / (2 * sigma * sigma));
        for (int j = 0; j < k.length; j++) k[j] /= sum;
        int[] t = new int[p.length], o = new int[p.length];
        for (int pass = 0; pass < 2; pass++) {
            int[] in = pass == 0 ? p : t, out = pass == 0 ? t : o;
            for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
                float cr = 0, cg = 0, cb = 0;
                for (int j = -r; j <= r; j++) {
                    int c = pass == 0 ? at(in, w, h, x + j, y) : at(in, w, h, x, y + j);
                    float wgt = k[j + r];
                    cr += wgt * ((c >> 16) & 0xff);
                    cg += wgt * ((c >> 8) & 0xff);
                    cb += wgt * (c & 0xff);
                }
                out[i] = pack(in[i], cr / 255, cg / 255, cb / 255);
            }
        }
        return o;
    }
}
