/*
 * Ad view cache for the standings screen, tagged with its own class name.
 */
package com.brareno.android.app.team.standings

import com.brareno.android.app.ads.AdViewCache

class StandingsAdCache : AdViewCache() {
    override var classTag: String = StandingsAdCache::class.java.simpleName
}
