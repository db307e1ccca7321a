/*
 * Supplies the shared message actions of a chat screen (hide, like, delete, save image, copy text)
 * for any subclass that can map a list position to a message and its database reference. Each
 * action logs, records an analytics event, and then hands the reference and a subclass-supplied
 * completion listener to ChannelMessageUtils or ChannelMessageRepository. Subclasses choose how
 * positions are resolved and how image save results are reported. The context and repository are
 * resolved lazily from the Koin root scope on first use, while analytics is built at construction
 * from teamId and screenName.
 */
package com.brareno.android.app.messaging.chat.base

import android.content.Context
import com.google.firebase.database.DatabaseReference
import com.brareno.android.app.messaging.chat.ChatAnalytics
import com.brareno.android.app.messaging.repositories.ChannelMessageRepository
import com.brareno.android.app.messaging.utils.ChannelMessageUtils
import com.brareno.android.app.team.base.BaseTeamViewModel
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.logging.SNLog

abstract class BaseChatViewModel(
    teamId: String, loadOnlyTeamData: Boolean = true,
    fetchFromApi: Boolean = false,
    val screenName: String
) : BaseTeamViewModel(
    teamId,
    loadOnlyTeamData,
    fetchFromApi
) {

    companion object {
        private val TAG = BaseChatViewModel::class.java.simpleName
    }

    protected val context by lazy { getKoin().rootScope.get<Context>() }
    /**
     * Assigning a position also marks the context menu as opened; setContextMenuOpened is the only
     * way shown to clear that flag again.
     */
    var menuPosition: Int = -1
        set(value) {
            field = value
            menuOpened = true
        }
    private var menuOpened: Boolean = false
    protected val channelMessageRepository: ChannelMessageRepository by lazy {
        getKoin().rootScope.get()
    }
    /**
     * Created eagerly, so screenName must be passed into the constructor rather than set later.
     */
    protected val chatAnalytics: ChatAnalytics = ChatAnalytics(teamId, screenName)

    fun setContextMenuOpened(opened: Boolean) {
        this.menuOpened = opened
    }

    abstract fun getMessage(position: Int): Message?

    abstract fun getMessageReference(position: Int): DatabaseReference?

    abstract fun getRemovalCompletionListener(position: Int): DatabaseReference.CompletionListener

    abstract fun getLikeCompletionListener(position: Int): DatabaseReference.CompletionListener

    abstract fun onImageLoaded()

    abstract fun onImageLoadFailed()

    fun hideMessage(position: Int) {
        // With no reference for the position, nothing is logged or tracked and no database call is
        // made.
        val messageReference = getMessageReference(position) ?: return
        SNLog.v(TAG, "setHide. position = $position")
        chatAnalytics.hideMessageEvent()
        ChannelMessageUtils.hideMessage(messageReference, getRemovalCompletionListener(position))
    }

    /**
     * A null message makes this a no-op. The analytics event is sent before the reference lookup,
     * so it is recorded even when the position has no reference. The current liked state for
     * User.userUuId is passed to the repository along with the reference.
     */
    fun likeMessage(position: Int, message: Message?, longPress: Boolean) {
        message?.let {
            SNLog.v(TAG, "likeMessage. position = $position")
            if (longPress) {
                chatAnalytics.longPressLikeEvent(message)
            } else {
                chatAnalytics.pressLikeEvent(message)
            }
            getMessageReference(position)?.let { messageReference ->
                channelMessageRepository.likeMessage(
                    messageReference,
                    message.isLikedByUser(User.userUuId),
                    getLikeCompletionListener(position)
                )
            }
        }
    }

    fun deleteMessage(position: Int) {
        // Returns before logging and analytics when the position has no reference, as hideMessage
        // does.
        val messageReference = getMessageReference(position) ?: return
        SNLog.v(TAG, "deleteImage. position = $position")
        chatAnalytics.deleteMessageEvent()
        ChannelMessageUtils.deleteMessage(messageReference, getRemovalCompletionListener(position))
    }

    fun saveImage(position: Int) {
        // Logging happens before the null check, but analytics and the save only run when a
        // message exists. Success and failure are reported through the subclass's onImageLoaded
        // and onImageLoadFailed.
        SNLog.v(TAG, "saveImage. position = $position")
        getMessage(position)?.let { message ->
            chatAnalytics.saveImageEvent()
            ChannelMessageUtils.saveImage(context, message, {
                onImageLoaded()
            }, {
                onImageLoadFailed()
            })

        }
    }

    /**
     * The copy event is recorded even when the position has no message and null is returned.
     */
    fun copyMessage(position: Int): Message? {
        chatAnalytics.copyTextEvent()
        return getMessage(position)
    }
}
