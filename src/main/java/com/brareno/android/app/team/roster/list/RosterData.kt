/*
 * Holds one roster list entry, which may be a member row, a pending row, an ad slot or a section
 * header. The adapter picks the row type from header, isPending and isAd, and the view holders
 * read the display fields.
 */
package com.brareno.android.app.team.roster.list

import com.brareno.android.core.list.ListItem

data class RosterData(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val initials: String? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val secondLine: String? = null,
    val clickable: Boolean = false,
    var header: String? = null,
    var subheader: String? = null,
    var email: String? = null,
    var emailAction: String? = null,
    var wasInvited: Boolean = false,
    var isPending: Boolean = false,
    val jersey: String? = null,
    val isAd: Boolean = false
) : ListItem {

    override val listItemId: String = id

    override fun isSameItem(item: ListItem?): Boolean {
        return super.isSameItem(item)
    }
}
