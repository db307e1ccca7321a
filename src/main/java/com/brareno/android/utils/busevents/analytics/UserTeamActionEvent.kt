/*
 * Action event that adds organization and team data; screen, user, my-teams and action data go to
 * UserActionEvent unchanged, and RosterMemberActionEvent extends it further.
 */
package com.brareno.android.utils.busevents.analytics

open class UserTeamActionEvent(
        screenData: ScreenAnalyticsData,
        userAnalyticsData: UserAnalyticsData,
        myTeamsAnalyticsData: MyTeamsAnalyticsData,
        val organizationAnalyticsData: OrganizationAnalyticsData,
        actionData: ActionAnalyticsData,
        val teamData: TeamAnalyticsData)
    : UserActionEvent(screenData, userAnalyticsData, myTeamsAnalyticsData, actionData)
