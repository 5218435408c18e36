// Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android:gpuimage): applies the current filter on the CPU instead of OpenGL.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    /** The renderer, which takes filter changes queued with d(Runnable). */
    public GPUImageRenderer a;
    /** The current filter. */
    public GPUImageFilter b;

    public GPUImage(Context context) {
        b = new GPUImageFilter();
        a = new GPUImageRenderer(b);
    }

    /** getBitmapWithFilterApplied: a new bitmap of the input's size with the current filter applied. */
    public Bitmap a(Bitmap bitmap) {
        a.runPending();
        return b.apply(bitmap);
    }
}
