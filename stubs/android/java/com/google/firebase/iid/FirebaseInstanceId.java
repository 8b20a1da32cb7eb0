/*
 * Stand-in for Firebase Instance ID (not served): the called members only. The token is made on
 * this device, as there is no messaging server behind it.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    /**
     * Needs no initialised FirebaseApp here, unlike Firebase, which throws without one.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.completed(() -> token);
    }
}
