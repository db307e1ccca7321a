/*
 * A single process-wide AdViewCache whose classTag is its own simple class name.
 */
package com.brareno.android.app.myteams

import com.brareno.android.app.utils.AdViewCache

object SponsorAdViewCache : AdViewCache() {
    override var classTag: String = javaClass.simpleName
}
