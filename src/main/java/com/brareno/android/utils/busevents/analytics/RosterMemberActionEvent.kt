/*
 * Deepest action event: adds roster member data and passes the other six arguments unchanged up
 * through UserTeamActionEvent to UserActionEvent and BaseAnalyticsEvent.
 */
package com.brareno.android.utils.busevents.analytics

open class RosterMemberActionEvent(
        screenData: ScreenAnalyticsData,
        userAnalyticsData: UserAnalyticsData,
        myTeamsAnalyticsData: MyTeamsAnalyticsData,
        organizationAnalyticsData: OrganizationAnalyticsData,
        actionData: ActionAnalyticsData,
        teamData: TeamAnalyticsData,
        val rosterMemberData: RosterMemberAnalyticsData
) : UserTeamActionEvent(screenData, userAnalyticsData, myTeamsAnalyticsData, organizationAnalyticsData, actionData, teamData)
