// Stand-in for Firebase's FirebaseInstanceId (firebase-iid): queues topic operations and applies them on sync.
package com.google.firebase.iid;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    /** Pending topic operations: "S!topic" subscribes, "U!topic" unsubscribes. */
    public final TopicQueue f = new TopicQueue();
    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Syncs the queued topic operations. With no push server here, they apply locally. */
    public synchronized void o() {
        for (String op : f.drain()) {
            String topic = op.substring(2);
            if (op.startsWith("S!")) {
                topics.add(topic);
            } else if (op.startsWith("U!")) {
                topics.remove(topic);
            }
            Log.d("FirebaseInstanceId", "topic operation " + op + ", topics now " + topics);
        }
    }

    public static class TopicQueue {
        private final List<String> pending = new ArrayList<>();

        /** Adds an operation to the queue. */
        public synchronized void a(String operation) {
            pending.add(operation);
        }

        synchronized List<String> drain() {
            List<String> ops = new ArrayList<>(pending);
            pending.clear();
            return ops;
        }
    }
}
