/*
 * Binds a roster member entry to a row_roster_list row. The row shows the display name, an
 * optional second line and a profile image or initials, and a click reports the entry to the
 * listener.
 */
package com.brareno.android.app.team.roster.list

import android.view.ViewGroup
import android.widget.TextView

import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setTextOrHide
import com.brareno.android.views.userprofileview.UserProfileImage

class RosterDataItemHolder(parent: ViewGroup, val listener: OnRosterItemClickListener?) : ListItemViewHolder<RosterData>(parent, R.layout.row_roster_list) {

    override fun bindDataToView(rosterData: RosterData) {
        // The click handler is set or cleared on every bind, so a recycled row does not keep the
        // handler of an earlier clickable entry.
        if (rosterData.clickable) {
            itemView.setOnClickListener { listener?.onItemClick(rosterData) }
        } else {
            itemView.setOnClickListener(null)
        }

        containerView.findViewById<TextView?>(R.id.tvRosterMemberName)?.let {
            it.text = rosterData.displayName
        }

        containerView.findViewById<TextView?>(R.id.tvRosterMemberLine2)?.let {
            it.setTextOrHide(rosterData.secondLine)
        }

        val userProfileImage: UserProfileImage? = containerView.findViewById(R.id.upiUserMember)
        // Both the image URL and the initials are passed, and UserProfileImage decides which one
        // to show.
        userProfileImage?.setProfileData(rosterData.imageUrl, rosterData.initials)
    }
}
