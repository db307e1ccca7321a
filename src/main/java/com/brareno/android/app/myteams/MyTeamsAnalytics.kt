/*
 * Sends my-teams screen analytics events through createAndPostEvent. Each method pairs one
 * GenericEventAction with the Teams_List category and a fixed label from Label, so callers pass no
 * arguments. favoritesUpdated is the exception: it posts no event and only calls
 * invalidateMyTeamsCache.
 */
package com.brareno.android.app.myteams

import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.core.utils.analytics.EventAction

object MyTeamsAnalytics : AnalyticsUtils() {

    enum class Category(val category: String) {
        TEAMS("Teams_List"),
        SPORTS_ENGINE_MOBILE("CyneLioMobile");
    }

    /**
     * Declares no constants, so every event here takes its action from GenericEventAction.
     */
    enum class Action(override val action: String) : EventAction {}

    /**
     * The label string is what is posted, and it tells events apart within the same category.
     */
    enum class Label(val label: String) {
        AD_DISPLAYED("Ad_Displayed"),
        AD_IMAGE_CTA("Ad_CTA"),
        AD_FAILED("Ad_Failed_To_load"),
        TEAM_SWIPED("Swipe_To_Remove"),
        FAVORITE_TEAM_REMOVED("Remove_Team_Alert_Remove_Favorite"),
        MY_TEAM_REMOVED("Remove_Team_Alert_Remove_MyTeam"),
        TEAM_REMOVE_CANCELLED("Remove_Team_Alert_Cancel"),
        TEAM_REMOVE_ALERT("Remove_Team_Alert")
    }

    fun adDisplayed() {
        createAndPostEvent(
            GenericEventAction.DISPLAY,
            Category.TEAMS.category,
            Label.AD_DISPLAYED.label
        )
    }

    fun adCTA() {
        createAndPostEvent(
            GenericEventAction.PRESS,
            Category.TEAMS.category,
            Label.AD_IMAGE_CTA.label
        )
    }

    /**
     * Uses DISPLAY like adDisplayed, so only the label separates a failed ad from a shown one.
     */
    fun adFailed() {
        createAndPostEvent(
            GenericEventAction.DISPLAY,
            Category.TEAMS.category,
            Label.AD_FAILED.label
        )
    }

    fun teamSwiped() {
        createAndPostEvent(
            GenericEventAction.SWIPE,
            Category.TEAMS.category,
            Label.TEAM_SWIPED.label
        )
    }

    /**
     * This method and the next two record the choices in the remove-team alert, all as PRESS with
     * different labels.
     */
    fun favoriteTeamRemoved() {
        createAndPostEvent(
            GenericEventAction.PRESS,
            Category.TEAMS.category,
            Label.FAVORITE_TEAM_REMOVED.label
        )
    }

    fun myTeamRemoved() {
        createAndPostEvent(
            GenericEventAction.PRESS,
            Category.TEAMS.category,
            Label.MY_TEAM_REMOVED.label
        )
    }

    fun teamRemoveCancelled() {
        createAndPostEvent(
            GenericEventAction.PRESS,
            Category.TEAMS.category,
            Label.TEAM_REMOVE_CANCELLED.label
        )
    }

    fun teamRemoveAlertDisplayed() {
        createAndPostEvent(
            GenericEventAction.DISPLAY,
            Category.TEAMS.category,
            Label.TEAM_REMOVE_ALERT.label
        )
    }

    /**
     * Posts no analytics event.
     */
    fun favoritesUpdated() {
        invalidateMyTeamsCache()
    }
}
