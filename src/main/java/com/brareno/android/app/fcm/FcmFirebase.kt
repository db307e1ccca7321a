/*
 * Suspending topic subscribe and unsubscribe calls, each returning a FirebaseTaskResult.
 */
package com.brareno.android.app.fcm

interface FcmFirebase {
    suspend fun subscribeToTopic(topic: String): FirebaseTaskResult
    suspend fun unsubscribeToTopic(topic: String): FirebaseTaskResult
}
