/*
 * Provides one app-wide ad view cache for the chat page, tagged with its class name.
 */
package com.brareno.android.app.messaging.chatchannels

import android.annotation.SuppressLint
import com.brareno.android.app.ads.AdViewCache

@SuppressLint("StaticFieldLeak")
object ChatPageAdViewCache : AdViewCache() {
    override var classTag: String = this::class.java.simpleName
}
