/*
 * Reports the three ad outcomes of an AdViewCache (a CTA tap, a failure and a display) to either
 * the game-details or the event-details calls of EventAdAnalytics, chosen by isGame.
 */
package com.brareno.android.app.team.events.details

import com.brareno.android.app.ads.AdViewCache
import com.brareno.android.app.team.events.EventAdAnalytics

/**
 * isGame is a val, so one instance always reports to the same side.
 */
class EventDetailAdCache(val isGame: Boolean) : AdViewCache() {
    override fun analyticsAdCta() {
        if (isGame) {
            EventAdAnalytics.gameDetailsAdImageCTA()
        } else {
            EventAdAnalytics.eventDetailsAdImageCTA()
        }
    }

    override fun analyticsAdFailed() {
        if (isGame) {
            EventAdAnalytics.gameDetailsAdFailed()
        } else {
            EventAdAnalytics.eventDetailsAdFailed()
        }
    }

    override fun analyticsAdDisplayed() {
        if (isGame) {
            EventAdAnalytics.gameDetailsAdDisplayed()
        } else {
            EventAdAnalytics.eventDetailsAdDisplayed()
        }
    }
}
