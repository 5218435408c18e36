// Stand-in for alhazmy13's ImageFilter library (net.alhazmy13.imagefilter): each filter computed on the CPU from the input's pixels.
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;

public class ImageFilter {

    public enum Filter {
        GRAY, GOTHAM, RELIEF, AVERAGE_BLUR, OIL, NEON, PIXELATE, TV, INVERT, BLOCK, OLD, SHARPEN,
        LIGHT, LOMO, HDR, GAUSSIAN_BLUR, SOFT_GLOW, SKETCH, MOTION_BLUR
    }

    /** Returns a new bitmap of the input's size with the filter applied; the input is left as it is. No filter here takes options. */
    public static Bitmap applyFilter(Bitmap src, Filter filter, Object... options) {
        // Filters run here in Java over an int array, whereas the library hands the pixels to
        // native code through JNI.
        int w = src.getWidth(), h = src.getHeight();
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        int[] o = new int[p.length];
        int cx = w / 2, cy = h / 2;
        double maxD = Math.max(1, Math.hypot(cx, cy));
        // Sizes such as the blur radius and pixel block are fixed here, while the library's
        // filters take such values from the options.
        switch (filter) {
            case AVERAGE_BLUR:
                o = box(box(p, w, h, 2, true), w, h, 2, false);
                break;
            case GAUSSIAN_BLUR:
                o = gauss(p, w, h, 2);
                break;
            case MOTION_BLUR:
                o = box(p, w, h, Math.max(3, w / 40), true);
                break;
            case SHARPEN:
                o = kernel(p, w, h, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 0);
                break;
            case RELIEF:
                o = kernel(p, w, h, new float[]{-1, 0, 0, 0, 0, 0, 0, 0, 1}, 128);
                break;
            case NEON:
                o = sobel(p, w, h);
                break;
            case OIL:
                o = oil(p, w, h, 2, 16);
                break;
            case PIXELATE: {
                int s = Math.max(2, Math.min(w, h) / 40);
                for (int by = 0; by < h; by += s) for (int bx = 0; bx < w; bx += s) {
                    int n = 0, r = 0, g = 0, b = 0;
                    for (int y = by; y < Math.min(h, by + s); y++) for (int x = bx; x < Math.min(w, bx + s); x++, n++) {
                        int c = p[y * w + x];
                        r += R(c); g += G(c); b += B(c);
                    }
                    for (int y = by; y < Math.min(h, by + s); y++) for (int x = bx; x < Math.min(w, bx + s); x++)
                        o[y * w + x] = argb(p[y * w + x], r / n, g / n, b / n);
                }
                break;
            }
            case HDR: {
                // Local contrast: each pixel is pushed away from its blurred surroundings.
                int[] bl = gauss(p, w, h, 4);
                for (int i = 0; i < p.length; i++) {
                    int c = p[i], s = bl[i];
                    o[i] = argb(c, R(c) + 1.5 * (R(c) - R(s)) + 10, G(c) + 1.5 * (G(c) - G(s)) + 10, B(c) + 1.5 * (B(c) - B(s)) + 10);
                }
                break;
            }
            case SOFT_GLOW: {
                // Screen blend of the picture with its blurred copy.
                int[] bl = gauss(p, w, h, 3);
                for (int i = 0; i < p.length; i++) {
                    int c = p[i], s = bl[i];
                    o[i] = argb(c, screen(R(c), R(s)), screen(G(c), G(s)), screen(B(c), B(s)));
                }
                break;
            }
            case SKETCH: {
                // Pencil sketch: grey, colour-dodged with its blurred negative.
                int[] inv = new int[p.length];
                for (int i = 0; i < p.length; i++) {
                    int l = 255 - lum(p[i]);
                    inv[i] = argb(p[i], l, l, l);
                }
                int[] bl = gauss(inv, w, h, 2);
                for (int i = 0; i < p.length; i++) {
                    int l = lum(p[i]), s = B(bl[i]);
                    int v = s >= 255 ? 255 : Math.min(255, l * 255 / (255 - s));
                    o[i] = argb(p[i], v - 20, v - 20, v - 20);
                }
                break;
            }
            default:
                for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
                    int c = p[i], r = R(c), g = G(c), b = B(c), l = lum(c);
                    switch (filter) {
                        case GRAY:
                            o[i] = argb(c, l, l, l);
                            break;
                        case INVERT:
                            o[i] = argb(c, 255 - r, 255 - g, 255 - b);
                            break;
                        case BLOCK:
                            o[i] = l >= 128 ? c | 0xffffff : c & 0xff000000;
                            break;
                        case GOTHAM:
                            // Cold, washed out and hard: mostly grey, blue lifted, contrast raised.
                            o[i] = argb(c, 1.4 * (0.3 * r + 0.7 * l - 128) + 118, 1.4 * (0.3 * g + 0.7 * l - 128) + 128, 1.4 * (0.3 * b + 0.7 * l - 128) + 150);
                            break;
                        case OLD:
                            // Sepia, then faded towards paper.
                            o[i] = argb(c, 0.8 * (0.393 * r + 0.769 * g + 0.189 * b) + 40, 0.8 * (0.349 * r + 0.686 * g + 0.168 * b) + 35, 0.8 * (0.272 * r + 0.534 * g + 0.131 * b) + 20);
                            break;
                        case TV: {
                            // Scan lines and a faint colour fringe per column.
                            double f = y % 3 == 2 ? 0.35 : 1.0;
                            int col = x % 3;
                            o[i] = argb(c, f * (col == 0 ? r * 1.2 : r * 0.85), f * (col == 1 ? g * 1.2 : g * 0.85), f * (col == 2 ? b * 1.2 : b * 0.85));
                            break;
                        }
                        case LIGHT: {
                            // A light spot in the middle fading out towards the corners.
                            double d = Math.hypot(x - cx, y - cy) / maxD;
                            double add = 120 * Math.max(0, 1 - d * 1.4);
                            o[i] = argb(c, r + add, g + add, b + add);
                            break;
                        }
                        case LOMO: {
                            // Saturated and contrasty with dark corners.
                            double d = Math.hypot(x - cx, y - cy) / maxD;
                            double v = 1 - 0.75 * d * d;
                            o[i] = argb(c, v * (1.2 * (l + 1.6 * (r - l) - 128) + 128), v * (1.2 * (l + 1.6 * (g - l) - 128) + 128), v * (1.2 * (l + 1.6 * (b - l) - 128) + 128));
                            break;
                        }
                        default:
                            o[i] = c;
                    }
                }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(o, 0, w, 0, 0, w, h);
        return out;
    }

