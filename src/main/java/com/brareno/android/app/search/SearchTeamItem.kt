package com.brareno.android.app.search

import com.brareno.android.core.list.ListItem

/**
 * ListItem for registering with ListAdapter as a custom holder to handle team item logic.
 * @see SearchTeamItemHolder
 */
class SearchTeamItem(
    val id: String,
    val teamName: String,
    val siteName: String?,
    val leagueName: String?,
    val teamLogoUrl: String?,
    val primaryColor: Int,
    val sportKey: String
) : ListItem {
    /**
     * The team id doubles as the row's list identity.
     */
    override val listItemId: String = id
}
