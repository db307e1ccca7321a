/*
 * Extends the shared chat row with the sender's name, the profile picture and a new-messages
 * marker, and implements the ReceivedView interface so binding code can set them. These views are
 * looked up at construction, so any layout used with this class or its subclasses must include all
 * three ids.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brareno.android.app.R
import com.brareno.android.views.userprofileview.UserProfileImage

/**
 * ViewHolder that holds views related to chat messages coming from other users, such as a received
 * text or image message
 */
open class ReceivedViewHolder(
    itemView: View,
    messageLikeClicked: (position: Int, shouldQueue: Boolean) -> Unit,
    messageWithUrlClicked: (url: String) -> Unit
) : BaseChatViewHolder(itemView, messageLikeClicked, messageWithUrlClicked), IMessagesViewHolder.ReceivedView {

    private val tvSenderName: TextView = itemView.findViewById(R.id.tv_sender_name)
    private val userProfileImage: UserProfileImage = itemView.findViewById(R.id.upi_profile)
    private val tvNewMessages = itemView.findViewById<ConstraintLayout>(R.id.tv_new_messages)

    /**
     * An empty name hides the label through the base class's empty check.
     */
    override fun setSenderName(name: String) = setTextView(tvSenderName, name)

    override fun setSenderProfileImage(url: String?, firstName: String, lastName: String) =
        with(userProfileImage) {
            setProfileData(url, firstName, lastName)
        }

    override fun setProfileImageVisibility(visible: Boolean) =
        with(userProfileImage) {
            // INVISIBLE keeps the avatar's space in the layout, unlike GONE, so the bubble does
            // not shift sideways when the picture is hidden.
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

    override fun showNewMessageTitle(visible: Boolean) =
        with(tvNewMessages) {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
}
