/*
 * Shared presenter logic for chat message rows. Each action turns a position into a Message and
 * DatabaseReference through the adapter, records analytics, then passes the work to
 * ChannelMessageUtils or to the view. Subclasses supply the completion listeners for likes and
 * removals and may hide the copy item. The class tracks which row the context menu belongs to and
 * whether it is open, and it ignores link taps while the menu is open. onDestroy drops the view,
 * after which view-based steps do nothing, while adapter and ChannelMessageUtils calls still run.
 */
package com.brareno.android.app.messaging.chat.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Menu
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DatabaseReference
import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.base.BaseChatActivity.Companion.MENU_COPY_TEXT
import com.brareno.android.app.messaging.chat.base.BaseChatActivity.Companion.MENU_DELETE
import com.brareno.android.app.messaging.chat.base.BaseChatActivity.Companion.MENU_HIDE
import com.brareno.android.app.messaging.chat.base.BaseChatActivity.Companion.MENU_LIKE
import com.brareno.android.app.messaging.chat.base.BaseChatActivity.Companion.MENU_SAVE_IMAGE
import com.brareno.android.app.messaging.chat.base.BaseChatActivity.Companion.MENU_UN_LIKE
import com.brareno.android.app.messaging.utils.ChannelMessageUtils
import com.brareno.android.app.messaging.utils.ChatAnalyticsUtils
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.logging.SNLog

