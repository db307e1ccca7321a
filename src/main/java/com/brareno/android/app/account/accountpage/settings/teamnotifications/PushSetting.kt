/*
 * Holds one team's push notification option, with the team in parentId, the category in type and
 * the switch state in checked, for display as a list row. Each row's title and subtitle are chosen
 * by matching type against the companion constants.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import android.content.Context
import com.brareno.android.app.R
import com.brareno.android.core.list.ListItem

data class PushSetting(val parentId: String, val type: Int, val checked: Boolean) : ListItem {

    /**
     * The row id is the type alone, so rows are told apart by category rather than by team.
     */
    override val listItemId: String
        get() = type.toString()

    fun getTitle(context: Context): String {
        // Any type other than 1 or 2, MEDIA included, falls to the media title.
        return when (type) {
            EVENT_UPDATES -> context.getString(R.string.event_updates_category)
            EVENT_REMINDER -> context.getString(R.string.event_reminder_category)
            else -> context.getString(R.string.media_category)
        }
    }

    fun getSubtitle(context: Context): String {
        return when (type) {
            EVENT_UPDATES -> context.getString(R.string.event_updates_subtitle)
            else -> context.getString(R.string.media_category_subtitle)
        }

    }

    companion object {
        const val EVENT_UPDATES = 1
        const val EVENT_REMINDER = 2
        const val MEDIA = 3
    }
}
