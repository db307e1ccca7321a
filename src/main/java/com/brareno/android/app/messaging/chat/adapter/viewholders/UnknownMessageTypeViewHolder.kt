package com.brareno.android.app.messaging.chat.adapter.viewholders

import android.view.View

/**
 * ViewHolder for messages of an unknown type
 */
class UnknownMessageTypeViewHolder(
    itemView: View,
    messageLikeClicked: (position: Int, shouldQueue: Boolean) -> Unit,
    messageWithUrlClicked: (url: String) -> Unit
) : ReceivedViewHolder(itemView, messageLikeClicked, messageWithUrlClicked) {

}
