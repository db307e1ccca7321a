/*
 * Ad view cache for player stats, tagged with this class's simple name.
 */
package com.brareno.android.app.team.stats.player

import com.brareno.android.app.ads.AdViewCache

class StatsPlayerAdCache : AdViewCache() {
    override var classTag: String = StatsPlayerAdCache::class.java.simpleName
}
