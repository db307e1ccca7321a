package com.cynelio.streamchat

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.uploader.FileUploader
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import io.getstream.result.Result

/**
 * Main manager class for Stream Chat operations
 *
 * This class provides thread-safe integration with Stream Chat SDK.
 */
class SEChatManager private constructor() {

    companion object {
        private const val TAG = "SEChatManager"

        @Volatile
        private var INSTANCE: SEChatManager? = null

        // Global exception handler that logs uncaught exceptions from Stream SDK before passing them on
        init {
            // The previous default handler is captured before this one replaces it, so throwables
            // that don't match can still reach it. This runs once, when the companion object is
            // first initialized.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                Log.e(TAG, "Uncaught exception on thread ${thread.name}", throwable)
                // Check if it's from Stream SDK or coroutines
                if (throwable.stackTraceToString().let {
                        // The match is a substring test on the full stack trace text, including
                        // causes. Any frame from these packages anywhere in the chain means the
                        // throwable is logged as SDK related before the thread's death is passed on.
                        it.contains("io.getstream") ||
                                it.contains("kotlinx.coroutines")
                    }) {
                    Log.e(TAG, "Stream SDK related exception caught")
                    defaultHandler?.uncaughtException(thread, throwable)
                } else {
                    // If no handler was installed before, non-matching throwables are only logged.
                    defaultHandler?.uncaughtException(thread, throwable)
                }
            }
        }

        @JvmStatic
        fun shared(): SEChatManager =
            INSTANCE ?: synchronized(this) { INSTANCE ?: SEChatManager().also { INSTANCE = it } }

