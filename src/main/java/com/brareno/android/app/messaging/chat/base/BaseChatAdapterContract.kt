/*
 * Contract between a chat list adapter and its presenter. The Presenter acts on messages by
 * adapter position and tracks the context-menu row and open state. The Adapter exposes the
 * messages, a database reference per position and its own presenter.
 */
package com.brareno.android.app.messaging.chat.base

import android.view.ContextMenu
import android.view.View

import com.google.firebase.database.DatabaseReference
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.base.BaseAdapterContract
import com.brareno.android.utils.url.ExternalUrlContract

interface BaseChatAdapterContract {

    interface Presenter: ExternalUrlContract {

        fun onStart()

        fun onStop()

        fun onDestroy()

        fun onMessageClick(view: View, position: Int)

        fun copyMessage(position: Int)

        fun hideMessage(position: Int)

        fun deleteMessage(position: Int)

        fun saveImage(position: Int)

        /**
         * In BaseChatAdapterPresenter, alwaysLike only selects the long-press or the plain-press
         * analytics event.
         */
        fun likeMessage(position: Int, alwaysLike: Boolean)

        fun createContextMenu(menu: ContextMenu?, position: Int)

        /**
         * The base implementation returns the index whose contentUrl equals imageUrl, or the last
         * index when none matches.
         */
        fun findMessagePosition(imageUrl: String): Int

        fun getMenuPosition(): Int

        fun setMenuPosition(position: Int)

        fun setContextMenuOpened(isContextMenuOpened: Boolean)

    }

    interface Adapter : BaseAdapterContract {

        fun getMessage(position: Int): Message

        fun getMessagesCount(): Int

        fun getMessages(): Collection<Message>

        fun getMessageReference(position: Int): DatabaseReference

        fun getAdapterPresenter(): Presenter

    }

}
