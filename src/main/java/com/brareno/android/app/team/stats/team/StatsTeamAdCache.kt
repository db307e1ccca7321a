/*
 * Specializes AdViewCache only by overriding classTag with its own simple class name.
 */
package com.brareno.android.app.team.stats.team

import com.brareno.android.app.ads.AdViewCache

class StatsTeamAdCache : AdViewCache() {

    override var classTag: String = StatsTeamAdCache::class.java.simpleName

}
