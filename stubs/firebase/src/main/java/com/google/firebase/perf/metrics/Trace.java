// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance, see FirebasePerformance).
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) { this.name = name; }

    public void start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt >= 0) Log.i("FirebasePerformance", "trace " + name + " took " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
        // Unlike Firebase's Trace, a stopped trace here can restart.
        startedAt = -1;
    }
}