        @JvmStatic
        fun setApplicationContext(context: Context) {
            // Stored first, this context wins over the one later passed to initialize, which only
            // fills the field while it is null.
            shared().applicationContext = context.applicationContext
        }
    }

    // Core Stream Chat components
    private var chatClient: ChatClient? = null
    var unreadMonitor: SEUnreadMonitor? = null
        private set

    // Configuration
    private var currentConfiguration: SEChatConfig? = null
    private var applicationContext: Context? = null

    // State
    private var currentUserId: String? = null
    private var currentUserName: String? = null
    private var currentUserToken: String? = null
    private var currentChannel: Channel? = null
    private var currentChannelClient: ChannelClient? = null

    val userId: String?
        get() = currentUserId

    // User name
    val userName: String?
        get() = currentUserName

    // Main thread handler for UI callbacks
    private val mainHandler = Handler(Looper.getMainLooper())

    // MARK: - Public API

    val isInitialized: Boolean
        get() = chatClient != null && currentConfiguration != null

    val isUserConnected: Boolean
        get() = chatClient?.getCurrentUser() != null

    /**
     * Get detailed connection status for debugging
     */
    fun getConnectionStatus(): String {
        return try {
            when {
                chatClient == null -> "notInitialized"
                // Order matters. currentUserId is set only after a successful connect and cleared
                // on disconnect, so a stored id with no client user reads as "disconnected".
                chatClient?.getCurrentUser() == null && currentUserId == null -> "initialized"
                chatClient?.getCurrentUser() == null && currentUserId != null -> "disconnected"
                chatClient?.getCurrentUser() != null -> "connected"
                else -> "unknown"
            }
        } catch (exception: Exception) {
            Log.w(TAG, "Error getting connection status", exception)
            "unknown"
        }
    }

    /**
     * Check if user is fully connected (not just initialized)
     */
    fun isFullyConnected(): Boolean {
        return isUserConnected
    }

    /**
     * Gets the API key used for initialization
     *
     * @return The API key, or null if not initialized
     */
    val apiKey: String?
        get() = currentConfiguration?.apiKey

    /**
     * Initialize the Stream Chat SDK with the provided configuration
     */
    fun initialize(context: Context, config: SEChatConfig) {
        // Locks on the instance, but only initialize does. The connect, join, send and disconnect
        // paths and their callbacks change the same fields without this lock.
        synchronized(this) {
            // Set context
            if (applicationContext == null) {
                applicationContext = context.applicationContext
            }

            // Validate and get safe context for Stream SDK
            val safeContext = when {
                // Highest priority: Use application context if available
                applicationContext != null -> applicationContext

                // Second priority: Use application context from the provided context
                context.applicationContext != null -> context.applicationContext

                // Last resort: Use the provided context (risky for Stream SDK)
                else -> {
                    Log.w(
                        TAG,
                        "Using non-application context for Stream SDK - network detection may fail"
                    )
                    context
                }
            }

            // Warn if using Activity context
            if (safeContext === context && context !is Application) {
                // This fires only when neither the stored nor the derived application context was
                // available and the raw context is not an Application.
                Log.w(
                    TAG,
                    "WARNING: Using Activity context instead of Application context - this may cause NetworkNotAvailable errors"
                )
            }

            // Check if configuration has changed
            if (currentConfiguration != null && !config.hasChangedFrom(currentConfiguration!!) && chatClient != null) {
                // When config.hasChangedFrom reports no change and a client already exists,
                // repeated calls are no-ops and keep the current connection.
                return
            }

            // If connected, disconnect before reinitializing
            if (chatClient != null && isUserConnected) {
                // This blocks on a synchronous disconnect while holding the lock, then nulls
                // chatClient so a new client is built below.
                disconnectAndCleanup()
            }

            // The config is stored before the context check and the build. On either failure
            // isInitialized stays false only because chatClient is null.
            currentConfiguration = config

            // Ensure we have a valid context before proceeding
            if (safeContext == null) {
                Log.e(TAG, "Cannot initialize Stream SDK - application context is null")
                chatClient = null
                return
            }

            try {
                // Build client
                val offlinePlugin =
                    StreamOfflinePluginFactory(appContext = safeContext)
                val statePlugin = StreamStatePluginFactory(
                    config = StatePluginConfig(),
                    appContext = safeContext
                )

                val builder = ChatClient.Builder(config.apiKey, safeContext)
                    .withPlugins(offlinePlugin, statePlugin)

                // Use appropriate log level
                if (config.debugModeEnabled) {
                    builder.logLevel(ChatLogLevel.ALL)
                } else {
                    builder.logLevel(ChatLogLevel.ERROR)
                }

                // Set custom file uploader if provided
                config.mediaUploadHandler?.let { uploadHandler ->
                    val customFileUploader = SECustomFileUploader(safeContext, uploadHandler)
                    builder.fileUploader(customFileUploader as FileUploader)
                }

                chatClient = builder.build()
                config.pollsConfig
            } catch (exception: Exception) {
                Log.e(TAG, "initialize - Failed to initialize SDK", exception)
                // A failed build leaves currentConfiguration set. The next call with the same
                // config still rebuilds, because chatClient is null.
                chatClient = null
            }
        }
    }

    /**
     * Connect a user with a token
     */
    fun connectUser(
        userId: String,
        userName: String,
        userToken: String,
        callback: (Boolean, String?) -> Unit
    ) {
        val client = chatClient
        if (client == null) {
            safeCallback(
                callback,
                false,
                "Chat client not initialized. Call SEChatManager.getInstance().initialize() first."
            )
            return
        }

        // Check if already connected with same user
        if (currentUserId == userId && isUserConnected) {
            safeCallback(callback, true, null)
            return
        }

        // Create user and token objects
        val user = User(id = userId, name = userName, extraData = mutableMapOf())
        val token = userToken
        // Connect user
        val connectCall = client.connectUser(user, token)
        connectCall.enqueue { result ->
            when (result) {
                is Result.Success -> {
                    // Store user ID and name
                    currentUserId = userId
                    currentUserName = userName
                    currentUserToken = userToken
                    // Initialize unread tracking
                    unreadMonitor = SEUnreadMonitor(client)
                    safeCallback(callback, true, null)
                }

                is Result.Failure -> {
                    val errorMessage = result.errorOrNull()?.message ?: "Unknown error occurred"
                    Log.e(TAG, "connectUser - Failed to connect: $errorMessage")
                    safeCallback(callback, false, "Failed to connect: $errorMessage")
                }
            }
        }
    }

    /**
     * Join a channel and start watching
     */
    fun joinChannel(channelType: String, channelId: String, callback: (Boolean, String?) -> Unit) {
        // Ensure user is fully connected before attempting to join channel
        if (!isFullyConnected()) {
            val status = getConnectionStatus()
            val errorMessage = "User not fully connected. Status: $status"
            Log.e(TAG, "joinChannel - $errorMessage")
            safeCallback(callback, false, errorMessage)
            return
        }

        val client = chatClient ?: run {
            Log.e(TAG, "joinChannel - Chat client not initialized")
            safeCallback(callback, false, "Chat client not initialized")
            return
        }

        val channelClient = client.channel(channelType, channelId)
        // The channel client is stored before the watch result arrives, so sendMessage can use it
        // even if the watch later fails.
        currentChannelClient = channelClient

        // Start watching the channel
        val watchCall = channelClient.watch()
        watchCall.enqueue { result ->
            when (result) {
                is Result.Success -> {
                    currentChannel = result.getOrNull()
                    safeCallback(callback, true, null)
                }

                is Result.Failure -> {
                    val errorMessage = result.errorOrNull()?.message ?: "Unknown error"
                    Log.e(TAG, "joinChannel - Failed: $errorMessage")
                    safeCallback(callback, false, "Failed to join channel: $errorMessage")
                }
            }
        }
    }

    /**
     * Send a message to the current channel
     */
    fun sendMessage(text: String, callback: (Boolean, String?) -> Unit) {
        val channelClient = currentChannelClient ?: run {
            Log.e(TAG, "sendMessage - No channel joined")
            safeCallback(callback, false, "No channel joined")
            return
        }

        val message = Message(text = text)
        channelClient.sendMessage(message).enqueue { result ->
            when (result) {
                is Result.Success -> {
                    safeCallback(callback, true, null)
                }

                is Result.Failure -> {
                    val errorMessage = result.errorOrNull()?.message ?: "Unknown error"
                    Log.e(TAG, "sendMessage - Failed: $errorMessage")
                    safeCallback(callback, false, errorMessage)
                }
            }
        }
    }

    /**
     * Disconnect the current user
     */
    fun disconnect(callback: () -> Unit) {
        // Unlike disconnectAndCleanup, this keeps chatClient, so a later connectUser works without
        // calling initialize again.
        val disconnectCall = chatClient?.disconnect(false)
        disconnectCall?.enqueue { result ->
            if (result !is Result.Success) {
                val errorMessage = result.errorOrNull()?.message
                Log.e(TAG, "disconnect - Error during disconnect: $errorMessage")
            }
            // Clean up state regardless of success/failure
            unreadMonitor?.cleanup()
            unreadMonitor = null
            currentChannelClient = null
            currentChannel = null
            currentUserId = null
            currentUserName = null
            currentUserToken = null
            safeCallback(callback)
        } ?: run {
            // No call to enqueue, just clean up
            currentChannelClient = null
            currentChannel = null
            currentUserId = null
            currentUserName = null
            currentUserToken = null
            safeCallback(callback)
        }
    }

    /**
     * Safely execute callback on main thread
     */
    private fun safeCallback(completion: (Boolean, String?) -> Unit, success: Boolean, error: String?) {
        // Callbacks are always posted, even from the main thread, so they run after the calling
        // method has returned.
        mainHandler.post {
            try {
                completion(success, error)
            } catch (e: Exception) {
                // Exceptions thrown by the caller's callback are logged and dropped, never
                // rethrown on the main thread.
                Log.e(TAG, "safeCallback - Failed to invoke callback", e)
            }
        }
    }

    private fun safeCallback(completion: () -> Unit) {
        mainHandler.post {
            try {
                completion()
            } catch (exception: Exception) {
                Log.e(TAG, "safeCallback - Failed to invoke callback", exception)
            }
        }
    }

    /**
     * Safely disconnect and cleanup resources
     */
    private fun disconnectAndCleanup() {
        try {
            // execute() runs the disconnect synchronously on the calling thread, and a failure is
            // logged so cleanup still runs.
            chatClient?.disconnect(true)?.execute()
        } catch (exception: Exception) {
            Log.e(TAG, "disconnectAndCleanup - Error", exception)
        }

        // Clean up unread monitoring
        unreadMonitor?.cleanup()
        unreadMonitor = null

        // Clean up state
        currentChannelClient = null
        currentChannel = null
        currentUserId = null
        currentUserName = null
        currentUserToken = null
        // Clearing the client makes isInitialized false, and the next initialize builds a fresh
        // client.
        chatClient = null
    }

    // Getters
    fun currentChannelController(): ChannelClient? = currentChannelClient
    fun currentChannel(): Channel? = currentChannel
    fun currentChatClient(): ChatClient? = chatClient
}
