/*
 * Supplies the category string that createAndPostEvent unwraps from an EventCategory.
 */
package com.brareno.android.core.utils.analytics

interface EventCategory {
    val category: String
}
