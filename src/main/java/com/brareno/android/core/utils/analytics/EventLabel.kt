/*
 * Supplies the label string that createAndPostEvent unwraps from an EventLabel.
 */
package com.brareno.android.core.utils.analytics

interface EventLabel {
    val label: String
}
