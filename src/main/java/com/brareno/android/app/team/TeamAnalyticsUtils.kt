/*
 * Builds and sends analytics for one team screen, identified by the teamId and screenName given at
 * construction. Each named helper picks an action, category and label and passes them to
 * createAndPostEvent. That method pulls user, my-teams, organization and team data from the
 * injected AnalyticsMetaDataRepository and sends it all as one UserTeamActionEvent through
 * AnalyticsUtils. createAndPostTeamScreenView gathers the same data into a screen-view event
 * instead. The three nested enums hold the reported strings, and the class is open with protected
 * dependencies, so subclasses can post their own combinations.
 */
package com.brareno.android.app.team

import android.app.Activity

import com.brareno.android.core.repositories.meta.AnalyticsMetaDataRepository
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.core.utils.analytics.AnalyticsUtils.GenericEventAction
import com.brareno.android.core.utils.analytics.EventAction
import com.brareno.android.core.utils.analytics.EventCategory
import com.brareno.android.core.utils.analytics.EventLabel
import com.brareno.android.utils.busevents.analytics.ActionAnalyticsData
import com.brareno.android.utils.busevents.analytics.ScreenAnalyticsData
import com.brareno.android.utils.busevents.analytics.UserTeamActionEvent
import com.brareno.android.utils.busevents.analytics.UserTeamScreenViewEvent

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * teamId is looked up in the repository on every post, so each event carries whatever team data
 * the repository returns at that moment; screenName goes into every event's screen data.
 */
open class TeamAnalyticsUtils(val teamId: String, val screenName: String) : KoinComponent {

    /**
     * One AnalyticsUtils per instance, and every event and screen view from this class is sent
     * through it.
     */
    protected val analyticsUtils = AnalyticsUtils()
    /**
     * Resolved lazily from Koin on first access, so an AnalyticsMetaDataRepository definition must
     * be registered before any event, screen view or favoritesUpdated call, or that first access
     * throws.
     */
    protected val analyticsMetaDataRepository: AnalyticsMetaDataRepository by inject()

    /**
     * Each constant carries the exact category string sent in ActionAnalyticsData, so editing a
     * string changes what is reported. TEAMLP covers the plain page taps, FAN_ACCESS_PROMPT and
     * ROSTER_CONTACT_MODAL cover the two prompts, and SPORTS_ENGINE_MOBILE covers the add, edit
     * and logo actions.
     */
    enum class TeamEventCategory(override val category: String) : EventCategory {
        TEAMLP("TeamLP"),
        FAN_ACCESS_PROMPT("FanAccessPrompt"),
        ROSTER_CONTACT_MODAL("Roster Contact Info Modal"),
        SPORTS_ENGINE_MOBILE("CyneLioMobile")
    }

    /**
     * Actions for the add, edit and logo helpers; the plain taps send GenericEventAction.PRESS
     * instead. These strings also feed the composite labels below, so renaming one changes both
     * the action and its label.
     */
    enum class TeamEventAction(override val action: String): EventAction {
        PRESS("Press"),
        ADD_TO_ROSTER("AddToRoster"),
        ADD_TO_ROSTER_PLAYER("AddToRosterPlayer"),
        ADD_TO_ROSTER_STAFF("AddToRosterStaff"),
        ADD_TO_SCHEDULE("AddToSchedule"),
        ADD_TO_SCHEDULE_GAME("AddToScheduleGame"),
        ADD_TO_SCHEDULE_EVENT("AddToScheduleEvent"),
        EDIT_TEAM_FAB("EditFAB"),
        LOGO_UPLOAD("LogoUpload")
    }

