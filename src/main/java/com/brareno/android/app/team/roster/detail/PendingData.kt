/*
 * A list row holding a pending member's invite status, email, action text and resend-invite
 * visibility, under a fixed id.
 */
package com.brareno.android.app.team.roster.detail

import com.brareno.android.core.list.ListItem

data class PendingData(
    var inviteStatus: String = "",
    var resendInviteShow: Boolean = false,
    var email: String = "",
    var emailActionText: String = ""
) : ListItem {
    override val listItemId: String = "Pending Data Item"
}
