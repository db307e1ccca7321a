/*
 * Binds one RosterData item to a pending-roster row. It fills in the name, second line, profile
 * image and email texts. It wires the row, email-action and invite-action clicks to the optional
 * listener, and each click hands back the same bound item. The wasInvited flag switches between
 * showing the missing-email text and showing the invite action.
 */
package com.brareno.android.app.team.roster

import android.view.ViewGroup
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.app.team.roster.list.OnRosterItemClickListener
import com.brareno.android.app.team.roster.list.RosterData
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.changeTouchableArea
import com.brareno.android.utils.extensions.setTextOrHide
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.userprofileview.UserProfileImage

class PendingRosterDataItemHolder(
        parent: ViewGroup,
        val listener: OnRosterItemClickListener?
) : ListItemViewHolder<RosterData>(parent, R.layout.row_pending_roster_list) {

  /**
   * Each bind resets every listener it touches, so a holder that was bound earlier to another item
   * keeps no stale click target. When the listener is null, every tap does nothing.
   */
  override fun bindDataToView(t: RosterData) {
    t.let {
      if (it.clickable) {
        itemView.setOnClickListener { listener?.onItemClick(t) }
      } else {
        itemView.setOnClickListener(null)
      }

      containerView.findViewById<TextView>(R.id.tvRosterMemberName)?.text = it.displayName

      containerView.findViewById<TextView>(R.id.tvRosterMemberLine2)?.setTextOrHide(it.secondLine)
      containerView.findViewById<UserProfileImage>(R.id.upiUserMember)?.setProfileData(it.imageUrl, it.initials)

      // This text is shown only for items that were not invited, the exact opposite of the invite
      // action below.
      containerView.findViewById<TextView>(R.id.tvMissingEmail)?.setVisible(!it.wasInvited)
      containerView.findViewById<TextView>(R.id.tvEmailAddress)?.setTextOrHide(it.email)
      containerView.findViewById<TextView>(R.id.tvEmailAction)?.text = it.emailAction
      // Both action labels get the same TOUCH_PADDING_DP value of 8 passed to changeTouchableArea.
      containerView.findViewById<TextView>(R.id.tvEmailAction)?.changeTouchableArea(TOUCH_PADDING_DP)
      containerView.findViewById<TextView>(R.id.tvEmailAction)?.setOnClickListener { listener?.onItemEmailUpdateClick(t) }

      if (it.wasInvited) {
        containerView.findViewById<TextView>(R.id.tvInviteAction)?.changeTouchableArea(TOUCH_PADDING_DP)
        containerView.findViewById<TextView>(R.id.tvInviteAction)?.setOnClickListener { listener?.onItemResendInviteClick(t) }
      } else {
        containerView.findViewById<TextView>(R.id.tvInviteAction).setOnClickListener(null)
      }
      containerView.findViewById<TextView>(R.id.tvInviteAction)?.setVisible(it.wasInvited)
    }
  }

  companion object {
    const val TOUCH_PADDING_DP = 8f
  }
}
