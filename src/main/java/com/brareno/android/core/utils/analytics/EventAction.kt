/*
 * Supplies the action string of an analytics event, as GenericEventAction does.
 */
package com.brareno.android.core.utils.analytics

interface EventAction {
    val action: String
}
