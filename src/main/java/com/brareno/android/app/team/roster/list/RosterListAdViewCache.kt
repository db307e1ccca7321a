/*
 * The single ad view cache shared by roster list ad rows, tagged with its class name.
 */
package com.brareno.android.app.team.roster.list

import com.brareno.android.app.ads.AdViewCache

object RosterListAdViewCache : AdViewCache() {
    override var classTag: String = RosterListAdViewCache::class.java.simpleName
}