    static int R(int c) {
        return (c >> 16) & 0xff;
    }

    static int G(int c) {
        return (c >> 8) & 0xff;
    }

    static int B(int c) {
        return c & 0xff;
    }

    static int lum(int c) {
        return (299 * R(c) + 587 * G(c) + 114 * B(c)) / 1000;
    }

    static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    /** The colour (r, g, b) with the alpha of c. */
    static int argb(int c, double r, double g, double b) {
        return (c & 0xff000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    static int screen(int a, int b) {
        return 255 - (255 - a) * (255 - b) / 255;
    }

    /** Pixel at (x, y) with coordinates clamped to the edges. */
    static int at(int[] p, int w, int h, int x, int y) {
        return p[Math.min(h - 1, Math.max(0, y)) * w + Math.min(w - 1, Math.max(0, x))];
    }

    /** One-dimensional weighted pass along rows or columns. */
    static int[] pass(int[] p, int w, int h, float[] k, boolean horizontal) {
        int[] o = new int[p.length];
        int r = k.length / 2;
        for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
            double sr = 0, sg = 0, sb = 0;
            for (int j = -r; j <= r; j++) {
                int c = horizontal ? at(p, w, h, x + j, y) : at(p, w, h, x, y + j);
                sr += k[j + r] * R(c); sg += k[j + r] * G(c); sb += k[j + r] * B(c);
            }
            o[i] = argb(p[i], sr + 0.5, sg + 0.5, sb + 0.5);
        }
        return o;
    }

    static int[] box(int[] p, int w, int h, int r, boolean horizontal) {
        float[] k = new float[2 * r + 1];
        java.util.Arrays.fill(k, 1f / k.length);
        return pass(p, w, h, k, horizontal);
    }

    static int[] gauss(int[] p, int w, int h, float sigma) {
        int r = (int) Math.ceil(sigma * 2.5);
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int j = -r; j <= r; j++) sum += k[j + r] = (float) Math.exp(-j * j / (2 * sigma * sigma));
        for (int j = 0; j < k.length; j++) k[j] /= sum;
        return pass(pass(p, w, h, k, true), w, h, k, false);
    }

    /** 3x3 convolution of the colour channels plus an offset. */
    static int[] kernel(int[] p, int w, int h, float[] k, int offset) {
        int[] o = new int[p.length];
        for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
            double sr = offset, sg = offset, sb = offset;
            for (int j = 0; j < 9; j++) {
                if (k[j] == 0) continue;
                int c = at(p, w, h, x + j % 3 - 1, y + j / 3 - 1);
                sr += k[j] * R(c); sg += k[j] * G(c); sb += k[j] * B(c);
            }
            o[i] = argb(p[i], sr, sg, sb);
        }
        return o;
    }

    /** Glowing colour edges on black: the Sobel gradient of each channel, doubled. */
    static int[] sobel(int[] p, int w, int h) {
        int[] o = new int[p.length];
        int[] gx = {-1, 0, 1, -2, 0, 2, -1, 0, 1}, gy = {-1, -2, -1, 0, 0, 0, 1, 2, 1};
        for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
            double[] sx = new double[3], sy = new double[3];
            for (int j = 0; j < 9; j++) {
                int c = at(p, w, h, x + j % 3 - 1, y + j / 3 - 1);
                int[] ch = {R(c), G(c), B(c)};
                for (int q = 0; q < 3; q++) {
                    sx[q] += gx[j] * ch[q];
                    sy[q] += gy[j] * ch[q];
                }
            }
            o[i] = argb(p[i], 2 * Math.hypot(sx[0], sy[0]), 2 * Math.hypot(sx[1], sy[1]), 2 * Math.hypot(sx[2], sy[2]));
        }
        return o;
    }

    /** Oil paint: each pixel takes the mean colour of the most common brightness level around it. */
    static int[] oil(int[] p, int w, int h, int r, int levels) {
        int[] o = new int[p.length];
        for (int y = 0, i = 0; y < h; y++) for (int x = 0; x < w; x++, i++) {
            int[] n = new int[levels], sr = new int[levels], sg = new int[levels], sb = new int[levels];
            for (int dy = -r; dy <= r; dy++) for (int dx = -r; dx <= r; dx++) {
                int c = at(p, w, h, x + dx, y + dy), l = lum(c) * levels / 256;
                n[l]++; sr[l] += R(c); sg[l] += G(c); sb[l] += B(c);
            }
            int best = 0;
            for (int l = 1; l < levels; l++) if (n[l] > n[best]) best = l;
            // Quantised to a few levels per channel, which gives the flat daubs of paint.
            o[i] = argb(p[i], sr[best] / n[best] / 32 * 32 + 16, sg[best] / n[best] / 32 * 32 + 16, sb[best] / n[best] / 32 * 32 + 16);
        }
        return o;
    }
}
