// Stand-in for Firebase's FirebaseMessagingService: an unbound Service whose callbacks a caller invokes.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** Called when a new registration token is issued. */
    public void onNewToken(String token) {
    }

    /** Called with each push message a caller hands to the service. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
