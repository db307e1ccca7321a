/*
 * Received text row; it adds nothing to ReceivedViewHolder and exists as a separate type for text
 * messages.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders

import android.view.View

class ReceivedTextViewHolder(
    itemView: View,
    messageLikeClicked: (position: Int, shouldQueue: Boolean) -> Unit,
    messageWithUrlClicked: (url: String) -> Unit
) : ReceivedViewHolder(itemView, messageLikeClicked, messageWithUrlClicked) {
}