abstract class BaseChatAdapterPresenter(private var view: BaseChatContract.View?,
                                        private val adapter: BaseChatAdapterContract.Adapter) :
        BaseChatAdapterContract.Presenter {

    companion object {
        private val TAG = BaseChatAdapterPresenter::class.java.simpleName
    }

    /**
     * Row the context menu was last opened for; it stays NO_POSITION until setMenuPosition is
     * first called. Closing the menu does not reset it.
     */
    private var menuPosition = RecyclerView.NO_POSITION

    /**
     * True from setMenuPosition until the activity calls setContextMenuOpened(false), and checked
     * by onLinkClick.
     */
    private var menuOpened = false

    /**
     * Built per call with the row's position, so a subclass can tie the database result to that
     * row.
     */
    abstract fun getLikeCompletionListener(position: Int): DatabaseReference.CompletionListener

    abstract fun getRemovalCompletionListener(position: Int): DatabaseReference.CompletionListener

    protected open fun showCopyTextMenu(): Boolean {
        return true
    }

    override fun onStart() {}

    override fun onStop() {}

    /**
     * After this, onImageLoaded and onImageLoadFailed find a null view and show nothing.
     */
    override fun onDestroy() {
        view = null
    }

    override fun copyMessage(position: Int) {
        SNLog.v(TAG, "copyMessage. position = $position")
        // The analytics event is recorded even when the view is null and nothing gets copied.
        ChatAnalyticsUtils.copyTextEvent()
        view?.let {
            val message = adapter.getMessage(position)
            val clipboard = it.activityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The same string is used as the clip label and as the toast text.
            val clip = ClipData.newPlainText(it.activityContext.getString(R.string.message_copied), message.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(it.activityContext, R.string.message_copied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun hideMessage(position: Int) {
        SNLog.v(TAG, "setHide. position = $position")
        ChatAnalyticsUtils.hideMessageEvent()
        // Hide and delete share the removal completion listener.
        ChannelMessageUtils.hideMessage(adapter.getMessageReference(position), getRemovalCompletionListener(position))
    }

    override fun likeMessage(position: Int, alwaysLike: Boolean) {
        SNLog.v(TAG, "likeMessage. position = $position")
        val message = adapter.getMessage(position)
        if (alwaysLike) {
            ChatAnalyticsUtils.longPressLikeEvent(message)
        } else {
            ChatAnalyticsUtils.pressLikeEvent(message)
        }
        // Passes the message's current liked state for User.userUuId along with the reference.
        ChannelMessageUtils.likeMessage(adapter.getMessageReference(position),
                message.isLikedByUser(User.userUuId), getLikeCompletionListener(position))
    }

    override fun deleteMessage(position: Int) {
        SNLog.v(TAG, "deleteImage. position = $position")
        ChatAnalyticsUtils.deleteMessageEvent()
        ChannelMessageUtils.deleteMessage(adapter.getMessageReference(position), getRemovalCompletionListener(position))
    }

    override fun saveImage(position: Int) {
        val message = adapter.getMessage(position)
        val ref = message.contentUrl
        SNLog.v(TAG, "saveImage. position = $position, ref = $ref")
        ChatAnalyticsUtils.saveImageEvent()
        // Passes a null context if the view has already been dropped.
        ChannelMessageUtils.saveImage(view?.activityContext, message,
                OnSuccessListener<Boolean> { onImageLoaded() }, OnFailureListener { onImageLoadFailed() })
    }

    private fun onImageLoaded() {
        view?.showConfirm(R.string.image_saved_message)
    }

    private fun onImageLoadFailed() {
        view?.showError(R.string.image_saved_error_message)
    }

    override fun getMenuPosition(): Int {
        return menuPosition
    }

    /**
     * Storing a position also marks the menu as open. The position stays set after the menu
     * closes.
     */
    override fun setMenuPosition(position: Int) {
        menuPosition = position
        setContextMenuOpened(true)
    }

    override fun setContextMenuOpened(isContextMenuOpened: Boolean) {
        menuOpened = isContextMenuOpened
    }

    override fun createContextMenu(menu: ContextMenu?, position: Int) {
        // Negative positions such as NO_POSITION add no items.
        if (position < 0) {
            return
        }

        val message = adapter.getMessage(position)

        // Items are added in order: copy (non-empty text and showCopyTextMenu), save image (photo
        // messages only), un-like or like depending on the current user, hide (always), then
        // delete for admins only. Without a view the menu stays empty.
        view?.let {
            if (!TextUtils.isEmpty(message.text) && showCopyTextMenu()) {
                menu?.add(Menu.NONE, MENU_COPY_TEXT, Menu.NONE, it.activityContext.getString(R.string.chat_menu_copy_text))
            }

            if (message.isPhotoMessage) {
                menu?.add(Menu.NONE, MENU_SAVE_IMAGE, Menu.NONE, it.activityContext.getString(R.string.chat_menu_save_image))
            }

            if (message.isLikedByUser(User.userUuId)) {
                menu?.add(Menu.NONE, MENU_UN_LIKE, Menu.NONE, it.activityContext.getString(R.string.chat_menu_un_like))
            } else {
                menu?.add(Menu.NONE, MENU_LIKE, Menu.NONE, it.activityContext.getString(R.string.chat_menu_like))
            }

            menu?.add(Menu.NONE, MENU_HIDE, Menu.NONE, it.activityContext.getString(R.string.chat_menu_hide))

            val permissions = it.getViewPresenter().permissions
            // Null permissions are treated like non-admin, so no delete item is added.
            if (permissions != null && permissions.admin) {
                menu?.add(Menu.NONE, MENU_DELETE, Menu.NONE, it.activityContext.getString(R.string.chat_menu_delete))
            }
        }
    }

    override fun onMessageClick(view: View, position: Int) {
        SNLog.v(TAG, "onMessageClick, position = $position")
        // Bounds check against the adapter count: with 3 messages only positions 0 to 2 pass.
        if (position < 0 || position > adapter.getMessagesCount() - 1) {
            return
        }
        val message = adapter.getMessage(position)

        // The view's tag must be set, because BaseChatActivity.showFullscreenImage reads it as the
        // image URL.
        if (message.isPhotoMessage && message.contentUrl != null && view.tag != null) {
            this.view?.showFullscreenImage(view)
        }
    }

    override fun findMessagePosition(imageUrl: String): Int {
        // Copies the collection into an ArrayList so it can be read by index.
        val messages = ArrayList(adapter.getMessages())
        for (i in messages.indices) {
            val message = messages[i]
            if (imageUrl == message.contentUrl) {
                return i
            }
        }
        // With no match this falls back to the last index; an empty list gives -1, the same value
        // as NO_POSITION.
        return messages.size - 1
    }

    override fun onLinkClick(url: String) {
        SNLog.v(TAG, "onLinkClick url = $url")
        // Link taps are dropped while the context menu is marked open.
        if (menuOpened) {
            return
        }
        view?.openLink(url)
    }

}
