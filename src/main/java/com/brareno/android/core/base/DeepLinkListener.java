package com.brareno.android.core.base;

import android.net.Uri;

/**
 * Listener for intercepting a deep link.
 */
public interface DeepLinkListener {
    /**
     * The void return gives the caller no way to learn whether the link was handled.
     */
    void onInterceptDeepLink(Uri deeplink);
}
