/*
 * Turns team metadata into the data object the team presenter uses. A metadata repository, keyed
 * by team id and this class name, provides either a team-only load or a full load. Each public
 * method keeps only the first value from that load. That value is mapped into the data object,
 * which also records whether the ngin team's current-season instance is in the my-teams list.
 */
package com.brareno.android.app.team.base

import androidx.lifecycle.LifecycleOwner

import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository

import io.reactivex.Observable

import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class BaseTeamRepository(lifecycleOwner: LifecycleOwner?, val teamId: String) :
    BaseRepository(lifecycleOwner), BaseTeamContract.Repository,
    KoinComponent {

    //region Repositories
    private val myTeamsRepository: MyTeamsRepository by getKoin().rootScope.inject()
    /**
     * This is injected lazily on first use, with the team id and this class's simple name as
     * parameters.
     */
    private val teamMetaDataRepository: TeamMetaDataRepository by getKoin().rootScope.inject {
        parametersOf(
            teamId,
            this::class.java.simpleName
        )
    }
    //endregion

    /**
     * Check if currently team is favorite/myteam
     */
    private fun isCurrentTeamFavorited(nginTeam: NginTeam?): Boolean {
        // The instance id is turned into text with toString, so a null ngin team passes the string
        // "null" to the lookup.
        return myTeamsRepository.isMyTeamByOriginatorId(nginTeam?.currentSeasonTeamInstanceId.toString())
    }

    /**
     * The fields are copied one by one from the metadata, and the favorite flag is computed at
     * build time.
     */
    private fun buildBaseTeamData(teamData: TeamMetaDataRepository.Data): BaseTeamContract.BaseTeamData{
        val data = BaseTeamContract().BaseTeamData()
        data.team = teamData.team
        data.nginTeam = teamData.nginTeam
        data.rosterMembers = teamData.rosterMembers
        data.permissions = teamData.teamPermissions
        data.isCurrentTeamFavorited = isCurrentTeamFavorited(data.nginTeam)
        data.teamMenuItems = teamData.teamMenuItems
        data.roster = teamData.roster
        return data
    }

    /**
     * take(1) ends the stream after the first metadata value, so later updates are not forwarded
     * to the presenter.
     */
    override fun getOnlyTeamData(refreshFromApi: Boolean): Observable<BaseTeamContract.BaseTeamData> {
        return teamMetaDataRepository.loadOnlyTeamData(TeamMetaDataRepository.LoadingParams(refreshFromApi))
            .take(1)
            .map { teamMetaData ->
                buildBaseTeamData(teamMetaData)
        }.toObservable()
    }

    /**
     * Calls load with refreshFromApi and false, then maps only the first result.
     */
    override fun getData(useCache: Boolean, refreshFromApi: Boolean): Observable<BaseTeamContract.BaseTeamData> {
        return teamMetaDataRepository.load(
            refreshFromApi,
            false
        ).take(1)
            .map { teamMetaData : TeamMetaDataRepository.Data ->
            buildBaseTeamData(teamMetaData)
        }.toObservable()
    }

    companion object {
        val TAG: String = BaseTeamRepository::class.java.simpleName
    }
}
