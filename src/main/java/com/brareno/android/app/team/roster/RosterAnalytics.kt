/*
 * Records roster-related analytics events for one team and screen. Most public methods are
 * one-line press events: each pairs the generic PRESS action with a RosterCategory and a
 * RosterLabel and hands them to the inherited createAndPostEvent. crudCreateSuccess instead goes
 * through createAndPostRosterEvent. That method gathers user, team, organization and screen
 * metadata from analyticsMetaDataRepository, adds the member's id and type, and sends one
 * RosterMemberActionEvent through analyticsUtils. The enums supply the literal strings that end up
 * in the action, category and label fields.
 */
package com.brareno.android.app.team.roster

import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.app.team.roster.RosterAnalytics.RosterCategory.PLAYER_DETAILS
import com.brareno.android.app.team.roster.RosterAnalytics.RosterCategory.ROSTER
import com.brareno.android.app.team.roster.RosterAnalytics.RosterCategory.ROSTER_CRUD
import com.brareno.android.app.team.roster.RosterAnalytics.RosterCategory.SPORTS_ENGINE_MOBILE
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.domain.toRosterPlayer
import com.brareno.android.core.utils.analytics.AnalyticsUtils.GenericEventAction.PRESS
import com.brareno.android.core.utils.analytics.EventAction
import com.brareno.android.core.utils.analytics.EventCategory
import com.brareno.android.core.utils.analytics.EventLabel
import com.brareno.android.utils.busevents.analytics.ActionAnalyticsData
import com.brareno.android.utils.busevents.analytics.RosterMemberActionEvent
import com.brareno.android.utils.busevents.analytics.RosterMemberAnalyticsData
import com.brareno.android.utils.busevents.analytics.ScreenAnalyticsData
import com.brareno.android.utils.strings.singleWord

/**
 * teamId and screenName are handed to the base class, and createAndPostRosterEvent later reads
 * them back as inherited members.
 */
class RosterAnalytics(teamId: String, screenName: String) : TeamAnalyticsUtils(teamId, screenName) {

    /**
     * This is the only action specific to this class; the press events use the shared PRESS action
     * instead.
     */
    enum class RosterEventAction(override val action: String) : EventAction {
        ROSTER_PLAYER_INVITED("RosterPlayerInvited");
    }

    /**
     * The category strings are sent as written, so renaming an enum constant changes nothing, but
     * editing its string changes the reported data.
     */
    enum class RosterCategory(override val category: String) : EventCategory {
        ROSTER("Roster"),
        PLAYER_DETAILS("Player Details"),
        ROSTER_CRUD("Roster CRUD"),
        SPORTS_ENGINE_MOBILE("CyneLioMobile")
        ;
    }

    /**
     * These are the labels for the plain press events. Some, such as RESEND_INVITE, EDIT_EMAIL and
     * ADD_EMAIL, are reused under both ROSTER and PLAYER_DETAILS, and only the category tells
     * those events apart.
     */
    enum class RosterLabel(override val label: String) : EventLabel {
        PLAYERS("Players"),
        STAFF("Staff"),
        EDIT_EMAIL("Edit Email"),
        RESEND_INVITE("Resend Invite"),
        ADD_EMAIL("Add Email"),
        PLAYER_DETAIL("Player Detail"),
        ROSTER_FAB("Roster FAB"),
        FAB_ADD_PLAYER("FAB Add New Player"),
        FAB_ADD_STAFF("FAB Add New Staff"),
        EDIT_EMAIL_INVITE("Edit Email Modal Invite"),
        EDIT_EMAIL_CANCEL("Edit Email Modal Cancel"),
        ADD_EMAIL_INVITE("Add Email Modal Invite"),
        ADD_EMAIL_CANCEL("Add Email Modal Cancel"),
        CANCEL("Cancel"),
        SAVE("Save"),
        PLAYER_INFO_TAB("Player Information Tab"),
        GUARDIANS_TAB("Guardians Tab"),
        ADD_PHOTO("Add Photo"),
        LAUNCH_PHONE_APP("Launch Phone App"),
        LAUNCH_EMAIL_APP("Launch Email App"),
        RESEND_GUARDIAN_INVITE("Resend Guardian Invite"),
        PLAYER_DETAILS_FAB("Player Details FAB"),
        FAB_REMOVE_PLAYER("FAB Remove Player"),
        FAB_EDIT_INFO("FAB Edit Info"),
        FAB_ADD_GUARDIAN("FAB Add Guardian"),
        SORT("SORT"),
        SORT_FIRST("Sort First Name"),
        SORT_LAST("Sort Last Name"),
        SORT_JERSEY("Sort Jersey")
        ;
    }

