/*
 * Pairs the gallery view and presenter: the presenter loads images with loadChannelImages and
 * returns them through setGalleryImages, which also drives showZeroState.
 */
package com.brareno.android.app.messaging.chat.gallery

import com.brareno.android.app.messaging.chat.base.BaseChatContract
import com.brareno.android.app.messaging.chat.gallery.adapter.ChatGalleryAdapter
import com.brareno.android.core.api.firebasedb.models.Message

interface ChatGalleryContract {

    interface View : BaseChatContract.View {
        fun getAdapter(): ChatGalleryAdapter
        fun setGalleryImages(list: ArrayList<Message>?)
        fun showZeroState(count: Int)
    }

    interface Presenter : BaseChatContract.Presenter {
        fun loadChannelImages()
    }
}
