/*
 * Optional roster member id and type, both nullable and defaulting to null.
 */
package com.brareno.android.utils.busevents.analytics

class RosterMemberAnalyticsData(val id: String? = null, val type: String? = null)
