// Stand-in for GPUImage's GPUImageRenderer: holds the drawn filter and runs the tasks queued for the next draw.
package jp.co.cyberagent.android.gpuimage;

import java.util.ArrayDeque;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageRenderer {
    GPUImageFilter filter;
    private final ArrayDeque<Runnable> onDraw = new ArrayDeque<>();

    public GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** runOnDraw: queues a task for the next draw. */
    public void d(Runnable runnable) {
        synchronized (onDraw) {
            onDraw.add(runnable);
        }
    }

    /** Runs the queued tasks, as a draw does before it renders. */
    void runPending() {
        while (true) {
            Runnable r;
            synchronized (onDraw) {
                r = onDraw.poll();
            }
            if (r == null) return;
            r.run();
        }
    }
}
