/*
 * Nullable lists of team ids and organization ids, both defaulting to null.
 */
package com.brareno.android.utils.busevents.analytics

class MyTeamsAnalyticsData(val ids: List<String>? = null,
                           val orgIds: List<Int>? = null)
