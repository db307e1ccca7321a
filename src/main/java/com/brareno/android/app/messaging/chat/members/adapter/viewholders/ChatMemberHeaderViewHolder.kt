/*
 * Binds a member-list section header row: the title is always set, and the subtitle view is shown
 * and filled only for a non-empty subtitle.
 */
package com.brareno.android.app.messaging.chat.members.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.databinding.RowChatMemberHeaderBinding
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem
import com.brareno.android.utils.extensions.setVisible

class ChatMemberHeaderViewHolder(val binding: RowChatMemberHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(member: MembersListItem) {

        binding.tvHeader.text = member.title

        // Null and empty subtitles both hide the sub-header and leave its text unchanged.
        val showSubHeader = member.subTitle != null && member.subTitle!!.isNotEmpty()
        binding.tvSubHeader.setVisible(showSubHeader)
        if (showSubHeader) {
            binding.tvSubHeader.text = member.subTitle
        }

    }
}
