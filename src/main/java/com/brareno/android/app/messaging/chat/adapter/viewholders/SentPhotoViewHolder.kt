/*
 * Sent-message row that also carries a photo, exposing its image view through the PhotoView
 * interface; it mirrors the received photo holder but builds on SentViewHolder.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders

import android.view.View
import com.brareno.android.app.R
import com.brareno.android.views.bezelimageview.BezelImageView

class SentPhotoViewHolder(
    itemView: View,
    messageLikeClicked: (position: Int, shouldQueue: Boolean) -> Unit,
    messageWithUrlClicked: (url: String) -> Unit
) : SentViewHolder(itemView, messageLikeClicked, messageWithUrlClicked), IMessagesViewHolder.PhotoView {

    private val mImageView: BezelImageView = itemView.findViewById(R.id.biv_message_image)

    override fun getImageView(): BezelImageView {
        return mImageView
    }
}
