/*
 * Defines how the team page gets its combined data (team metadata, the user's teams and profiles,
 * and chat state) and how it favorites or unfavorites a team.
 */
package com.brareno.android.app.team

import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

interface TeamPageMetaRepository {
    fun load(checkTeamApi: Boolean, checkAdminApi: Boolean): Flowable<Data>
    fun load(checkTeamApi: Boolean, checkAdminApi: Boolean, waitForRoster: Boolean): Flowable<Data>
    fun hasFavorites(): Boolean
    /**
     * Favorites by originator id and system, and isIndTeam is false unless the caller passes it.
     */
    fun favoriteTeam(originatorId: String, originatorSystem: String, isIndTeam: Boolean = false): Single<Boolean>
    fun unfavoriteTeam(teamId: String): Single<Boolean>

    /**
     * Value emitted by load, in which hasUnreadChats is false unless it is set.
     */
    data class Data(
        val teamData: TeamMetaDataRepository.Data,
        val myTeam: List<MyTeam>,
        val myProfiles: List<UserProfile>,
        val hasUnreadChats: Boolean = false,
        val chatChannelId: String
    )
}
