// Stand-in for the OneSignal push SDK: keeps its settings; no push service exists here, so no notification arrives.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum LOG_LEVEL { NONE, WARN, DEBUG, VERBOSE }

    /** Receives opened notifications. */
    public interface OSNotificationOpenedHandler {
    }

    /** Log level for logcat. */
    public static LOG_LEVEL g = LOG_LEVEL.WARN;
    /** Log level for on-screen alerts. */
    public static LOG_LEVEL f = LOG_LEVEL.NONE;
    public static OSNotificationOpenedHandler n;
    /** True once both a context and an app id are set. */
    public static boolean o;
    private static Context appContext;
    private static String appId;

    /** initWithContext(Context). */
    public static void C(Context context) {
        appContext = context.getApplicationContext();
        log("initWithContext");
        updateInitDone();
    }

    /** setAppId(String). */
    public static void S(String id) {
        appId = id;
        log("setAppId " + id);
        updateInitDone();
    }

    /** fireCallbackForOpenedNotifications(): no notification is ever opened here, so none is pending. */
    public static void i() {
        log("no opened notifications pending for " + n);
    }

    private static void updateInitDone() {
        o = appContext != null && appId != null && !appId.isEmpty();
    }

    private static void log(String message) {
        if (g.compareTo(LOG_LEVEL.DEBUG) >= 0) {
            Log.d("OneSignal", message);
        }
    }
}
