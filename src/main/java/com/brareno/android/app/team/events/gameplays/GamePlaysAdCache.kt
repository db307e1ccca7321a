/*
 * Sends the ad cache's click, failure and display callbacks to the matching game-summary events in
 * EventAdAnalytics.
 */
package com.brareno.android.app.team.events.gameplays

import com.brareno.android.app.ads.AdViewCache
import com.brareno.android.app.team.events.EventAdAnalytics

class GamePlaysAdCache : AdViewCache() {
    override fun analyticsAdCta() {
        EventAdAnalytics.gameSummaryAdImageCTA()
    }

    override fun analyticsAdFailed() {
        EventAdAnalytics.gameSummaryAdFailed()
    }

    override fun analyticsAdDisplayed() {
        EventAdAnalytics.gameSummaryAdDisplayed()
    }
}
