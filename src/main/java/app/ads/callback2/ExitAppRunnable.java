/*
 * Shuts the app down when run by requesting garbage collection, finishing every activity in the
 * stored activity's task affinity, then ending the process.
 */
package app.ads.callback2;

import java.util.Objects;

import photoeditor.collage.maker.activity.ExitActivity;

public final class ExitAppRunnable implements Runnable {
    public final ExitActivity activity;
    
    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        System.gc();
        activity.finishAffinity();
        // Status 0 ends the whole process, not only the finished activities.
        System.exit(0);
    }
    
    public ExitAppRunnable(ExitActivity activity) {
        this.activity = activity;
    }
}
