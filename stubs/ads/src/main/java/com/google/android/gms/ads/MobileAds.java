// Stands in for com.google.android.gms.ads.MobileAds (Google Mobile Ads: the served 25.x needs
// play-services-ads-api, which is not served, and 19.0.1 has no Ad Manager API). This stand-in has
// no ad server: it only records that the app initialised it; every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
