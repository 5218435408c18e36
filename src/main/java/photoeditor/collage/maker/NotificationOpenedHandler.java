/*
 * Holds the Context given to a OneSignal notification-opened handler in a public field.
 */
package photoeditor.collage.maker;

import android.content.Context;

import com.onesignal.OneSignal;

public class NotificationOpenedHandler implements
        OneSignal.OSNotificationOpenedHandler {

    public Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

}
