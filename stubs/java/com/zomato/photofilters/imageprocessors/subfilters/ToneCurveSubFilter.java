// Stand-in for zomato photofilters' ToneCurveSubFilter: a smooth curve through the knots, first for all channels, then per channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;

public class ToneCurveSubFilter extends ChannelSubFilter {
    private final Point[] rgb, red, green, blue;

    /** Each knot array maps input to output levels on 0..255; null or fewer than two knots leaves that curve straight. */
    public ToneCurveSubFilter(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
        this.rgb = rgb;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    void tables(int[] r, int[] g, int[] b) {
        int[] all = curve(rgb), cr = curve(red), cg = curve(green), cb = curve(blue);
        for (int i = 0; i < 256; i++) {
            r[i] = cr[all[i]];
            g[i] = cg[all[i]];
            b[i] = cb[all[i]];
        }
    }

    /** Natural cubic spline through the knots (sorted by x), flat beyond the end knots. */
    static int[] curve(Point[] k) {
        int[] t = new int[256];
        int n = k == null ? 0 : k.length;
        if (n < 2) {
            for (int i = 0; i < 256; i++) t[i] = i;
            return t;
        }
        double[] x = new double[n], y = new double[n], m = new double[n], hs = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = k[i].x;
            y[i] = k[i].y;
        }
        for (int i = 0; i < n - 1; i++) hs[i] = Math.max(x[i + 1] - x[i], 1e-6);
        // Second derivatives from the tridiagonal system, m[0] = m[n-1] = 0.
        double[] c = new double[n], d = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double a = hs[i - 1], bb = 2 * (hs[i - 1] + hs[i]), cc = hs[i];
            double rhs = 6 * ((y[i + 1] - y[i]) / hs[i] - (y[i] - y[i - 1]) / hs[i - 1]);
            double den = bb - a * c[i - 1];
            c[i] = cc / den;
            d[i] = (rhs - a * d[i - 1]) / den;
        }
        for (int i = n - 2; i >= 1; i--) m[i] = d[i] - c[i] * m[i + 1];
        for (int v = 0; v < 256; v++) {
            double out;
            if (v <= x[0]) out = y[0];
            else if (v >= x[n - 1]) out = y[n - 1];
            else {
                int i = 0;
                while (v > x[i + 1]) i++;
                double h = hs[i], A = (x[i + 1] - v) / h, B = (v - x[i]) / h;
                out = A * y[i] + B * y[i + 1] + ((A * A * A - A) * m[i] + (B * B * B - B) * m[i + 1]) * h * h / 6;
            }
            t[v] = clamp(out);
        }
        return t;
    }
}
