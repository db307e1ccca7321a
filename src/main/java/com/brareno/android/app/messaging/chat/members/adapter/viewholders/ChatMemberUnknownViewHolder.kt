package com.brareno.android.app.messaging.chat.members.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.databinding.RowChatMemberItemBinding

/**
 * Holder for rows whose type ChatMembersAdapter does not know (ItemType.UNDEFINED). The adapter
 * hides it and never binds data to it.
 */
class ChatMemberUnknownViewHolder(val binding: RowChatMemberItemBinding) : RecyclerView.ViewHolder(binding.root)
