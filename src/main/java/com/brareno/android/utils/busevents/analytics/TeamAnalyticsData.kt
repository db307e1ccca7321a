/*
 * Team context for analytics: sport, team, season and program fields, all nullable and defaulting
 * to null; seasonId is an Int, the rest are strings.
 */
package com.brareno.android.utils.busevents.analytics

class TeamAnalyticsData(val sport: String? = null,
                        val teamId: String? = null,
                        val seasonId: Int? = null,
                        val programId: String? = null,
                        val programName: String? = null,
                        val programType: String? = null)
