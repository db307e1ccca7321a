/*
 * Binds one member row from a MembersListItem, taking the name and avatar from the user when
 * present and otherwise from the roster persona. For users, the names of any linked roster
 * personas are joined into a second text line. For persona-only items that line is hidden.
 */
package com.brareno.android.app.messaging.chat.members.adapter.viewholders

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.databinding.RowChatMemberItemBinding
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem
import com.brareno.android.utils.extensions.setVisible

class ChatMemberViewHolder(val binding: RowChatMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(member: MembersListItem) {
        val user = member.user
        val rosterPersona = member.rosterPersona
        // Only MEMBER_ACTIVE items get Color.WHITE; every other item type gets the gray_light
        // value.
        val tintColor = if (member.type == MembersListItem.ItemType.MEMBER_ACTIVE)
            Color.WHITE
        else
            R.color.gray_light
        // A user takes priority over the roster persona when both are set.
        if (user != null) {
            binding.tvMemberName.text = user.name
            binding.upiChannelMember.setProfileData(user.profileThumbnailUrl, user.firstName, user.lastName, tintColor)

            val personaNames = member.rosterPersonaList
            if (personaNames != null) {
                // Joins full names with ", " and no trailing separator, so personas A and B give
                // "A, B". An empty list gives an empty string, which hides the line.
                val sb = StringBuilder()
                var i = 0
                val n = personaNames.size
                while (i < n) {
                    sb.append(personaNames[i].fullName)
                    if (i != personaNames.size - 1) {
                        sb.append(", ")
                    }
                    i++
                }

                binding.tvPersonaName.text = sb.toString()
                binding.tvPersonaName.setVisible(sb.isNotEmpty())
            }
        } else if (rosterPersona != null) {
            binding.tvMemberName.text = rosterPersona.fullName
            binding.tvPersonaName.setVisible(false)

            binding.upiChannelMember.setProfileData(rosterPersona.profileImage, rosterPersona.firstName, rosterPersona.lastName, tintColor)
        }
    }
}
