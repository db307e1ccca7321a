/*
 * Singleton ad-view cache for the teams screen. It gives the base cache its log tag, load trace
 * name and the analytics calls for CTA, failure and display.
 */
package com.brareno.android.app.myteams

import com.brareno.android.app.ads.AdViewCache

object MyTeamsAdViewCache : AdViewCache() {

    override var classTag: String = MyTeamsAdViewCache::class.java.simpleName
    override var fbAdLoadTrace: String = "myteams_ad_load"

    override fun analyticsAdCta() = MyTeamsAnalytics.adCTA()

    override fun analyticsAdFailed() = MyTeamsAnalytics.adFailed()

    override fun analyticsAdDisplayed() = MyTeamsAnalytics.adDisplayed()
}
