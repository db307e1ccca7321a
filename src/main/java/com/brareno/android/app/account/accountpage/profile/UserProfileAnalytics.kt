/*
 * Sends press events for the profile screen under the screen name given to AnalyticsUtils. Each
 * public method stands for one UI action. It passes the text of the matching Label to
 * createAndPostPressAction.
 */
package com.brareno.android.app.account.accountpage.profile

import com.brareno.android.core.utils.analytics.AnalyticsUtils

object UserProfileAnalytics : AnalyticsUtils("My Account - Sub Profile") {

    /**
     * The value strings are the text sent with events, so editing one changes what is recorded for
     * that action.
     */
    enum class Label (val value: String) {
        PROFILE_PHOTO_PRESS("Profile Photo"),
        PHONE_PRESS("Launch Phone App"),
        EMAIL_PRESS("Launch Email App"),
        MAIN_FAB("FAB"),
        FAB_EDIT("FAB Edit"),
        FAB_REMOVE_GUARDIAN("FAB Remove Guardian"),
        FAB_ADD_GUARDIAN("FAB Add Guardian"),
        BACK_ARROW_PRESSED("Cancel")
    }

    /**
     * The back arrow is recorded with the label text "Cancel".
     */
    fun backArrowPressed() {
        createAndPostPressAction(Label.BACK_ARROW_PRESSED.value)
    }

    fun profilePhotoPressed() {
        createAndPostPressAction(Label.PROFILE_PHOTO_PRESS.value)
    }

    fun phonePress() {
        createAndPostPressAction(Label.PHONE_PRESS.value)
    }

    fun emailPress() {
        createAndPostPressAction(Label.EMAIL_PRESS.value)
    }

    fun mainFabPressed() {
        createAndPostPressAction(Label.MAIN_FAB.value)
    }

    fun fabEditPressed() {
        createAndPostPressAction(Label.FAB_EDIT.value)
    }

    fun fabRemoveGuardianPressed() {
        createAndPostPressAction(Label.FAB_REMOVE_GUARDIAN.value)
    }

    fun fabAddGuardianPressed() {
        createAndPostPressAction(Label.FAB_ADD_GUARDIAN.value)
    }
}
