/*
 * Singleton ad view cache for team chat, tagged with its class name.
 */
package com.brareno.android.app.messaging.chat

import com.brareno.android.app.ads.AdViewCache

object TeamChatAdViewCache : AdViewCache() {
    override var classTag: String = this::class.java.simpleName
}