    /**
     * Unlike the press events, this path builds the full event itself so that it can attach the
     * roster member. Its label is built from screenName rather than sent as a fixed string.
     */
    private fun createAndPostRosterEvent(action: EventAction, category: EventCategory, label: NewRosterLabel, rosterMember: RosterMemberModel) {
        // Fetched once because both its organization part and its team part go into the event
        // below.
        val teamAnalyticsData = analyticsMetaDataRepository.getTeamAnalyticsData(teamId)

        analyticsUtils.sendActionEvent(
                RosterMemberActionEvent(
                        ScreenAnalyticsData(null, screenName = screenName),
                        analyticsMetaDataRepository.getUserAnalyticsData(),
                        analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
                        teamAnalyticsData.organizationAnalyticsData,
                        ActionAnalyticsData(action.action, category.category, label.buildLabel(screenName)),
                        teamAnalyticsData.teamAnalyticsData,
                        buildRosterMemberAnalyticsData(rosterMember)
                )
        )
    }

    /**
     * Only the member's id and the type taken from its toRosterPlayer conversion are reported.
     */
    private fun buildRosterMemberAnalyticsData(rosterMember: RosterMemberModel) = RosterMemberAnalyticsData(
        id = rosterMember.id,
        type = rosterMember.toRosterPlayer().type
    )

    fun playersPressed() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.PLAYERS)
    }

    fun staffPressed() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.STAFF)
    }

    fun editEmail() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.EDIT_EMAIL)
    }

    fun resendInvite() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.RESEND_INVITE)
    }

    fun addEmail() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.ADD_EMAIL)
    }

    fun playerDetail() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.PLAYER_DETAIL)
    }

    fun rosterFab() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.ROSTER_FAB)
    }

    fun fabAddPlayer() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.FAB_ADD_PLAYER)
    }

    fun fabAddStaff() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.FAB_ADD_STAFF)
    }

    fun editEmailInvite() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.EDIT_EMAIL_INVITE)
    }

    fun editEmailCancel() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.EDIT_EMAIL_CANCEL)
    }

    fun addEmailInvite() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.ADD_EMAIL_INVITE)
    }

    fun addEmailCancel() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.ADD_EMAIL_CANCEL)
    }

    /**
     * From here on the PLAYER_DETAILS category is used, apart from the crud and sort methods
     * further down.
     */
    fun addPhoto() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.ADD_PHOTO)
    }

    fun launchPhoneApp() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.LAUNCH_PHONE_APP)
    }

    fun launchEmailApp() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.LAUNCH_EMAIL_APP)
    }

    fun resendGuardianInvite() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.RESEND_GUARDIAN_INVITE)
    }

    fun playerDetailsFab() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.PLAYER_DETAILS_FAB)
    }

    fun fabRemovePlayer() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.FAB_REMOVE_PLAYER)
    }

    fun fabEditInfo() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.FAB_EDIT_INFO)
    }

    fun fabAddGuardian() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.FAB_ADD_GUARDIAN)
    }

    /**
     * Uses the same RESEND_INVITE label as resendInvite, but is filed under PLAYER_DETAILS so that
     * taps on the two screens stay separate.
     */
    fun detailsResendInvite() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.RESEND_INVITE)
    }

    fun detailsEditEmail() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.EDIT_EMAIL)
    }

    fun detailsAddEmail() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.ADD_EMAIL)
    }

    /**
     * crudSave reports only the tap under ROSTER_CRUD; the member-bearing event for a successful
     * create is the separate crudCreateSuccess.
     */
    fun crudSave() {
        createAndPostEvent(PRESS, ROSTER_CRUD, RosterLabel.SAVE)
    }

    /**
     * The action and the label suffix are both "RosterPlayerInvited". The category is
     * SPORTS_ENGINE_MOBILE, whose string "CyneLioMobile" is also the label's prefix.
     */
    fun crudCreateSuccess(rosterMember: RosterMemberModel) {
        createAndPostRosterEvent(RosterEventAction.ROSTER_PLAYER_INVITED, SPORTS_ENGINE_MOBILE, NewRosterLabel.ROSTER_PLAYER_INVITED, rosterMember)
    }

    fun crudCancel() {
        createAndPostEvent(PRESS, ROSTER_CRUD, RosterLabel.CANCEL)
    }

    fun playerInfoTab() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.PLAYER_INFO_TAB)
    }

    fun guardiansTab() {
        createAndPostEvent(PRESS, PLAYER_DETAILS, RosterLabel.GUARDIANS_TAB)
    }

    /**
     * The generic SORT tap and the three sort choices below are separate events, each under
     * ROSTER.
     */
    fun sort() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.SORT)
    }

    fun sortFirst() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.SORT_FIRST)
    }

    fun sortLast() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.SORT_LAST)
    }

    fun sortJersey() {
        createAndPostEvent(PRESS, ROSTER, RosterLabel.SORT_JERSEY)
    }

    /**
     * Kept apart from RosterLabel because its label is not sent as written; buildLabel first
     * combines it with the screen name.
     */
    enum class NewRosterLabel(override val label: String) : EventLabel {
        ROSTER_PLAYER_INVITED("RosterPlayerInvited");

        /**
         * The label has the form
         * "CyneLioMobile.<singleWord(screenName)>.RosterPlayerInvited", with exactly two dots
         * added around the converted screen name.
         */
        fun buildLabel(screenName: String) = "CyneLioMobile.${screenName.singleWord()}.${label}"
    }
}
