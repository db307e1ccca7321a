/*
 * Binds MembersListItem rows to a RecyclerView, with each item's ItemType value used as its view
 * type. onCreateViewHolder maps that int back through buildByValue. The three header types get a
 * header holder, the three member types get a member holder, and any other value gets an unknown
 * holder on the member layout. onBindViewHolder dispatches on the holder class and hides rows
 * whose holder is neither kind.
 */
package com.brareno.android.app.messaging.chat.members.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.databinding.RowChatMemberHeaderBinding
import com.brareno.android.app.databinding.RowChatMemberItemBinding
import com.brareno.android.app.messaging.chat.members.adapter.viewholders.ChatMemberHeaderViewHolder
import com.brareno.android.app.messaging.chat.members.adapter.viewholders.ChatMemberUnknownViewHolder
import com.brareno.android.app.messaging.chat.members.adapter.viewholders.ChatMemberViewHolder
import com.brareno.android.utils.extensions.setVisible

class ChatMembersAdapter(private val chatMembers: List<MembersListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType passes type.value, so UNDEFINED (-1) or any unmatched int lands in the
        // else branch.
        val type = MembersListItem.ItemType.buildByValue(viewType)
        return when(type) {
            MembersListItem.ItemType.HEADER_ACTIVE,
            MembersListItem.ItemType.HEADER_INACTIVE,
            MembersListItem.ItemType.HEADER_PENDING -> {
                val binding = RowChatMemberHeaderBinding.inflate(inflater, parent, false)
                ChatMemberHeaderViewHolder(binding)
            }
            MembersListItem.ItemType.MEMBER_ACTIVE,
            MembersListItem.ItemType.MEMBER_INACTIVE,
            MembersListItem.ItemType.MEMBER_PENDING -> {
                val binding = RowChatMemberItemBinding.inflate(inflater, parent, false)
                ChatMemberViewHolder(binding)
            }
            else -> {
                val binding = RowChatMemberItemBinding.inflate(inflater, parent, false)
                // An unrecognized type still gets a real view, which onBindViewHolder then hides.
                ChatMemberUnknownViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatMemberHeaderViewHolder) {
            // Visibility is set on every bind rather than relying on the state left by an earlier
            // one.
            holder.itemView.setVisible(true)
            holder.bindData(chatMembers[position])
        } else if (holder is ChatMemberViewHolder) {
            holder.itemView.setVisible(true)
            holder.bindData(chatMembers[position])
        } else {
            // Hidden rows still count as positions. For example, [HEADER_ACTIVE, UNDEFINED] gives
            // two positions, and the second is invisible.
            holder.itemView.setVisible(false)
        }
    }

    /**
     * The count comes from the list passed at construction, which the adapter never changes.
     */
    override fun getItemCount() = chatMembers.size

    override fun getItemViewType(position: Int) = chatMembers[position].type.value
}
