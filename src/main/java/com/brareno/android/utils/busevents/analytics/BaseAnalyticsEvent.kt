/*
 * Root analytics event holding the screen, user and my-teams data that each subclass inherits.
 */
package com.brareno.android.utils.busevents.analytics

open class BaseAnalyticsEvent(val screenData: ScreenAnalyticsData,
                              val userAnalyticsData: UserAnalyticsData,
                              val myTeamsAnalyticsData: MyTeamsAnalyticsData)
