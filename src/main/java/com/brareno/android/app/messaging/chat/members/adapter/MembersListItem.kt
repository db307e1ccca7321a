/*
 * Describes one row of the members list: either a section header or a member, tagged by ItemType.
 * Four constructors fill different subsets of fields: a user with a persona list, a single
 * persona, a user with a persona, or a title with a subtitle. Any field a constructor leaves unset
 * stays null. ItemType holds the int the adapter uses as its view type. getTitleByType turns a
 * header type and a count into a label.
 */
package com.brareno.android.app.messaging.chat.members.adapter

import android.content.Context
import com.brareno.android.app.R
import com.brareno.android.core.api.firebasedb.models.User
import com.brareno.android.core.api.realm.models.v3.RosterPersona

class MembersListItem {

    var user: User? = null
    var rosterPersona: RosterPersona? = null
    var rosterPersonaList: List<RosterPersona>? = null
    /**
     * type, title and subTitle have no initializer, so every constructor must assign all three.
     */
    var type: ItemType
    var title: String?
    var subTitle: String?

    constructor(type: ItemType, user: User?, personas: List<RosterPersona>?) {
        this.user = user
        this.rosterPersonaList = personas
        this.type = type
        this.title = null
        this.subTitle = null
    }

    constructor(type: ItemType, rosterPersona: RosterPersona?) {
        this.rosterPersona = rosterPersona
        this.type = type
        this.title = null
        this.subTitle = null
    }

    constructor(type: ItemType, user: User?, rosterPersona: RosterPersona?) {
        this.user = user
        this.rosterPersona = rosterPersona
        this.type = type
        this.title = null
        this.subTitle = null
    }

    constructor(type: ItemType, title: String?, subTitle: String?) {
        this.type = type
        this.title = title
        this.subTitle = subTitle
    }

    /**
     * Values 0 to 5 serve as adapter view types, and UNDEFINED is -1.
     */
    enum class ItemType(val value: Int) {
        HEADER_ACTIVE(0),
        HEADER_INACTIVE(1),
        HEADER_PENDING(2),
        MEMBER_ACTIVE(3),
        MEMBER_INACTIVE(4),
        MEMBER_PENDING(5),
        UNDEFINED(-1);

        companion object {
            fun buildByValue(value: Int): ItemType {
                // This is a linear search over all entries, and an unmatched value such as 7
                // returns UNDEFINED.
                values().find { it.value == value }?.let { return it }
                return UNDEFINED
            }
        }
    }

    companion object {
        fun getTitleByType(context: Context, type: ItemType?, count: Int): String {
            // A null or member type yields an empty pattern, so the result is "" whatever the
            // count.
            val defaultTitle = when (type) {
                ItemType.HEADER_ACTIVE -> context.getString(R.string.chat_members_active_title)
                ItemType.HEADER_INACTIVE -> context.getString(R.string.chat_members_inactive_title)
                ItemType.HEADER_PENDING -> context.getString(R.string.chat_members_pending_title)
                else -> ""
            }

            // The header string serves as the format pattern with count as its only argument,
            // formatted in the default locale.
            return String.format(defaultTitle, count)
        }
    }
}
