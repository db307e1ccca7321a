// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance, see
// FirebasePerformance): runs the OkHttp call and writes its URL, status and duration to the log.
package com.google.firebase.perf.network;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private static final String TAG = "FirebasePerformance";

    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        // A throwing execute is not logged here, whereas Firebase Performance still records the
        // failed request before rethrowing.
        Response response = call.execute();
        log(call, response.code(), start);
        return response;
    }

    public static void enqueue(Call call, Callback callback) {
        long start = SystemClock.elapsedRealtime();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                log(c, -1, start);
                callback.onFailure(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                log(c, response.code(), start);
                callback.onResponse(c, response);
            }
        });
    }

    private static void log(Call call, int code, long start) {
        Log.i(TAG, "network " + call.request().method() + " " + call.request().url() + " -> " + code + " in " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
