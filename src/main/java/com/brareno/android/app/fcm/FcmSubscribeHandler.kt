/*
 * One call sends a topic subscription change; two others suspend.
 */
package com.brareno.android.app.fcm

interface FcmSubscribeHandler {
    fun sendSubscription(topic: String, shouldSubscribe: Boolean)
    suspend fun resubscribeToTopics()
    suspend fun startupBlockingQueue()
}
