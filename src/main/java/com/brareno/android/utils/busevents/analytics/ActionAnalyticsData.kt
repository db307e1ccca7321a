/*
 * Mutable action record with action, category, optional label, a numeric value and optional
 * extras, where a sentinel marks an unset value; subclasses fix the action and category through
 * the constructor.
 */
package com.brareno.android.utils.busevents.analytics

import java.util.LinkedHashMap
import java.util.Locale

open class ActionAnalyticsData @JvmOverloads constructor(
        var action: String?,
        var category: String?,
        var label: String? = null,
        var value: Long = NO_VALUE,
        var extras: LinkedHashMap<String, String>? = null
) {

    companion object {
        /**
         * Sentinel for an unset value, so a genuine value of -999 reads as absent through
         * hasValue.
         */
        const val NO_VALUE = -999L
        const val ACTION_PRESS = "Press"
        const val ACTION_ERROR = "Error"
        const val CATEGORY_BUTTON = "Button"
        const val CATEGORY_CHAT = "Chat"
    }

    /**
     * Lowercases in the default locale and swaps spaces for underscores, so "RSVP Event" becomes
     * "rsvp_event"; a null category gives an empty string.
     */
    val sanitizedCategory: String
        get() = category?.toLowerCase(Locale.getDefault())?.replace(" ", "_") ?: ""

    val hasValue: Boolean
        get() = value != NO_VALUE

    /**
     * Int overload that widens into the Long value property.
     */
    fun setValue(value: Int) {
        this.value = value.toLong()
    }

    override fun toString(): String {
        return " Category:\"$category\"" +
                " | Action:\"$action\"" +
                " | Label:\"$label\"" +
                " | Value:\"$value\"" +
                " | extras:$extras"
    }
}
