/*
 * Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase.perf, not usable without
 * a Firebase project): runs the call with OkHttp itself and records no trace.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
