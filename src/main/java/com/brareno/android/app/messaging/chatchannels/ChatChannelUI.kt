/*
 * Holds the display data for one chat channel row, or for the footer or sponsor slot in the same
 * list.
 */
package com.brareno.android.app.messaging.chatchannels

import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.list.ListItem

data class ChatChannelUI(
    val channelId: String? = null,
    val name: String? = null,
    val seasonName: String? = null,
    val team: MyTeam? = null,
    val lastMsgDate: String? = null,
    val redDotVisible: Boolean? = false,
    val muteVisible: Boolean? = false,
    val isFooter: Boolean = false,
    val isSponsor: Boolean = false
) : ListItem {
    /**
     * The footer is checked first, then the sponsor; each gets a fixed ID. A channel without an ID
     * yields "".
     */
    override val listItemId: String get() = when {
        isFooter -> "Footer"
        isSponsor -> "Sponsor"
        else -> channelId.orEmpty()
    }
}
