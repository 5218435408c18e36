// Stand-in for GPUImage's GPUImageRenderer$3: the setFilter task that makes the renderer draw with a new filter.
package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageRenderer$3 implements Runnable {
    private final GPUImageRenderer renderer;
    private final GPUImageFilter filter;

    public GPUImageRenderer$3(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
