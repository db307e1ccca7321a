/*
 * Sends press events from the player details screen when the guardian email dialogs are confirmed
 * and when the add-guardian dialog is cancelled or confirmed. Each method posts a PRESS action
 * with the same category and a different label, through the inherited createAndPostEvent. The
 * enums only hold the strings that are posted.
 */
package com.brareno.android.app.guardians

import com.brareno.android.core.utils.analytics.AnalyticsUtils

object GuardianAnalytics : AnalyticsUtils() {

    enum class Category(val category: String) {
        PLAYER_DETAILS("Player Details")
    }

    /**
     * These strings are the exact values reported, so editing the text changes what analytics
     * receives.
     */
    enum class Label(val label: String) {
        PRIMARY_EMAIL_OK("Primary Email Modal OK"),
        SECONDARY_EMAIL_OK("Secondary Email Modal OK"),
        ADD_GUARDIAN_CANCEL("Add Guardian Cancel"),
        ADD_GUARDIAN_OK("Add Guardian Invite")
    }

    fun primaryEmailOK() {
        createAndPostEvent(
            GenericEventAction.PRESS, Category.PLAYER_DETAILS.category,
            Label.PRIMARY_EMAIL_OK.label
        )
    }

    fun secondaryEmailOK() {
        createAndPostEvent(
            GenericEventAction.PRESS,
            Category.PLAYER_DETAILS.category,
            Label.SECONDARY_EMAIL_OK.label
        )
    }

    fun addGuardianCancel() {
        createAndPostEvent(
            GenericEventAction.PRESS, Category.PLAYER_DETAILS.category,
            Label.ADD_GUARDIAN_CANCEL.label
        )
    }

    fun addGuardianOk() {
        createAndPostEvent(
            GenericEventAction.PRESS, Category.PLAYER_DETAILS.category,
            Label.ADD_GUARDIAN_OK.label
        )
    }
}
