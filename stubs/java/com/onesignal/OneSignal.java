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
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    /** True once both a context and an app id are set. */
    public static boolean initDone;
    private static Context appContext;
    private static String appId;

    /** Only the logcat level matters: no alert is ever shown here. */
    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
        logCatLevel = inLogCatLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        log("initWithContext");
        updateInitDone();
    }

    public static void setAppId(String id) {
        appId = id;
        log("setAppId " + id);
        updateInitDone();
    }

    /** Keeps the handler; once initialised, hands it the opened notifications still pending. */
    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
        if (initDone) {
            fireCallbackForOpenedNotifications();
        }
    }

    /** No notification is ever opened here, so none is pending. */
    private static void fireCallbackForOpenedNotifications() {
        log("no opened notifications pending for " + notificationOpenedHandler);
    }

    private static void updateInitDone() {
        initDone = appContext != null && appId != null && !appId.isEmpty();
    }

    private static void log(String message) {
        if (logCatLevel.compareTo(LOG_LEVEL.DEBUG) >= 0) {
            Log.d("OneSignal", message);
        }
    }
}
