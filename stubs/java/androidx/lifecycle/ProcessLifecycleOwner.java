// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (AndroidX lifecycle-process, AAR only): the lifecycle of the whole app process.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The process is created with the app; it is started when its first activity
 * starts (ON_START each time the app comes to the foreground) and stopped 700 ms after its last activity stops,
 * so an activity that is recreated at once does not count as leaving. Activities are counted through the
 * application's activity callbacks, registered as soon as the application is known.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    static final long STOP_DELAY = 700;

    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            attach();
            super.addObserver(observer);
        }
    };

    Application application;
    int started;
    boolean stopPending;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable stop = () -> {
        stopPending = false;
        mRegistry.handle(Lifecycle.Event.ON_STOP);
    };
    final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                if (stopPending) {
                    stopPending = false;
                    handler.removeCallbacks(stop);
                } else {
                    mRegistry.handle(Lifecycle.Event.ON_START);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (started > 0 && --started == 0) {
                stopPending = true;
                handler.postDelayed(stop, STOP_DELAY);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ProcessLifecycleOwner() {
        attach();
    }

    /** The owner of the whole process's lifecycle. */
    public static LifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /** Follows the running application; a new one (a new process in a test run) starts from a created process. */
    void attach() {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The running application cannot be found", e);
        }
        if (current == null || current == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            handler.removeCallbacks(stop);
            mRegistry.observers.clear();
        }
        application = current;
        started = 0;
        stopPending = false;
        mRegistry.state = Lifecycle.State.INITIALIZED;
        mRegistry.handle(Lifecycle.Event.ON_CREATE);
        current.registerActivityLifecycleCallbacks(callbacks);
    }
}