    /**
     * Label strings exactly as reported. The composite entries are computed once, when the enum is
     * initialized, from TeamEventCategory and TeamEventAction, so editing either of those strings
     * changes these labels too.
     */
    enum class TeamEventLabel(override val label: String) : EventLabel {
        SHARE_TEAM("ShareTeam"),
        FAVORITE("Favorite Team"),
        UNHIDE("Unhide Team"),
        UNFAVORITE("Unfavorite Team"),
        HIDE("Hide Team"),
        RSVP_YES("RSVP_Yes"),
        RSVP_NO("RSVP_No"),
        RSVP_MAYBE("RSVP_Maybe"),
        SCHEDULE("Schedule"),
        MESSAGES("Messages"),
        ROSTER("Roster"),
        STANDINGS("Standings"),
        STATS("Stats"),
        NEWS("News"),
        PHOTOS("Photos"),
        VIDEOS("Videos"),
        GAME_CARD("GameCard"),
        EVENT_CARD("EventCard"),
        CLOSE_FAN_PROMPT("Close Fan Prompt"),
        REQUEST_ACCESS("Request Access"),
        CONTINUE_AS_FAN("Continue as Fan"),
        GOT_IT("Got it"),
        MANAGE_ACCOUNT_SETTINGS("Manage Account Settings"),
        CLOSE_X("Close X"),
        /**
         * Composite labels are built as category.TeamPage.action. For example, ADD_TO_ROSTER
         * yields "CyneLioMobile.TeamPage.AddToRoster".
         */
        ADD_TO_ROSTER("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.ADD_TO_ROSTER.action}"),
        ADD_TO_ROSTER_PLAYER("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.ADD_TO_ROSTER_PLAYER.action}"),
        ADD_TO_ROSTER_STAFF("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.ADD_TO_ROSTER_STAFF.action}"),
        ADD_TO_SCHEDULE("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.ADD_TO_SCHEDULE.action}"),
        ADD_TO_SCHEDULE_GAME("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.ADD_TO_SCHEDULE_GAME.action}"),
        ADD_TO_SCHEDULE_EVENT("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.ADD_TO_SCHEDULE_EVENT.action}"),
        EDIT_TEAM_FAB("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.EDIT_TEAM_FAB.action}"),
        LOGO_UPLOAD("${TeamEventCategory.SPORTS_ENGINE_MOBILE.category}.TeamPage.${TeamEventAction.LOGO_UPLOAD.action}")
    }

    /**
     * Posts no event; it only calls invalidateMyTeamsCache on the repository, whose my-teams data
     * later events read through getMyTeamsAnalyticsData.
     */
    fun favoritesUpdated() {
        analyticsMetaDataRepository.invalidateMyTeamsCache()
    }


