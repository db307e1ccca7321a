// Stand-in helper (no Firebase counterpart): Firebase calls the app's listeners on the main thread.
package com.google.firebase.standin;

import android.os.Handler;
import android.os.Looper;

public final class Main {
    private static Handler handler;

    private Main() {}

    public static synchronized void post(Runnable r) {
        // Made on first use: a Robolectric run has a new main looper for each test.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }
}
