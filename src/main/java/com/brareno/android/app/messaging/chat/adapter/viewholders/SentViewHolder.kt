package com.brareno.android.app.messaging.chat.adapter.viewholders

import android.view.View

/**
 * ViewHolder that holds views related to chat messages sent by the current user, such as a sent
 * text or image message
 */
open class SentViewHolder(
    itemView: View,
    messageLikeClicked: (position: Int, shouldQueue: Boolean) -> Unit,
    messageWithUrlClicked: (url: String) -> Unit
) : BaseChatViewHolder(itemView, messageLikeClicked, messageWithUrlClicked) {
}
