/*
 * Network interceptor that sets the User-Agent header on every request, replacing any existing
 * value. The value is the string given to the constructor, usually built by getUserAgent from the
 * app's package info and the device build fields.
 */
package com.brareno.android.core.api.okhttp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private static final String DEFAULT_USER_AGENT = "Mobile App/Unknown Version (Android)";

    private String mUserAgent;

    public UserAgentInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    public static String getUserAgent(Context context) {
        // Returned as is when context is null, package info is null, or the package lookup throws.
        String UA = DEFAULT_USER_AGENT;

        if (context != null) {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    // For example, package "pkg" at version "1.0" on Android 12 gives "pkg/1.0
                    // (brand; model; Android 12 - 31)".
                    UA = String.format(Locale.US, "%s/%s (%s; %s; Android %s - %d)",
                            packageInfo.packageName,
                            packageInfo.versionName,
                            Build.BRAND,
                            Build.MODEL,
                            Build.VERSION.RELEASE,
                            Build.VERSION.SDK_INT);
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                // Unable to retrieve versionName and packageName, just return DEFAULT_USER_AGENT
            }
        }

        return UA;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request newRequest = chain.request();

        // A null constructor argument is replaced by the default on first use and kept in the
        // field from then on.
        if (mUserAgent == null) {
            mUserAgent = DEFAULT_USER_AGENT;
        }

        // header() replaces any User-Agent already on the request instead of adding a second one.
        newRequest = newRequest.newBuilder().header("User-Agent", mUserAgent).build();

        return chain.proceed(newRequest);
    }
}
