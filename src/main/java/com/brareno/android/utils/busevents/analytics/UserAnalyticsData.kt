/*
 * User profile for analytics; the id, state and lists default to null, while the employee flag
 * defaults to false, so callers set only what they know.
 */
package com.brareno.android.utils.busevents.analytics

class UserAnalyticsData(val personaId: Int? = null,
                        val addressState: String? = null,
                        val roles: List<String>? = null,
                        val gendersAndDOBs: List<Pair<String, String>>? = null,
                        val cyneLioEmployee: Boolean = false,
                        val organizationIds: List<Int>? = null)
