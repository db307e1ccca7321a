/*
 * String values for a team's status and display_status fields, kept as constants.
 */
package com.brareno.android.core.api.realm.models.v3

object TeamConstants {

    /** Status types */
    const val STATUS_ACTIVE = "active"
    const val STATUS_INACTIVE = "inactive"

    /** Display status */
    const val DISPLAY_STATUS_PUBLIC = "public"
    const val DISPLAY_STATUS_PRIVATE = "private"
}
