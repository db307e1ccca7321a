/*
 * Binds the views shared by every chat message row: message text, date, time, bubble tail, bubble
 * background and a like control. All views are looked up once at construction, and each is typed
 * non-null, so a layout that lacks any of these ids makes the constructor throw. The adapter
 * pushes data in through the setters. The two callbacks carry user actions back out: a tap on the
 * like area reports this holder's position, and a tapped URL in the message is passed on as a
 * string.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.adapter.CachedResources
import com.brareno.android.utils.url.UrlTransformationMethod

/**
 * Base viewholder that holds views related to all chat messages
 */
open class BaseChatViewHolder(
    view: View,
    val messageLikeClicked: (position: Int, shouldQueue: Boolean) -> Unit,
    val messageWithUrlClicked: (url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * tvDate and tvTime use ids from com.brareno.android.R, not the app's R, so every chat
     * layout must declare those ids.
     */
    val rootView: ConstraintLayout = itemView.findViewById(R.id.cl_root_view)
    val tvDate: TextView = itemView.findViewById(com.brareno.android.R.id.tvDate)
    val tvMessage: EmojiAppCompatTextView = itemView.findViewById(R.id.tv_message)
    val tvTime: TextView = itemView.findViewById(com.brareno.android.R.id.tvTime)
    val cTail: View = itemView.findViewById(R.id.view_chat_tail)
    val clLike: ConstraintLayout = itemView.findViewById(R.id.cl_like)
    val ivLike: ImageView = itemView.findViewById(R.id.iv_like_icon)
    val tvLikeCount: TextView = itemView.findViewById(R.id.tv_like_count)

    init {
        clLike.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so a recycled
            // holder reports the row it currently shows; shouldQueue is always false from here.
            messageLikeClicked.invoke(adapterPosition, false)
        }
    }

    fun setMessageText(text: String?) {
        setTextView(tvMessage, text)
        // Asks for a new measure pass so the bubble's size follows the new text.
        tvMessage.requestLayout()
        // Make URLs in the message text clickable
        tvMessage.transformationMethod = UrlTransformationMethod(messageWithUrlClicked)
        // LinkMovementMethod routes taps to the clickable spans in the text; without it the link
        // spans would not respond to touches.
        tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setMessageTime(time: String?) {
        setTextView(tvTime, time)
    }

    /**
     * Unlike the String overload, a resource id is always shown; there is no empty check.
     */
    fun setMessageTime(@StringRes text: Int) {
        tvTime.setText(text)
        tvTime.visibility = View.VISIBLE
    }

    fun setMessageDate(date: String?) {
        setTextView(tvDate, date)
    }

    fun setTailVisibility(visible: Boolean) {
        cTail.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Both branches set the height as well as visibility, because a recycled holder keeps the
     * layout params from its last use.
     */
    fun setHolderVisibility(visible: Boolean) {
        if (visible) {
            rootView.visibility = View.VISIBLE
            rootView.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else {
            rootView.visibility = View.GONE
            rootView.layoutParams.height = 0
        }
    }

    fun setTextBubbleBackground(textBackground: CachedResources.Drawables) {
        // Makes a new Drawable from the shared constant state, so each bubble gets its own
        // instance and per-view changes do not reach other bubbles using the same cached drawable.
        // A null drawable clears the background.
        tvMessage.background = textBackground.drawable?.constantState?.newDrawable()
    }

    /**
     * Subclasses use this helper too. Null or empty text sets GONE, so the view takes no space;
     * any other text is set and shown.
     */
    fun setTextView(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    fun setTag(tag: String?) {
        itemView.tag = tag
    }

    fun getTag(): Any? {
        return itemView.tag
    }

    /**
     * The heart reflects the user's own like. The number shows only above zero, and the whole area
     * shows if there are likes or showEmptyLikes is true. For example, 0 likes with showEmptyLikes
     * true shows a bare heart, while 0 with false hides the area.
     */
    fun setReactions(userLikedMessage: Boolean, likesCount: Int, showEmptyLikes: Boolean) {
        ivLike.setImageResource(if(userLikedMessage) R.drawable.ic_chat_heart_on else R.drawable.ic_chat_heart_off)
        tvLikeCount.text = likesCount.toString()
        tvLikeCount.visibility = if(likesCount > 0) View.VISIBLE else View.GONE
        clLike.visibility = if(likesCount >0 || showEmptyLikes) View.VISIBLE else View.GONE
    }
}
