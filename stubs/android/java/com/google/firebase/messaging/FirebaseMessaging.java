/*
 * Stand-in for Firebase Cloud Messaging (not served): the called members only. Subscribing
 * succeeds; no messages arrive, as there is no messaging server behind it.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /**
     * Needs no initialised FirebaseApp here, unlike Firebase, which throws without one.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Task.completed(null);
    }
}
