/*
 * Holds one grid entry, keyed for list diffing by its numeric id as text.
 */
package com.brareno.android.app.team.media.list.fragment

import com.brareno.android.core.list.ListItem

data class MediaListItem(val id: Int, val thumbnailUrl: String, val media: Boolean = true) : ListItem {

    override val listItemId: String = this.id.toString()
}
