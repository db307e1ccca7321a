/*
 * RecyclerView adapter for chat messages that hands nearly all work to a MessageAdapterPresenter.
 * Item count, view types, binding and message lookups all come from the presenter, while the
 * adapter itself only inflates rows and forwards lifecycle calls. The presenter is built in init
 * from the view, channel id and query count, and it receives this adapter back as its Adapter
 * contract. The host forwards its onStart, onStop and onDestroy through the matching methods here.
 */
package com.brareno.android.app.messaging.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DatabaseReference
import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.ITeamChatContract
import com.brareno.android.app.messaging.chat.adapter.viewholders.ReceivedPhotoViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.ReceivedTextViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.SentPhotoViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.SentTextViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.UnknownMessageTypeViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.ViewHolder
import com.brareno.android.core.api.firebasedb.models.Message

class MessageRecyclerAdapter(
        view: ITeamChatContract.View,
        channelId: String,
        queryCount: Int) : RecyclerView.Adapter<ViewHolder>(), MessageAdapterContract.Adapter {

    /**
     * Holds the message data. The adapter keeps no list of its own, so every count or message it
     * reports is read from here.
     */
    private val mPresenter: MessageAdapterContract.Presenter

    init {
        // Called with the view's activity context before the presenter is constructed.
        CachedResources.initialize(view.activityContext)
        mPresenter = MessageAdapterPresenter(view, this, channelId, queryCount)
    }

    fun onStart() {
        mPresenter.onStart()
    }

    fun onStop() {
        mPresenter.onStop()
    }

    fun onDestroy() {
        mPresenter.onDestroy()
    }

    /**
     * Only forwards the new count. This method makes no notify call, so any refresh of the list
     * depends on the presenter.
     */
    fun updateQueryCount(queryCount: Int) {
        mPresenter.updateQueryCount(queryCount)
    }

    override fun getItemCount(): Int {
        return mPresenter.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return mPresenter.getViewType(position)
    }

    /**
     * Each view type gets its own row layout and holder. Any other value falls back to the
     * received-text layout with UnknownMessageTypeViewHolder, so an unexpected type still yields a
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View types: 1 sent text, 2 received text, 3 sent photo, 4 received photo
        return when (viewType) {
            1 -> SentTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_chat_text_message_sent, parent, false), mPresenter)
            2 -> ReceivedTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_chat_text_message_received, parent, false), mPresenter)
            3 -> SentPhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_chat_photo_message_sent, parent, false), mPresenter)
            4 -> ReceivedPhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_chat_photo_message_received, parent, false), mPresenter)
            else -> UnknownMessageTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_chat_text_message_received, parent, false), mPresenter)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mPresenter.onBindViewHolder(holder, position)
    }

    /**
     * Re-binds the row just before the given one, e.g. position 5 refreshes row 4. Position 0 has
     * no previous row, so nothing is notified.
     */
    fun updatePreviousItem(position: Int) {
        if (position > 0) {
            notifyItemChanged(position - 1)
        }
    }

    override fun getMessage(position: Int): Message {
        return mPresenter.getMessage(position)
    }

    /**
     * Goes through RecyclerView's itemCount, which is getItemCount and therefore the presenter's
     * itemCount, so both counts agree.
     */
    override fun getMessagesCount(): Int {
        return itemCount
    }

    override fun getMessages(): ArrayList<Message> {
        return mPresenter.messages
    }

    override fun getMessageReference(position: Int): DatabaseReference {
        return mPresenter.getMessageReference(position)
    }

    override fun getAdapterPresenter(): MessageAdapterContract.Presenter {
        return mPresenter
    }

}
