/*
 * Event that adds an action record to the screen, user and my-teams data, which it passes
 * unchanged to BaseAnalyticsEvent.
 */
package com.brareno.android.utils.busevents.analytics

open class UserActionEvent(
        screenData: ScreenAnalyticsData,
        userAnalyticsData: UserAnalyticsData,
        myTeamsAnalyticsData: MyTeamsAnalyticsData,
        val actionData: ActionAnalyticsData
) : BaseAnalyticsEvent(screenData, userAnalyticsData, myTeamsAnalyticsData)
