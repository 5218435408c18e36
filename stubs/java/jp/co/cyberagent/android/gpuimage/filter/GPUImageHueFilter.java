// Stand-in for GPUImage's GPUImageHueFilter: the hue turned by the given angle in degrees (rotation of the chroma in YIQ space).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {

    /** Cosine and sine of the hue angle. */
    private final double cos, sin;

    public GPUImageHueFilter(float hue) {
        double a = Math.toRadians(hue);
        this.cos = Math.cos(a);
        this.sin = Math.sin(a);
    }

    @Override
    void color(float[] c, float x, float y) {
        float yy = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
        float i = 0.596f * c[0] - 0.274f * c[1] - 0.322f * c[2];
        float q = 0.211f * c[0] - 0.523f * c[1] + 0.312f * c[2];
        float i2 = (float) (i * cos - q * sin), q2 = (float) (i * sin + q * cos);
        c[0] = yy + 0.956f * i2 + 0.621f * q2;
        c[1] = yy - 0.272f * i2 - 0.647f * q2;
        c[2] = yy - 1.106f * i2 + 1.703f * q2;
    }
}
