/*
 * RecyclerView adapter that shows gallery messages as image rows and forwards clicks and
 * context-menu state to ChatGalleryViewModel. GalleryImageViewHolder binds each row. The selected
 * menu position is kept in the view model, not in the adapter. removeImageAt updates the list and
 * notifies RecyclerView in one step, so the rows and the list stay in step.
 */
package com.brareno.android.app.messaging.chat.gallery.adapter

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brareno.android.app.R
import com.brareno.android.app.databinding.RowChatGalleryBinding
import com.brareno.android.app.messaging.chat.base.BaseChatAdapter
import com.brareno.android.app.messaging.chat.base.BaseChatFragment
import com.brareno.android.app.messaging.chat.gallery.ChatGalleryViewModel
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User

class ChatGalleryAdapter(
    var messages: ArrayList<Message>,
    val viewModel: ChatGalleryViewModel
) : BaseChatAdapter<GalleryImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageViewHolder = GalleryImageViewHolder(RowChatGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GalleryImageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindItem(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    override fun onMessageClick(view: View, position: Int) {
        // The position is not passed on; the view model identifies the image by the URL in the
        // clicked view's tag.
        viewModel.onMessageClick(view)
    }

    override fun setMenuPosition(position: Int) {
        // Stored on the view model, which is also where getMenuPosition reads it back.
        viewModel.menuPosition = position
    }

    override fun getMenuPosition(): Int = viewModel.menuPosition


    override fun onCreateContextMenu(menu: ContextMenu?, position: Int) {
        val message = messages[position]

        // Show copy text menu item
        val text = message.text
        val textLength = text.length
        // The copy item needs both non-empty text and showCopyTextMenu returning true.
        if (textLength > 0 && showCopyTextMenu()) {
            menu?.add(0, BaseChatFragment.MENU_COPY_TEXT, 0, viewModel.getString(R.string.chat_menu_copy_text))
        }

        // Show save image menu item
        if (message.isPhotoMessage) {
            menu?.add(0, BaseChatFragment.MENU_SAVE_IMAGE, 0, viewModel.getString(R.string.chat_menu_save_image))
        }

        // Show remove/add like menu item
        if (message.isLikedByUser(User.userUuId)) {
            menu?.add(0, BaseChatFragment.MENU_UN_LIKE, 0, viewModel.getString(R.string.chat_menu_un_like))
        } else {
            menu?.add(0, BaseChatFragment.MENU_LIKE, 0, viewModel.getString(R.string.chat_menu_like))
        }

        // Show hide menu item
        menu?.add(0, BaseChatFragment.MENU_HIDE, 0, viewModel.getString(R.string.chat_menu_hide))

        // Show delete menu item
        if (viewModel.teamPermissions?.admin == true) {
            menu?.add(0, BaseChatFragment.MENU_DELETE, 0, viewModel.getString(R.string.chat_menu_delete))
        }
    }

    /**
     * Data element removal methods
     */
    fun removeImageAt(position: Int) {
        // The list is changed before notifying, so getItemCount already gives the new size when
        // RecyclerView handles the removal; a position out of range throws.
        messages.removeAt(position)
        notifyItemRemoved(position)
    }

    fun showCopyTextMenu(): Boolean = false
}
