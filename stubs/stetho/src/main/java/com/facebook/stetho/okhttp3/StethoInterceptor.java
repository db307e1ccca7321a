// Stands in for com.facebook.stetho.okhttp3.StethoInterceptor (stetho-okhttp3 1.5, not served
// here). The real one reports each network exchange to a DevTools client; with none attached it
// is a pass-through: the request goes on unchanged and its response comes back unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
