package com.brareno.android.app.team

import com.brareno.android.app.messaging.repositories.UserChannelsRepository
import com.brareno.android.app.messaging.repositories.UserUnreadRepository
import com.brareno.android.core.api.firebasedb.models.Channel
import com.brareno.android.core.api.firebasedb.models.UserUnread
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * Everything the team page shows for one team: the team data (team, menu, roster, permissions),
 * the user's teams (to tell whether this one is favourited), the user's profiles and the team's
 * chat channel with its unread state. The chat parts start empty, so the page does not wait for
 * the chat to load.
 */
class TeamPageMetaRepositoryImpl(private val teamId: String) : TeamPageMetaRepository, KoinComponent {

    private val teamMetaDataRepository: TeamMetaDataRepository by inject { parametersOf(teamId, javaClass.simpleName) }
    private val myTeamsRepository: MyTeamsRepository by inject()
    private val myProfilesRepository: MyProfilesRepository by inject()
    private val userChannelsRepository: UserChannelsRepository by inject()
    private val userUnreadRepository: UserUnreadRepository by inject()

    override fun load(checkTeamApi: Boolean, checkAdminApi: Boolean): Flowable<TeamPageMetaRepository.Data> =
        load(checkTeamApi, checkAdminApi, false)

    override fun load(checkTeamApi: Boolean, checkAdminApi: Boolean, waitForRoster: Boolean): Flowable<TeamPageMetaRepository.Data> {
        val params = TeamMetaDataRepository.LoadingParams(
            checkTeamApi = checkTeamApi,
            checkMenuApi = checkTeamApi,
            checkAdminApi = checkAdminApi,
            checkPermissionApi = checkTeamApi,
            checkRosterApi = checkTeamApi,
            // The team page leads to the stats pages, which read the sport's stat modules stored here.
            checkStatModulesApi = checkTeamApi,
            useTS = true,
            waitForRoster = waitForRoster
        )
        val profiles: Flowable<List<UserProfile>> = myProfilesRepository.getData(true, false)
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturnItem(emptyList())
        val channel: Flowable<List<Channel>> = userChannelsRepository.loadData().map<List<Channel>> { it }
            .startWith(emptyList<Channel>()).onErrorReturnItem(emptyList())
        val unread: Flowable<UserUnread> = userUnreadRepository.getData().startWith(UserUnread())
            .onErrorReturnItem(UserUnread())
        return Flowables.combineLatest(
            teamMetaDataRepository.load(params),
            myTeamsRepository.getData(false),
            profiles,
            channel,
            unread
        ) { teamData, myTeams, myProfiles, channels, unreadState ->
            val teamChannel = channels.firstOrNull { it.isTSChannel && it.tsTeamId == teamId }
                ?: channels.firstOrNull { it.team?.id == teamId }
            val channelId = teamChannel?.channelId ?: ""
            TeamPageMetaRepository.Data(
                teamData = teamData,
                myTeam = myTeams,
                myProfiles = myProfiles,
                hasUnreadChats = unreadState.isChannelUnread(channelId),
                chatChannelId = channelId
            )
        }
    }

    override fun hasFavorites(): Boolean = myTeamsRepository.getAndRun { it.isNotEmpty() }

    /**
     * Adds the team to the user's favourites, then fetches the user's teams again so the page
     * shows it as favourited.
     */
    override fun favoriteTeam(originatorId: String, originatorSystem: String, isIndTeam: Boolean): Single<Boolean> {
        val originatorType = if (isIndTeam) INDEPENDENT_TEAM_TYPE else TEAM_INSTANCE_TYPE
        return myTeamsRepository.favoriteTeam(originatorId, originatorType, originatorSystem)
            .flatMap { myTeamsRepository.fetchTeamsFromApiAsSingle() }
            .map { true }
    }

    override fun unfavoriteTeam(teamId: String): Single<Boolean> =
        myTeamsRepository.unfavoriteTeam(teamId)
            .flatMap { myTeamsRepository.fetchTeamsFromApiAsSingle() }
            .map { true }

    companion object {
        private const val TEAM_INSTANCE_TYPE = "team_instance"
        private const val INDEPENDENT_TEAM_TYPE = "independent_team"
    }
}
