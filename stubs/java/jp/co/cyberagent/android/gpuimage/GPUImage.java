// Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android:gpuimage): applies the current filter on the CPU instead of OpenGL.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    /** The current filter. */
    private GPUImageFilter filter;

    public GPUImage(Context context) {
        filter = new GPUImageFilter();
    }

    /** Sets the filter that later getBitmapWithFilterApplied calls apply. */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** A new bitmap of the input's size with the current filter applied. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.apply(bitmap);
    }
}
