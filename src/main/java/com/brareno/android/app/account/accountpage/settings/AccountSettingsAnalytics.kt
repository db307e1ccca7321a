/*
 * Reports taps on the settings menu as analytics press events, all under the SettingsMenu category
 * passed to AnalyticsUtils. Each public method forwards one Label's string to
 * createAndPostPressAction, so callers pick the event by method and never build strings
 * themselves.
 */
package com.brareno.android.app.account.accountpage.settings

import com.brareno.android.core.utils.analytics.AnalyticsUtils

object AccountSettingsAnalytics : AnalyticsUtils("SettingsMenu") {

    fun backPressed() {
        createAndPostPressAction(Label.BACK.value)
    }

    fun notificationSettingsPressed() {
        createAndPostPressAction(Label.NOTIFICATION_SETTINGS.value)
    }

    fun lightThemePressed() {
        createAndPostPressAction(Label.LIGHT_THEME.value)
    }

    fun darkThemePressed() {
        createAndPostPressAction(Label.DARK_THEME.value)
    }

    fun systemDefaultThemePressed() {
        createAndPostPressAction(Label.SYSTEM_DEFAULT_THEME.value)
    }

    /**
     * The contact-info switch is reported as two separate labels, one for each new state, rather
     * than one label with a value.
     */
    fun showMyContactInfoSetToON() {
        createAndPostPressAction(Label.SHOW_MY_CONTACT_INFO_ON.value)
    }

    fun showMyContactInfoSetToOFF() {
        createAndPostPressAction(Label.SHOW_MY_CONTACT_INFO_OFF.value)
    }

    fun shareAppPressed() {
        createAndPostPressAction(Label.SHARE_APP.value)
    }

    fun helpCenterPressed() {
        createAndPostPressAction(Label.HELP_CENTER.value)
    }

    fun reportAProblemPressed() {
        createAndPostPressAction(Label.REPORT_A_PROBLEM.value)
    }

    fun marketPlacePressed() {
        createAndPostPressAction(Label.MARKETPLACE.value)
    }

    fun termsOfUsePressed() {
        createAndPostPressAction(Label.TERMS_OF_USE.value)
    }

    fun privacyPolicyPressed() {
        createAndPostPressAction(Label.PRIVACY_POLICY.value)
    }

    /**
     * Posts under the DO_NOT_SELL_MY_PERSONAL_INFORMATION label, so the reported string differs
     * from the method name.
     */
    fun yourPrivacyChoicesPressed() {
        createAndPostPressAction(Label.DO_NOT_SELL_MY_PERSONAL_INFORMATION.value)
    }

    fun caNoticePressed() {
        createAndPostPressAction(Label.CA_NOTICE.value)
    }

    fun signOutPressed() {
        createAndPostPressAction(Label.SIGN_OUT.value)
    }

    /**
     * The value strings are what gets posted. Renaming a constant leaves reports unchanged, but
     * editing a value changes the label recorded for that event.
     */
    enum class Label(val value: String) {
        BACK("Back"),
        NOTIFICATION_SETTINGS("Notification Settings"),
        LIGHT_THEME("Light Theme"),
        DARK_THEME("Dark Theme"),
        SYSTEM_DEFAULT_THEME("System Default Theme"),
        SHOW_MY_CONTACT_INFO_ON("Show My Contact Info ON"),
        SHOW_MY_CONTACT_INFO_OFF("Show My Contact Info OFF"),
        SHARE_APP("Share App"),
        HELP_CENTER("Help Center"),
        REPORT_A_PROBLEM("Report A Problem"),
        MARKETPLACE("Marketplace"),
        TERMS_OF_USE("Terms of Use"),
        PRIVACY_POLICY("Privacy Policy"),
        DO_NOT_SELL_MY_PERSONAL_INFORMATION("Do Not Sell My Personal Information"),
        CA_NOTICE("CA Notice"),
        SIGN_OUT("Sign Out")
    }
}
