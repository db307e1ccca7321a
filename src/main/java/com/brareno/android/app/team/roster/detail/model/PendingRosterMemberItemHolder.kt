/*
 * Shows a pending roster member's invite status and email address, along with two action labels.
 * Both labels get an enlarged touch area. Taps are sent to the view model through throttleClick as
 * ResendInviteListEvent or EditEmailListEvent. Neither event carries any data, so the handler has
 * to know for itself which member the tap refers to.
 */
package com.brareno.android.app.team.roster.detail.model

import android.view.ViewGroup
import android.widget.TextView

import com.brareno.android.app.R
import com.brareno.android.app.team.roster.detail.PendingData
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.changeTouchableArea
import androidx.core.view.isVisible
import com.brareno.android.utils.extensions.throttleClick

class PendingRosterMemberItemHolder (
  parent: ViewGroup,
  private val baseViewModel: BaseViewModel
) : ListItemViewHolder<PendingData>(parent, R.layout.row_pending_roster_member) {
  init {
    containerView.findViewById<TextView>(R.id.tvInviteAction).changeTouchableArea(8f)
    containerView.findViewById<TextView>(R.id.tvEmailAction).changeTouchableArea(8f)

    containerView.findViewById<TextView>(R.id.tvInviteAction).throttleClick {
      baseViewModel.handleListItemEvent(ResendInviteListEvent())
    }

    containerView.findViewById<TextView>(R.id.tvEmailAction).throttleClick {
      baseViewModel.handleListItemEvent(EditEmailListEvent())
    }
  }

  override fun bindDataToView(t: PendingData) {
    containerView.findViewById<TextView>(R.id.tvTeamInvite)?.text = t.inviteStatus
    // The resend action is hidden when resendInviteShow is false, so a hidden label gets no taps.
    containerView.findViewById<TextView>(R.id.tvInviteAction)?.isVisible = t.resendInviteShow
    containerView.findViewById<TextView>(R.id.tvEmailAddress)?.text = t.email
    containerView.findViewById<TextView>(R.id.tvEmailAction)?.text = t.emailActionText
  }

  class ResendInviteListEvent : ListEvent()

  class EditEmailListEvent : ListEvent()
}
