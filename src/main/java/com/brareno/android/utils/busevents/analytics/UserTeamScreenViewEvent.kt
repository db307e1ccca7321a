/*
 * Screen-view event carrying organization and team data, the same two extra fields that
 * UserTeamActionEvent adds on the action side.
 */
package com.brareno.android.utils.busevents.analytics

open class UserTeamScreenViewEvent(
        screenData: ScreenAnalyticsData,
        userAnalyticsData: UserAnalyticsData,
        myTeamsAnalyticsData: MyTeamsAnalyticsData,
        val organizationAnalyticsData: OrganizationAnalyticsData,
        val teamData: TeamAnalyticsData)
    : UserScreenViewEvent(screenData, userAnalyticsData, myTeamsAnalyticsData)
