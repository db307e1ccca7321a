/*
 * Builds analytics metadata from the signed-in user, the profile stores, the team stores and the
 * my-teams list, and keeps each result in memory until it is invalidated. Each getter checks its
 * cache, computes the value on a miss, and returns an empty default object when nothing could be
 * built. User and my-teams results are cached only when their inputs are present, so a miss is
 * retried on the next call. Team results are cached per teamId even when the team was not found.
 * invalidateCache drops all three caches, while invalidateMyTeamsCache drops only the my-teams
 * one.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v3.OrgDetails
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.stores.NginTeamDataStore
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.core.repositories.stores.UserProfileDataStore
import com.brareno.android.utils.busevents.analytics.MyTeamsAnalyticsData
import com.brareno.android.utils.busevents.analytics.OrganizationAnalyticsData
import com.brareno.android.utils.busevents.analytics.TeamAnalyticsData
import com.brareno.android.utils.busevents.analytics.UserAnalyticsData
import com.brareno.android.utils.strings.StringUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

class AnalyticsMetaDataRepositoryImpl : AnalyticsMetaDataRepository, KoinComponent {

    /**
     * Null means not yet computed, or last computed while the profile or signed-in user was
     * missing.
     */
    private var cachedUserAnalyticsData: UserAnalyticsData? = null
    private var cachedMyTeamsAnalyticsData: MyTeamsAnalyticsData? = null
    /**
     * Keyed by teamId; an entry is added on every miss, unknown teams included, and stays until
     * invalidateCache clears the map.
     */
    private val cachedTeamsData: MutableMap<String, AnalyticsMetaDataRepository.TeamData> = mutableMapOf()

    private val userProfileDataStore: UserProfileDataStore by inject()

    private val myTeamsRepository: MyTeamsRepository by inject()

    private val teamDataStore: TeamDataStore by inject()
    private val nginTeamDataStore: NginTeamDataStore by inject()

    override fun getUserAnalyticsData(): UserAnalyticsData {
        if (cachedUserAnalyticsData == null) {
            val signedInUser = User.signedInUser
            val currentUserProfile = userProfileDataStore.loadCurrentUserProfile()
            val allUserProfile = userProfileDataStore.loadSync()
            // The result is cached only when both the profile and the signed-in user exist;
            // otherwise the default is returned and the whole lookup runs again on the next call.
            if (currentUserProfile != null && signedInUser != null) {
                val userId = currentUserProfile.id
                val province = currentUserProfile.addresses?.firstOrNull()?.state_or_province
                val memberRoles = signedInUser.role_assignments?.mapNotNull { it.role }
                val genderAgePairs =
                    allUserProfile.map {
                        // One gender/date-of-birth pair per loaded profile, with
                        // StringUtils.orDefault given the text "null" as the default for each
                        // field.
                        StringUtils.orDefault(it.gender, "null") to StringUtils.orDefault(it.date_of_birth, "null")
                    }
                val isSportEngineEmployee = signedInUser.isSportEngineEmployee();
                cachedUserAnalyticsData =
                    UserAnalyticsData(userId, province, memberRoles, genderAgePairs, isSportEngineEmployee)
            }
        }
        return cachedUserAnalyticsData ?: UserAnalyticsData()
    }

    override fun getMyTeamsAnalyticsData(): MyTeamsAnalyticsData {
        if (cachedMyTeamsAnalyticsData == null) {
            // getAndRun passes the team list to the lambda, and the pair the lambda builds is
            // destructured into teamIds and organizationIds.
            val (teamIds, organizationIds) = myTeamsRepository.getAndRun { list ->
                val organizationIds = list.mapNotNull { it.org_details?.id }.toSet().toList()
                val teamIds = list.mapNotNull { it.id }
                teamIds to organizationIds
            }
            // An empty team list is not cached, so the next call queries myTeamsRepository again.
            if (teamIds.isNotEmpty())
                cachedMyTeamsAnalyticsData = MyTeamsAnalyticsData(teamIds, organizationIds)
        }
        return cachedMyTeamsAnalyticsData ?: MyTeamsAnalyticsData()
    }

    override fun getTeamAnalyticsData(teamId: String): AnalyticsMetaDataRepository.TeamData {
        if (cachedTeamsData[teamId] == null) {
            // These defaults are used when the team store yields null: the team id is still
            // reported and the organization fields stay empty.
            var teamAnalyticsData = TeamAnalyticsData(teamId = teamId)
            var organizationAnalyticsData = OrganizationAnalyticsData()
            teamDataStore.getAndRun(TeamDataStore.Key(teamId)) { team ->
                team?.let {
                    val seasonId =
                        nginTeamDataStore.getAndRun(NginTeamDataStore.Key(team.nginTeamId)) {
                            it?.currentSeasonId
                        }
                    teamAnalyticsData = TeamAnalyticsData(
                        team.sport,
                        teamId,
                        seasonId,
                        team.program_id,
                        team.program_primary_text,
                        team.program_originator_type
                    )

                    organizationAnalyticsData = getOrganizationAnalyticsData(team.org_details)
                }
            }

            // Stored even when the team was missing, so that lookup is not repeated until
            // invalidateCache.
            cachedTeamsData[teamId] = AnalyticsMetaDataRepository.TeamData(
                teamAnalyticsData,
                organizationAnalyticsData
            )
        }
        return cachedTeamsData[teamId]
            ?: AnalyticsMetaDataRepository.TeamData(TeamAnalyticsData(), OrganizationAnalyticsData())
    }

    /**
     * Flattens OrgDetails into analytics fields; a null argument gives all four fields null, and
     * sport entries whose key is null are dropped.
     */
    private fun getOrganizationAnalyticsData(organizationDetails: OrgDetails?): OrganizationAnalyticsData {
        val organizationId = organizationDetails?.id
        val organizationName = organizationDetails?.name
        val state = organizationDetails?.state
        val sports =
            organizationDetails?.sports?.mapNotNull { orgSport -> orgSport.key }
        return OrganizationAnalyticsData(
            organizationId,
            organizationName,
            sports,
            state
        )
    }

    override fun invalidateCache() {
        cachedUserAnalyticsData = null
        cachedMyTeamsAnalyticsData = null
        cachedTeamsData.clear()
    }

    /**
     * Lets a change in the team list refresh the my-teams data without discarding the user or
     * per-team entries.
     */
    override fun invalidateMyTeamsCache() {
        cachedMyTeamsAnalyticsData = null
    }
}
