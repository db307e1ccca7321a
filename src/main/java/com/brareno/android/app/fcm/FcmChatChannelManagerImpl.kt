/*
 * Keeps chat channel sync in step with both Firebase authentication and app login. init starts two
 * collectors on the application scope, and either one calls subscribeToChannels once both
 * conditions hold. subscribeToChannels starts the user-channels repository and turns on sync
 * through ChannelSyncUtils for each channel that the repository emits. Both collectors share
 * channelsInitialized and channelsDisposable, so a repeat trigger does nothing until sign-out or a
 * load error resets them. Mute state is read and written through FirestoreManager, either by
 * suspend calls or by wrappers launched on the application scope.
 */
package com.brareno.android.app.fcm

import com.google.android.gms.tasks.Task
import com.brareno.android.app.messaging.repositories.UserChannelsRepository
import com.brareno.android.app.messaging.utils.ChannelSyncUtils
import com.brareno.android.core.api.loginmanager.LoginManagerKt
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.di.CoroutineConfig
import com.brareno.android.core.repositories.firebase.FirebaseAuthManager
import com.brareno.android.core.repositories.firestore.FirestoreManager
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.utils.logging.SNLog
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * This class handles channel registering/unregistering for Firebase
 */
class FcmChatChannelManagerImpl : FcmChatChannelManager, KoinComponent {

    private val applicationScope: CoroutineScope by inject()

    private val firestoreManager: FirestoreManager by inject()

    private val coroutineConfig: CoroutineConfig by inject()

    private val userRepository: UserRepository by inject()

    private val userChannelsRepository: UserChannelsRepository by inject()

    private val firebaseAuthManager: FirebaseAuthManager by inject()

    private val loginManagerKt: LoginManagerKt by inject()

    override var activeChannel: String? = null

    /**
     * Blocks a second subscription while one is live; sign-out and load errors set it back to
     * false so a later trigger can subscribe again.
     */
    private var channelsInitialized = false

    private var channelsDisposable: Disposable? = null

    override fun init() {
        // Initialize app level chat subscription to channels & automatically unregister from chat on logout / teardown
        subscribeToAuthenticationChanges()
    }

    private fun subscribeToChannels() {
        if (channelsInitialized) {
            return
        }

        SNLog.d(TAG, "Initializing channel manager, listening for user channels")
        // With a null or empty UUID nothing starts and the flag stays false, so a later auth or
        // login emission can try again.
        if (!userRepository.getUUID().isNullOrEmpty()) {
            channelsInitialized = true
            userChannelsRepository.startListening()
            // Get the user's channels and subscribe to each of them.
            channelsDisposable?.dispose()
            // Any earlier subscription is disposed before this one replaces it. Each emitted list
            // passes every channel with subscribe = true, so channels already handled are synced
            // again.
            channelsDisposable =
                userChannelsRepository.loadData().subscribe({ channels ->
                    for (channel in channels) {
                        SNLog.d(TAG, "Found user channel ${channel.channelId}, ${channel.name}")
                        manageChannelSubscription(channel.channelId, true)
                    }
                }, { e ->
                    SNLog.e(TAG, "Error listening for chat user channels:  ${e.cause}")
                    // Clearing the flag lets the next auth or login emission retry the whole load.
                    channelsInitialized = false
                    channelsDisposable?.dispose()
                })
        }
    }

    private fun subscribeToAuthenticationChanges() {
        // Subscribe if we need to
        applicationScope.launch {
            // Subscription needs both signals, so whichever comes last triggers it. For example,
            // auth emits true while not logged in and nothing happens; later loginStatusFlow emits
            // true, isAuthenticated is true, and channels load.
            firebaseAuthManager.listenToAuthChanged().collect { isAuthenticated ->
                if (isAuthenticated) {
                    // Is our user ready?
                    if (loginManagerKt.isLoggedIn) {
                        subscribeToChannels()
                    }
                } else {
                    // Nothing's authenticated so stop any user-specific stuff
                    userChannelsRepository.stopListening()
                    // Losing auth stops listening and resets the guard so the next sign-in
                    // subscribes from scratch.
                    channelsInitialized = false
                    channelsDisposable?.dispose()
                }
            }
        }

        // Also keep an eye on the login state.
        applicationScope.launch {
            loginManagerKt.loginStatusFlow.collect { canLogIn ->
                if (canLogIn) {
                    // Check if we've been authenticated
                    if (firebaseAuthManager.isAuthenticated) {
                        subscribeToChannels()
                    }
                }
            }
        }
    }

    private fun chatChannelTopicName(channelId: String): String {
        // For channelId "abc" this gives "Chat~channel_id-abc". Here the topic appears only in log
        // lines, and sync itself is keyed by the raw channel id.
        return "Chat~channel_id-$channelId"
    }

    override fun manageChannelSubscription(
        channel: String,
        subscribe: Boolean,
    ) {
        val topic = chatChannelTopicName(channel)
        SNLog.v(TAG, "manageChannelSubscription $topic, subscribe = $subscribe")
        ChannelSyncUtils.manageChannelSync(channel, subscribe)
    }

    override fun muteChannelIgnoreResponse(
        teamInstance: String,
        muted: Boolean,
    ) {
        SNLog.v(TAG, "muteChannel ${chatChannelTopicName(teamInstance)}, mute = $muted")
        // Fire-and-forget: the returned Task is dropped and the write runs on the background
        // dispatcher.
        applicationScope.launch(coroutineConfig.bgDispatcher) { firestoreManager.muteChannel(teamInstance, muted) }
    }

    override suspend fun muteChannel(
        channelId: String,
        muted: Boolean,
    ): Task<Void?> {
        SNLog.v(TAG, "muteChannel ${chatChannelTopicName(channelId)}, mute = $muted")
        return firestoreManager.muteChannel(channelId, muted)
    }

    override suspend fun isChannelMuted(channelId: String): Boolean {
        return firestoreManager.isChannelMuted(channelId)
    }

    override fun isChannelMuted(
        teamInstance: String,
        callback: (Boolean) -> Unit,
    ) {
        applicationScope.launch {
            // The Firestore lookup runs on the background dispatcher, and the callback is then
            // invoked in the application scope's own context.
            callback(withContext(coroutineConfig.bgDispatcher) { firestoreManager.isChannelMuted(teamInstance) })
        }
    }

    override fun onMyTeamsChanged(teams: List<V3Team>) {
        userChannelsRepository.onMyTeamsChanged(teams)
    }

    companion object {
        private val TAG = FcmChatChannelManagerImpl::class.java.simpleName
    }
}
