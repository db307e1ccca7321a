/*
 * Handles Firebase write completions for gallery items. After a successful like, the message at
 * that position is toggled liked or unliked for the current user. After a successful removal, the
 * item is deleted from the adapter and the adapter's returned value goes to the gallery view's
 * zero state. Link clicks do nothing and the copy-text menu is never offered.
 */
package com.brareno.android.app.messaging.chat.gallery.adapter

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.brareno.android.app.messaging.chat.base.BaseChatAdapterPresenter
import com.brareno.android.app.messaging.chat.gallery.ChatGalleryContract
import com.brareno.android.core.api.realm.models.v2.User

class ChatGalleryAdapterPresenter(
        view: ChatGalleryContract.View?, private val adapter: ChatGalleryAdapterContract.Adapter
) : BaseChatAdapterPresenter(view, adapter) {

    /**
     * Stored here with the gallery-specific type because showZeroState is called on it; when null,
     * a removal updates only the adapter.
     */
    private var view: ChatGalleryContract.View? = view

    override fun getLikeCompletionListener(position: Int): DatabaseReference.CompletionListener {
        return object : DatabaseReference.CompletionListener {
            override fun onComplete(e: DatabaseError?, databaseReference: DatabaseReference) {
                // A failed write is ignored, so the local message keeps its previous like state.
                if (e == null) {
                    adapter.getMessage(position).likeUnlikeForUser(User.userUuId)
                }
            }
        }
    }

    override fun getRemovalCompletionListener(position: Int): DatabaseReference.CompletionListener {
        return object : DatabaseReference.CompletionListener {
            override fun onComplete(e: DatabaseError?, databaseReference: DatabaseReference) {
                if (e == null) {
                    deleteAdapterItem(position)
                }
            }
        }
    }

    override fun onLinkClick(url: String) {}
    override fun showCopyTextMenu(): Boolean {
        return false
    }

    private fun deleteAdapterItem(position: Int) {
        view?.showZeroState(adapter.deleteMessage(position))
    }
}
