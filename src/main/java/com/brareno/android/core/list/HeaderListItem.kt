/*
 * A header row whose identity is its message, while equality also compares the optional action.
 * Two headers with the same message but different actions are the same item but not equal.
 */
package com.brareno.android.core.list

data class HeaderListItem(val message: String, val headerAction: String? = null) : ListItem {
    override val listItemId = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeaderListItem

        if (message != other.message) return false
        if (headerAction != other.headerAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (headerAction?.hashCode() ?: 0)
        return result
    }
}
