// Stand-in for Firebase's FirebaseMessaging: the topic-name pattern, the shared instance and its instance id.
package com.google.firebase.messaging;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Pattern;

public class FirebaseMessaging {
    /** Allowed topic names. */
    public static final Pattern b = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    /** The shared instance, made lazily by its users. */
    public static FirebaseMessaging c;
    public final FirebaseInstanceId a;

    public FirebaseMessaging(FirebaseInstanceId instanceId) {
        this.a = instanceId;
    }
}
