/*
 * Posts ad analytics events for three screens through createAndPostEvent inherited from
 * AnalyticsUtils. Each method pairs a screen category with an outcome label. Ad display and load
 * failure are both sent as DISPLAY actions and differ only by label, while an image tap is sent as
 * PRESS.
 */
package com.brareno.android.app.team.events

import com.brareno.android.core.utils.analytics.AnalyticsUtils

object EventAdAnalytics : AnalyticsUtils() {

    /**
     * Each constant holds the category string sent with the event.
     */
    enum class Category(val category: String) {
        GAME_DETAILS("Game_Details"),
        EVENT_DETAILS("Event_Details"),
        GAME_SUMMARY("Game_Summary")
    }

    /**
     * Each constant holds the label string sent with the event.
     */
    enum class Label(val label: String) {
        NONE(""),
        AD_DISPLAYED("Ad_Displayed"),
        AD_IMAGE_CTA("Ad_CTA"),
        AD_FAILED("Ad_Failed_To_load")
    }

    fun gameDetailsAdDisplayed() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.DISPLAY, Category.GAME_DETAILS.category, Label.AD_DISPLAYED.label)
    }

    fun gameDetailsAdImageCTA() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.PRESS, Category.GAME_DETAILS.category, Label.AD_IMAGE_CTA.label)
    }

    /**
     * Sent as a DISPLAY action, so only the AD_FAILED label separates it from a successful
     * display.
     */
    fun gameDetailsAdFailed() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.DISPLAY, Category.GAME_DETAILS.category, Label.AD_FAILED.label)
    }

    fun eventDetailsAdDisplayed() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.DISPLAY, Category.EVENT_DETAILS.category, Label.AD_DISPLAYED.label)
    }

    fun eventDetailsAdImageCTA() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.PRESS, Category.EVENT_DETAILS.category, Label.AD_IMAGE_CTA.label)
    }

    fun eventDetailsAdFailed() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.DISPLAY, Category.EVENT_DETAILS.category, Label.AD_FAILED.label)
    }

    fun gameSummaryAdDisplayed() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.DISPLAY, Category.GAME_SUMMARY.category, Label.AD_DISPLAYED.label)
    }

    fun gameSummaryAdImageCTA() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.PRESS, Category.GAME_SUMMARY.category, Label.AD_IMAGE_CTA.label)
    }

    fun gameSummaryAdFailed() {
        createAndPostEvent(AnalyticsUtils.GenericEventAction.DISPLAY, Category.GAME_SUMMARY.category, Label.AD_FAILED.label)
    }
}
