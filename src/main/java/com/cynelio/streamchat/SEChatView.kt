package com.cynelio.streamchat

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import io.getstream.chat.android.compose.ui.messages.MessagesScreen
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory

/**
 * SEChatView is a UI component that provides a chat interface.
 */
class SEChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    // Dependencies
    private val manager = SEChatManager.shared()
    
    // UI Components
    private var composeView: ComposeView? = null
    private var messageListViewModel: MessageListViewModel? = null
    private var messageComposerViewModel: MessageComposerViewModel? = null
    private var backPressedHandler: (() -> Unit)? = null
    
    // Configuration
    var hidesNavigationBar = false
    
    // Theme Colors
    private var themeColor: Int? = null
    private var isDarkMode = false
    
    /**
     * Callbacks for chat events
     * onConnected is called after successfully joining a channel
     */
    var onConnected: (() -> Unit)? = null
    var onDisconnected: (() -> Unit)? = null
    var onError: ((String) -> Unit)? = null
    var onMessageSent: ((String) -> Unit)? = null
    var onTypingStarted: ((String) -> Unit)? = null
    var onTypingStopped: (() -> Unit)? = null
    var onMessageReceived: ((String, String) -> Unit)? = null
    var onBackPressedInChannel: (() -> Unit)? = null

    
    // State
    private var currentChannelId: String? = null
    
    init {
        setupView()
    }
    
    /**
     * Setup the view
     */
    private fun setupView() {
        // Set default background
        setBackgroundColor(Color.WHITE)
    }
    
    /**
     * Join a specific channel
     * @param channelType The type of channel to join
     * @param channelId The ID of the channel to join
     * @param callback Optional callback with success status and error message
     */
    @JvmOverloads
    fun joinChannel(channelType: String, channelId: String, callback: ((Boolean, String?) -> Unit)? = null) {
        // Check if SDK is initialized and user is fully connected
        if (!manager.isInitialized()) {
            val errorMsg = "SDK not initialized. Call SEChatManager.getInstance().initialize() first."
            onError?.invoke(errorMsg)
            callback?.invoke(false, errorMsg)
            return
        }
        
        if (!manager.isFullyConnected()) {
            val errorMsg = "User not fully connected. Status: ${manager.connectionStatus}"
            onError?.invoke(errorMsg)
            callback?.invoke(false, errorMsg)
            return
        }
        
        // Join the channel
        manager.joinChannel(channelType, channelId) { success, error ->
            if (success) {
                // Stored as "type:id" (e.g. "messaging" and "general" give "messaging:general")
                // before the UI is built, so later theme changes can rebuild it through refreshUI.
                currentChannelId = "$channelType:$channelId"
                // If setupChatUI returns early it reports through onError, but onConnected and the
                // success callback below still run.
                setupChatUI()
                onConnected?.invoke()
                callback?.invoke(true, null)
            } else {
                val errorMsg = error ?: "Failed to join channel"
                onError?.invoke(errorMsg)
                callback?.invoke(false, error)
            }
        }
    }
    
    /**
     * Leave the current channel
     */
    fun leaveChannel() {
        // Only the UI and the stored id are cleared here. Later theme changes then skip the
        // rebuild.
        cleanupChatUI()
        currentChannelId = null
    }

    /**
     * Set up the chat UI for the current channel
     */
    private fun setupChatUI() {
        val chatClient = manager.currentChatClient()
        if (chatClient == null) {
            onError?.invoke("Chat client not initialized")
            return
        }

        val channelClient = manager.currentChannelController()
        if (channelClient == null) {
            onError?.invoke("Channel client not available")
            return
        }

        // Clean up existing UI
        cleanupChatUI()

        // MessagesScreen with onBackPressed so the user can exit the chat
        composeView = ComposeView(context).apply {
            // The composition is disposed once the view leaves the window, which happens when
            // cleanupChatUI removes it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setContent {
                ChatTheme(
                    isDarkMode = isDarkMode,
                    colors = (if (isDarkMode) StreamColors.defaultDarkColors() else StreamColors.defaultColors())
                        .let { colors -> themeColor?.let { colors.copy(primaryAccent = ComposeColor(it)) } ?: colors },
                    reactionIconFactory = CustomReactionIconFactory()
                ) {
                    MessagesScreen(
                        viewModelFactory = MessagesViewModelFactory(
                            context.applicationContext ?: context,
                            channelClient.cid,
                            enforceUniqueReactions = false,
                            maxAttachmentCount = 5
                        ),
                        showHeader = !hidesNavigationBar,
                        onBackPressed = {
                            // Notify the host so it can navigate back.
                            onBackPressedInChannel?.invoke()
                        }
                    )
                }
            }
        }

        // cleanupChatUI ran first, so this class never holds more than one ComposeView child at a
        // time.
        addView(composeView)
    }

    /**
     * Attempt to trigger Android back navigation on the hosting activity.
     */
    private fun handleBackNavigation() {
        try {
            var ctx: Context? = context
            // The view's context may be a wrapper around the activity, so the base-context chain
            // is walked until a ComponentActivity turns up or the context is no longer a
            // ContextWrapper.
            while (ctx is ContextWrapper) {
                if (ctx is ComponentActivity) {
                    ctx.onBackPressedDispatcher.onBackPressed()
                    return
                }
                ctx = ctx.baseContext
            }
            // Fallback: forward back press info to integrator if no ComponentActivity found.
            onBackPressedInChannel?.invoke()
        } catch (e: Exception) {
            // Any failure while dispatching back goes to the host callback instead of propagating.
            onBackPressedInChannel?.invoke()
        }
    }

    /**
     * Clean up chat UI
     */
    private fun cleanupChatUI() {
        // Does nothing when no chat UI exists, so repeated calls are harmless.
        composeView?.let { view ->
            removeView(view)
            composeView = null
        }
    }
    
    /**
     * Send a message to the current channel
     */
    fun sendMessage(text: String) {
        manager.sendMessage(text) { success, error ->
            if (!success) {
                // A failure without an error message is not reported.
                error?.let { onError?.invoke(it) }
            }
        }
    }
    
    /**
     * Set the theme color for the chat UI
     */
    fun setThemeColor(hexColor: String) {
        try {
            // parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color and throws
            // IllegalArgumentException for anything else, leaving the previous value in place.
            themeColor = Color.parseColor(hexColor)
            // Refresh the UI to apply the new theme
            refreshUI()
        } catch (e: IllegalArgumentException) {
            onError?.invoke("Invalid color format")
        }
    }
    
    /**
     * Set the theme mode (dark/light)
     */
    fun setDarkMode(enabled: Boolean) {
        // Read by ChatTheme only when content is set, so the screen has to be rebuilt to show the
        // change.
        isDarkMode = enabled
        // Refresh the UI to apply the new theme
        refreshUI()
    }
    
    /**
     * Get the members of the current channel that have a name.
     * Each entry is (displayName, isOnline).
     * When no channel is joined, returns mock members for development.
     */
    fun channelMembers(): List<Pair<String, Boolean>> {
        val channel = manager.currentChannel()
        // Members without a user name are dropped. A blank name trims to an empty string and is
        // kept. Missing presence counts as offline.
        val result = channel?.members?.mapNotNull { member ->
            val name = member.user?.name?.trim()
            val online = member.user?.online ?: false
            name?.let { it to online }
        }
        // This is null only when there is no current channel or it has no member list. A channel
        // whose members all lack names gives an empty list, not the fixed one below.
        if (result != null) return result
        // Mock members for development / when not yet joined to a channel
        return listOf("Hello" to false, "World" to false, "Test" to false)
    }

    /**
     * Refresh the UI (recreate with new theme)
     */
    private fun refreshUI() {
        // Before a channel is joined this does nothing. The stored settings still apply, because
        // setupChatUI reads them when the channel is joined.
        if (currentChannelId != null) {
            setupChatUI()
        }
    }

    /**
     * Close the current thread by triggering Android back navigation.
     */
    fun closeThread() {
        handleBackNavigation()
    }
}
