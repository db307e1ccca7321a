/*
 * Defines the presenter and view contract for the chat image viewer. The activity configures the
 * presenter with setChannelId, setImageUrl and setReverseOrder before onStart, then forwards user
 * actions with the current message and page position. The presenter reports back through
 * setCurrentShownMessage, removeItem and updateMenu.
 */
package com.brareno.android.app.messaging.chat.media

import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.core.base.imageviewer.BaseImageViewerContract

interface ChatImageContract {
    interface Presenter : BaseImageViewerContract.Presenter {
        fun onStart()
        fun onStop()
        fun setChannelId(channelId: String)
        fun setImageUrl(imageUrl: String)
        fun likeImage(message: Message, position: Int)
        fun hideImage(message: Message, position: Int)
        fun deleteImage(message: Message, position: Int)
        fun saveImage(message: Message)
        fun setReverseOrder(reverseOrder: Boolean)
    }

    interface View : BaseViewContract {
        fun setCurrentShownMessage(message: Message, currentPosition: Int)
        fun removeItem(position: Int): Int
        fun updateMenu()
    }
}
