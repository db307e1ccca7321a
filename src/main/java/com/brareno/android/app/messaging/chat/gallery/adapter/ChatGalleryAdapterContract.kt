/*
 * Declares the contracts between the chat gallery adapter, its presenter and its view;
 * deleteMessage's return value is what the presenter passes to the gallery view's zero-state
 * display.
 */
package com.brareno.android.app.messaging.chat.gallery.adapter

import com.brareno.android.app.messaging.chat.base.BaseChatAdapterContract
import com.brareno.android.core.api.firebasedb.models.Message

interface ChatGalleryAdapterContract {
    interface Presenter : BaseChatAdapterContract.Presenter

    interface View {
        fun setImageType(message: Message)
    }

    interface Adapter : BaseChatAdapterContract.Adapter {
        /**
         * Removes the message at [position] from the adapter
         */
        fun deleteMessage(position: Int): Int
    }
}