    /**
     * Each one-line helper fixes a single triple; for example, shareTeamEvent sends
     * GenericEventAction.PRESS with category TeamLP and label ShareTeam.
     */
    fun shareTeamEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.SHARE_TEAM)
    fun favoriteEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.FAVORITE)
    fun unhideEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.UNHIDE)
    fun unFavoriteEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.UNFAVORITE)
    fun unHideEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.HIDE)
    /**
     * Maps a numeric status to a label: 1 posts RSVP_Yes, 2 posts RSVP_No and 3 posts RSVP_Maybe;
     * any other value, including 0 or a negative one, posts nothing.
     */
    fun rsvpEvent(rsvpStatus: Int) {
        when (rsvpStatus) {
            1 -> rsvpYesEvent()
            2 -> rsvpNoEvent()
            3 -> rsvpMaybeEvent()
        }
    }
    fun rsvpYesEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.RSVP_YES)
    fun rsvpNoEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.RSVP_NO)
    fun rsvpMaybeEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.RSVP_MAYBE)
    fun scheduleEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.SCHEDULE)
    fun messagesEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.MESSAGES)
    fun rosterEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.ROSTER)
    fun standingsEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.STANDINGS)
    fun statsEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.STATS)
    fun newsEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.NEWS)
    fun photosEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.PHOTOS)
    fun videosEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.VIDEOS)
    fun gameCardEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.GAME_CARD)
    fun eventCardEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.TEAMLP, TeamEventLabel.EVENT_CARD)

    /**
     * Taps on the fan access prompt, all sent as Press under the FanAccessPrompt category.
     */
    fun closeFanPromptEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.FAN_ACCESS_PROMPT, TeamEventLabel.CLOSE_FAN_PROMPT)
    fun requestAccessEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.FAN_ACCESS_PROMPT, TeamEventLabel.REQUEST_ACCESS)
    fun continueAsFanEvent() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.FAN_ACCESS_PROMPT, TeamEventLabel.CONTINUE_AS_FAN)

    /**
     * Taps on the roster contact modal; the category string Roster Contact Info Modal contains
     * spaces and is sent exactly as written.
     */
    fun rosterContactModalGotIt() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.ROSTER_CONTACT_MODAL, TeamEventLabel.GOT_IT)
    fun rosterContactModalManageAccount() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.ROSTER_CONTACT_MODAL, TeamEventLabel.MANAGE_ACCOUNT_SETTINGS)
    fun rosterContactModalX() = createAndPostEvent(GenericEventAction.PRESS, TeamEventCategory.ROSTER_CONTACT_MODAL, TeamEventLabel.CLOSE_X)

    /**
     * These use a specific TeamEventAction rather than Press, with a label that repeats category
     * and action; pressAddToRosterCTA sends action AddToRoster, category CyneLioMobile and label
     * CyneLioMobile.TeamPage.AddToRoster.
     */
    fun pressAddToRosterCTA() = createAndPostEvent(TeamEventAction.ADD_TO_ROSTER, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.ADD_TO_ROSTER)
    fun pressAddPlayerFromRosterCTA() = createAndPostEvent(TeamEventAction.ADD_TO_ROSTER_PLAYER, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.ADD_TO_ROSTER_PLAYER)
    fun pressAddStaffFromRosterCTA() = createAndPostEvent(TeamEventAction.ADD_TO_ROSTER_STAFF, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.ADD_TO_ROSTER_STAFF)

    fun pressAddToScheduleCTA() = createAndPostEvent(TeamEventAction.ADD_TO_SCHEDULE, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.ADD_TO_SCHEDULE)
    fun pressAddGameFromScheduleCTA() = createAndPostEvent(TeamEventAction.ADD_TO_SCHEDULE_GAME, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.ADD_TO_SCHEDULE_GAME)
    fun pressAddEventFromScheduleCTA() = createAndPostEvent(TeamEventAction.ADD_TO_SCHEDULE_EVENT, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.ADD_TO_SCHEDULE_EVENT)

    fun editTeamFABClicked() = createAndPostEvent(TeamEventAction.EDIT_TEAM_FAB, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.EDIT_TEAM_FAB)

    /**
     * Team data is fetched once and split into its organization and team parts, while user and
     * my-teams data come from separate repository calls made while the event is built.
     */
    fun createAndPostEvent(action: EventAction, category: EventCategory, label: EventLabel) {
        val teamAnalyticsData = analyticsMetaDataRepository.getTeamAnalyticsData(teamId)
        // Action events carry no activity in their screen data, only the screen name.
        // ActionAnalyticsData receives the raw strings from the three arguments, so any
        // EventAction, EventCategory or EventLabel implementation works, not only the enums
        // declared here.
        analyticsUtils.sendActionEvent(
            UserTeamActionEvent(
                ScreenAnalyticsData(
                    null,
                    screenName
                ),
                analyticsMetaDataRepository.getUserAnalyticsData(),
                analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
                teamAnalyticsData.organizationAnalyticsData,
                ActionAnalyticsData(action.action, category.category, label.label),
                teamAnalyticsData.teamAnalyticsData
            )
        )
    }

    /**
     * Sends a screen view rather than an action. The activity, which may be null, goes into
     * ScreenAnalyticsData beside screenName, and the event includes no ActionAnalyticsData.
     */
    fun createAndPostTeamScreenView(activity: Activity?) {
        val teamAnalyticsData = analyticsMetaDataRepository.getTeamAnalyticsData(teamId)

        analyticsUtils.sendScreenView(
            UserTeamScreenViewEvent(
                ScreenAnalyticsData(activity, screenName),
                analyticsMetaDataRepository.getUserAnalyticsData(),
                analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
                teamAnalyticsData.organizationAnalyticsData,
                teamAnalyticsData.teamAnalyticsData
            )
        )
    }

    /**
     * Follows the same pattern as the other add and edit helpers: action LogoUpload, category
     * CyneLioMobile, label CyneLioMobile.TeamPage.LogoUpload.
     */
    fun teamLogoUpload() = createAndPostEvent(TeamEventAction.LOGO_UPLOAD, TeamEventCategory.SPORTS_ENGINE_MOBILE, TeamEventLabel.LOGO_UPLOAD)
}
