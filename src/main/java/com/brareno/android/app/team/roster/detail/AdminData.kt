/*
 * A list row carrying one admin flag under a fixed id.
 */
package com.brareno.android.app.team.roster.detail

import com.brareno.android.core.list.ListItem

data class AdminData(
    var isAdmin: Boolean = false
) : ListItem {
    override val listItemId: String = "Admin Data Item"
}
