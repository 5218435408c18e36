// Stand-in for GPUImage's GPUImageRGBFilter: each channel multiplied by its own factor.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageRGBFilter extends GPUImageFilter {

    private final float red, green, blue;

    public GPUImageRGBFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    void color(float[] c, float x, float y) {
        c[0] *= red;
        c[1] *= green;
        c[2] *= blue;
    }
}
