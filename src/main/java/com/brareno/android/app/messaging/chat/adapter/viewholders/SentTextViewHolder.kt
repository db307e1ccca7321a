/*
 * Sent text row; it adds nothing to SentViewHolder and exists as a separate type for sent text
 * messages.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders

import android.view.View

class SentTextViewHolder(
    itemView: View,
    messageLikeClicked: (position: Int, shouldQueue: Boolean) -> Unit,
    messageWithUrlClicked: (url: String) -> Unit
) : SentViewHolder(itemView, messageLikeClicked, messageWithUrlClicked) {
}
