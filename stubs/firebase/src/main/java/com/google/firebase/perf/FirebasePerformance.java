// Stand-in for com.google.firebase.perf.FirebasePerformance. Version 22.0.5 is served, but its own
// dependencies conflict (datastore), and it needs firebase-config, firebase-common 22, dagger, protobuf
// and OkHttp 4. This one makes traces that time themselves and write their durations to the log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {}

    public static FirebasePerformance getInstance() { return INSTANCE; }

    public Trace newTrace(String traceName) { return new Trace(traceName); }
}
