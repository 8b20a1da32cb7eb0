/*
 * Stand-in for Firebase Crashlytics (not served): the called members only. It keeps the user id
 * and custom keys that crash reports would carry; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    public String userId;

    public final Map<String, String> customKeys = new LinkedHashMap<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
