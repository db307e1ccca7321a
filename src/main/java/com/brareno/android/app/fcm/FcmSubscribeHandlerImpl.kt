/*
 * Keeps Firebase topic subscriptions in step with a locally persisted topic set. sendSubscription
 * pushes subscribe or unsubscribe requests onto an unlimited channel. startupBlockingQueue drains
 * that channel one request at a time and must be running for any request to take effect. The local
 * store changes only after Firebase reports success. resubscribeToTopics clears the store and
 * re-queues every stored topic, marking each in resubscribing so a failed retry is stored again.
 */
package com.brareno.android.app.fcm

import com.brareno.android.core.di.CoroutineConfig
import com.brareno.android.utils.logging.SNLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.ConcurrentHashMap

/**
 * Ensures the app is always subscribed to the correct topics on Firebase
 */
class FcmSubscribeHandlerImpl : FcmSubscribeHandler, KoinComponent {

    private val fcmFirebase: FcmFirebase by inject()
    private val persistManager: FcmPersistManager by inject()
    private val coroutineConfig: CoroutineConfig by inject()
    private val subscribeQueue: Channel<Pair<String, Boolean>> = Channel(Channel.UNLIMITED)
    private val applicationScope: CoroutineScope by inject()
    /** Topics that resubscribeToTopics cleared and sent again, until their request is handled. */
    private val resubscribing = ConcurrentHashMap.newKeySet<String>()

    companion object {
        private val TAG = FcmSubscribeHandlerImpl::class.java.simpleName
    }

    /**
     * Will resubscribe to all local topics that already exist.
     */
    override suspend fun resubscribeToTopics() {
        val currentTopics = persistManager.getSubscribedTopics()
        // Topics are marked before the store is cleared, so firebaseSubscribeToTopic can tell them
        // from new topics; clearing makes hasSubscription false, so each one really reaches
        // Firebase.
        resubscribing.addAll(currentTopics)
        persistManager.clearSubscribes()
        currentTopics.forEach {
            sendSubscription(it, true)
        }

    }

    override fun sendSubscription(topic: String, shouldSubscribe: Boolean) {
        // Each request is sent from its own coroutine, so sendSubscription never suspends, but
        // separate calls are not guaranteed to arrive in call order.
        applicationScope.launch {
            subscribeQueue.send(Pair(topic, shouldSubscribe))
        }
    }

    suspend override fun startupBlockingQueue() {
        // This loop only ends if the channel is closed, which this class never does, so the caller
        // stays suspended here.
        for ((topic, shouldSubscribe) in subscribeQueue) {
            if (shouldSubscribe) {
                firebaseSubscribeToTopic(topic)
            } else {
                firebaseUnsubscribeFromTopic(topic)
            }
        }
    }

    private suspend fun firebaseUnsubscribeFromTopic(topic: String) {
        SNLog.d(TAG, "Attempting to unsubscribe from topic $topic")

        val firebaseResult = fcmFirebase.unsubscribeToTopic(topic)
        // On failure the topic stays stored, so a later unsubscribe request retries it.
        if (!firebaseResult.isSuccessful) {
            SNLog.e(TAG, "Failed to unsubscribe from topic $topic")
            return
        } else {
            persistManager.removeSubscription(topic)
            println("removed topic -> $topic")
            SNLog.d(TAG, "Successfully unsubscribed from topic $topic")
        }
    }

    private suspend fun firebaseSubscribeToTopic(topic: String) {
        // The mark is removed before the early return, so it never outlives this request. For
        // example, stored "a" is cleared, then its subscribe fails: wasStored is true and "a" is
        // stored again.
        val wasStored = resubscribing.remove(topic)
        val hasSaved = withContext(coroutineConfig.bgDispatcher) {
            persistManager.hasSubscription(topic)
        }

        if (hasSaved) {
            // No need to save if already saved locally
            return
        }

        SNLog.v(TAG, "Attempting to subscribe to topic $topic")
        val firebaseResult = fcmFirebase.subscribeToTopic(topic)
        if (!firebaseResult.isSuccessful) {
            SNLog.e(TAG, "Error subscribing to topic $topic")
            // A failed new topic is not stored; one that resubscribeToTopics cleared is stored
            // again, so a later resubscribe retries it.
            if (wasStored) persistManager.addSubscription(topic)
            return
        } else {
            persistManager.addSubscription(topic)
            SNLog.d(TAG, "Successfully subscribed to topic $topic")
        }

    }
}
