/*
 * Posts one analytics event per user action on the event and game detail screens, through
 * createAndPostEvent inherited from AnalyticsUtils. Every public function passes an Action
 * constant, the single Category string and a label from LabelEvents for event screens or from
 * LabelGames for game screens. The event and game functions share Action values such as BACK,
 * DETAILS and RSVP_YES, so only the EventDetails or GameDetails label segment tells the two
 * screens apart. The object keeps no mutable state, so its functions can be called in any order
 * and any number of times.
 */
package com.brareno.android.app.team.events.details

import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.core.utils.analytics.EventAction

/**
 * Silences the IDE warnings about members that could be private and about unused members; it has
 * no runtime effect.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
object EventDetailAnalytics : AnalyticsUtils() {
    /**
     * Holds one entry; its string is both the category argument of every post below and the first
     * dot segment of every label.
     */
    enum class Category(val category: String) {
        SPORTS_ENGINE_MOBILE("CyneLioMobile")
    }

    /**
     * Implements EventAction through the overridden action property, so an entry can be handed to
     * createAndPostEvent directly; its string also becomes the last label segment.
     */
    enum class Action(override val action: String) : EventAction {
        BACK("Back"),
        SHARE_EVENT("ShareEvent"),
        SHARE_GAME("ShareGame"),
        QUICK_SCORE("QuickScore"),
        SUMMARY("Summary"),
        DETAILS("Details"),
        RSVPS("RSPVs"),
        NAV_GOOGLE_MAPS("NavGoogleMaps"),
        RSVP_YES("RSVPYes"),
        RSVP_NO("RSVPNo"),
        RSVP_MAYBE("RSVPMaybe"),
        RSVP_OPTIONS("RSVPOptions"),
        ADD_NOTE("AddNote"),
        EDIT_EVENT("EditEvent"),
        EDIT_GAME("EditGame")
    }

    /**
     * Each label is the category, the screen name and the action joined by dots, e.g. BACK gives
     * "CyneLioMobile.EventDetails.Back". QUICK_SCORE, SUMMARY and EDIT_GAME have no entry
     * here; they exist only for games.
     */
    enum class LabelEvents(val label: String) {
        /**
         * Labels are built from the Category and Action strings rather than typed out, so changing
         * an Action string changes the posted action and both labels together; each string is
         * computed once, when the enum is first loaded.
         */
        BACK("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.BACK.action}"),
        SHARE_EVENT("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.SHARE_EVENT.action}"),
        DETAILS("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.DETAILS.action}"),
        RSVPS("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.RSVPS.action}"),
        NAV_GOOGLE_MAPS("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.NAV_GOOGLE_MAPS.action}"),
        RSVP_YES("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.RSVP_YES.action}"),
        RSVP_NO("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.RSVP_NO.action}"),
        RSVP_MAYBE("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.RSVP_MAYBE.action}"),
        RSVP_OPTIONS("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.RSVP_OPTIONS.action}"),
        ADD_NOTE("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.ADD_NOTE.action}"),
        EDIT_EVENT("${Category.SPORTS_ENGINE_MOBILE.category}.EventDetails.${Action.EDIT_EVENT.action}")
    }

    /**
     * Same pattern with the GameDetails segment, e.g. QUICK_SCORE gives
     * "CyneLioMobile.GameDetails.QuickScore". Sharing and editing use SHARE_GAME and
     * EDIT_GAME instead of the event variants.
     */
    enum class LabelGames(val label: String) {
        /**
         * Pairs one to one with the game functions below; an Action with no entry here, such as
         * SHARE_EVENT or EDIT_EVENT, cannot be posted with a GameDetails label.
         */
        BACK("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.BACK.action}"),
        SHARE_GAME("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.SHARE_GAME.action}"),
        QUICK_SCORE("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.QUICK_SCORE.action}"),
        SUMMARY("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.SUMMARY.action}"),
        DETAILS("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.DETAILS.action}"),
        RSVPS("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.RSVPS.action}"),
        NAV_GOOGLE_MAPS("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.NAV_GOOGLE_MAPS.action}"),
        RSVP_YES("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.RSVP_YES.action}"),
        RSVP_NO("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.RSVP_NO.action}"),
        RSVP_MAYBE("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.RSVP_MAYBE.action}"),
        RSVP_OPTIONS("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.RSVP_OPTIONS.action}"),
        ADD_NOTE("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.ADD_NOTE.action}"),
        EDIT_GAME("${Category.SPORTS_ENGINE_MOBILE.category}.GameDetails.${Action.EDIT_GAME.action}"),
    }

    /**
     * Posts the same Action.BACK as gameDetailsGoBack; only the label differs, so a caller that
     * picks the wrong function records the back press under the other screen.
     */
    fun eventDetailsGoBack() {
        createAndPostEvent(Action.BACK,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.BACK.label)
    }

    /**
     * Uses SHARE_EVENT, which has no GameDetails label; sharing from a game screen goes through
     * gameShareClicked and SHARE_GAME instead.
     */
    fun eventShareClicked() {
        createAndPostEvent(Action.SHARE_EVENT,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.SHARE_EVENT.label)
    }

    fun eventDetailsTabClicked() {
        createAndPostEvent(Action.DETAILS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.DETAILS.label)
    }

    fun eventRsvpsTabClicked() {
        createAndPostEvent(Action.RSVPS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.RSVPS.label)
    }

    /**
     * A single label, CyneLioMobile.EventDetails.NavGoogleMaps, is posted whatever was tapped; the
     * function takes no argument to tell cases apart.
     */
    fun eventLocationOrMapClicked() {
        createAndPostEvent(Action.NAV_GOOGLE_MAPS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.NAV_GOOGLE_MAPS.label)
    }

    /**
     * The four RSVP functions differ only in their Action and label pair; a new RSVP choice needs
     * an Action entry, an entry in each label enum and one function per screen.
     */
    fun eventRsvpYesClicked() {
        createAndPostEvent(Action.RSVP_YES,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.RSVP_YES.label)
    }

    fun eventRsvpNoClicked() {
        createAndPostEvent(Action.RSVP_NO,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.RSVP_NO.label)
    }

    fun eventRsvpMaybeClicked() {
        createAndPostEvent(Action.RSVP_MAYBE,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.RSVP_MAYBE.label)
    }

    fun eventRsvpOptionsClicked() {
        createAndPostEvent(Action.RSVP_OPTIONS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.RSVP_OPTIONS.label)
    }

    fun eventAddNoteClicked() {
        createAndPostEvent(Action.ADD_NOTE,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.ADD_NOTE.label)
    }

    /**
     * Uses EDIT_EVENT with the EventDetails label; editGameClicked posts the separate EDIT_GAME
     * action, so event and game edits differ in both action and label.
     */
    fun editEventClicked() {
        createAndPostEvent(Action.EDIT_EVENT,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelEvents.EDIT_EVENT.label)
    }

    /**
     * From here on every function reads LabelGames, so the posted label carries the GameDetails
     * segment even where the Action matches an event function above.
     */
    fun gameDetailsGoBack() {
        createAndPostEvent(Action.BACK,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.BACK.label)
    }

    fun gameShareClicked() {
        createAndPostEvent(Action.SHARE_GAME,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.SHARE_GAME.label)
    }

    /**
     * Like SUMMARY below, QUICK_SCORE has no EventDetails counterpart, so no event function posts
     * it.
     */
    fun quickScoreClicked() {
        createAndPostEvent(Action.QUICK_SCORE,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.QUICK_SCORE.label)
    }

    fun gameSummaryTabClicked() {
        createAndPostEvent(Action.SUMMARY,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.SUMMARY.label)
    }

    fun gameDetailsTabClicked() {
        createAndPostEvent(Action.DETAILS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.DETAILS.label)
    }

    fun gameRsvpsTabClicked() {
        createAndPostEvent(Action.RSVPS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.RSVPS.label)
    }

    fun gameLocationOrMapClicked() {
        createAndPostEvent(Action.NAV_GOOGLE_MAPS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.NAV_GOOGLE_MAPS.label)
    }

    fun gameRsvpYesClicked() {
        createAndPostEvent(Action.RSVP_YES,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.RSVP_YES.label)
    }

    fun gameRsvpNoClicked() {
        createAndPostEvent(Action.RSVP_NO,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.RSVP_NO.label)
    }

    fun gameRsvpMaybeClicked() {
        createAndPostEvent(Action.RSVP_MAYBE,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.RSVP_MAYBE.label)
    }

    fun gameRsvpOptionsClicked() {
        createAndPostEvent(Action.RSVP_OPTIONS,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.RSVP_OPTIONS.label)
    }

    fun gameAddNoteClicked() {
        createAndPostEvent(Action.ADD_NOTE,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.ADD_NOTE.label)
    }

    /**
     * Last of the game functions; it posts EDIT_GAME under the label
     * CyneLioMobile.GameDetails.EditGame.
     */
    fun editGameClicked() {
        createAndPostEvent(Action.EDIT_GAME,
                Category.SPORTS_ENGINE_MOBILE.category,
                LabelGames.EDIT_GAME.label)
    }
}
