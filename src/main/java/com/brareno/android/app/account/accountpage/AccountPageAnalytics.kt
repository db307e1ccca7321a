/*
 * Records presses on the account page as analytics press actions. Each method passes one Label's
 * text to the inherited createAndPostPressAction, and "My Account" is the AnalyticsUtils
 * constructor argument.
 */
package com.brareno.android.app.account.accountpage

import com.brareno.android.core.utils.analytics.AnalyticsUtils

/**
 * Analytics related to the account page.
 */
object AccountPageAnalytics : AnalyticsUtils("My Account") {

    /**
     * The value strings are what gets posted. Renaming a constant leaves reported labels
     * unchanged; editing a value changes them.
     */
    enum class Label constructor(val value: String) {
        EDIT_PROFILE("Edit Profile"),
        SETTINGS("Settings"),
        PROFILE_PHOTO("Profile Photo"),
        VIEW_SUB_PROFILE("View Sub Profile")
    }

    fun editProfilePressed() {
        createAndPostPressAction(Label.EDIT_PROFILE.value)
    }

    fun settingsPressed() {
        createAndPostPressAction(Label.SETTINGS.value)
    }

    fun profilePhotoPressed() {
        createAndPostPressAction(Label.PROFILE_PHOTO.value)
    }

    fun subProfilePressed() {
        createAndPostPressAction(Label.VIEW_SUB_PROFILE.value)
    }
}
