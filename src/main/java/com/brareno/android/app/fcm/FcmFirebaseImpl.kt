/*
 * Implements FcmFirebase by calling FirebaseMessaging topic subscribe or unsubscribe, passing each
 * task through blockUntilComplete and copying its success flag and exception into a
 * FirebaseTaskResult for the caller.
 */
package com.brareno.android.app.fcm

import com.google.firebase.messaging.FirebaseMessaging
import com.brareno.android.core.utils.extensions.blockUntilComplete

class FcmFirebaseImpl: FcmFirebase {
    override suspend fun subscribeToTopic(topic: String): FirebaseTaskResult =
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .blockUntilComplete().let { FirebaseTaskResult(it.isSuccessful, it.exception) }

    override suspend fun unsubscribeToTopic(topic: String): FirebaseTaskResult =
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .blockUntilComplete().let { FirebaseTaskResult(it.isSuccessful, it.exception) }
}
