/*
 * Screen-view event with no fields of its own; it only hands the shared screen, user and my-teams
 * data to its base.
 */
package com.brareno.android.utils.busevents.analytics

open class UserScreenViewEvent(
        screenData: ScreenAnalyticsData,
        userAnalyticsData: UserAnalyticsData,
        myTeamsAnalyticsData: MyTeamsAnalyticsData
) : BaseAnalyticsEvent(screenData, userAnalyticsData, myTeamsAnalyticsData)
