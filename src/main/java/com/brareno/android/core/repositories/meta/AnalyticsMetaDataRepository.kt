/*
 * Declares how callers get analytics metadata for the user, their teams and a single team, along
 * with two calls that invalidate cached results.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.utils.busevents.analytics.MyTeamsAnalyticsData
import com.brareno.android.utils.busevents.analytics.OrganizationAnalyticsData
import com.brareno.android.utils.busevents.analytics.TeamAnalyticsData
import com.brareno.android.utils.busevents.analytics.UserAnalyticsData

interface AnalyticsMetaDataRepository {

    /**
     * Pairs a team's analytics data with its organization's data, so one lookup returns both.
     */
    data class TeamData(
        val teamAnalyticsData: TeamAnalyticsData,
        val organizationAnalyticsData: OrganizationAnalyticsData
    )

    fun getUserAnalyticsData(): UserAnalyticsData

    fun getMyTeamsAnalyticsData(): MyTeamsAnalyticsData

    fun getTeamAnalyticsData(teamId: String): TeamData

    fun invalidateCache()

    fun invalidateMyTeamsCache()

}
