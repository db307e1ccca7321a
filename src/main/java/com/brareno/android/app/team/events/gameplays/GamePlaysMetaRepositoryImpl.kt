/*
 * Builds one stream of score, play list and ad settings for a single event of a team by combining
 * several reactive sources. The event stream feeds two branches: one pairs each event with its
 * linked game record and that game's plays, and the other joins team metadata with the event to
 * load opponents and ad settings. The two branches are merged with combineLatest, so a new value
 * from either one rebuilds the whole result. Admins always get ads turned off. For other users,
 * when only scoring plays are shown, the ad timeframe is set from the event's date and status.
 */
package com.brareno.android.app.team.events.gameplays

import com.brareno.android.app.ads.AdsEnabledData
import com.brareno.android.app.ads.AdsEnabledRepository
import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.Play
import com.brareno.android.core.api.realm.models.v2.toPlayModel
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.toScoreModel
import com.brareno.android.core.domain.PlayModel
import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.core.repositories.stores.NginGameDataStore
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder
import com.brareno.android.schedule.repositories.EventV3DataRepository
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.Optional
import com.brareno.android.utils.extensions.asOptional
import com.brareno.android.utils.sports.EventUtils
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class GamePlaysMetaRepositoryImpl (private val info: Info) : GamePlaysMetaRepository, KoinComponent {
    /**
     * Dependencies are resolved from Koin on first use. The team metadata repository is given the
     * team id and this class's simple name as parameters.
     */
    private val adsEnabledRepository: AdsEnabledRepository by lazy { getKoin().get<AdsEnabledRepository>() }
    private val nginGameDataStore: NginGameDataStore by lazy { getKoin().get<NginGameDataStore>() }
    private val teamMetaDataRepository: TeamMetaDataRepository by lazy { getKoin().get<TeamMetaDataRepository> { parametersOf(info.teamId, this::class.java.simpleName) } }


    data class Info(val teamId: String, val eventId: String, val onlyScoringPlays: Boolean)
    override fun getData() : Flowable<GamePlaysMetaRepository.GamePlaysMetaData>{
        val ts = tsTeamFlowable()
        val cs = csEventFlowable()

        /**
         * With concatMap, the inner stream for the next event is subscribed only after the inner
         * stream for the current event completes.
         */
        val eventFlowables = cs.concatMap { c -> Flowables.combineLatest(
                Flowable.just(c),
                nginGameFlowable(c.nginGameId),
                nginGamePlaysFlowable(c.nginGameId)
        )}
        /**
         * Opponents and ads depend on both the team (for admin rights) and the event, so both
         * sources are combined before fetching them.
         */
        val teamPlusEventFlowables = Flowables.combineLatest(
                ts,
                cs
        ).concatMap { setData -> Flowables.combineLatest(
                opponentsFlowable(setData.first.team, setData.second),
                adsFlowable(setData.first.teamPermissions.isAdmin(), setData.second)
        )}

        /**
         * Nothing is emitted until both branches have emitted at least once. The first argument is
         * a Triple of event, optional game and plays, and the second is a Pair of opponents and ad
         * data.
         */
        return Flowables.combineLatest(eventFlowables, teamPlusEventFlowables) { gameFlowableData, opponentsPlusAdsFlowable ->
            val score = buildScoreModel(gameFlowableData.first, gameFlowableData.second.value, opponentsPlusAdsFlowable.first)
            // When the Optional is empty the game is null, and the play list comes out empty.
            val plays = buildPlaysModel(gameFlowableData.third, gameFlowableData.second.value)
            GamePlaysMetaRepository.GamePlaysMetaData(
                    score,
                    plays,
                    opponentsPlusAdsFlowable.second
            )
        }
    }

    private fun opponentsFlowable(team: Team, event: Event) : Flowable<EventDetailsRepository.GameOpponents> {
        // The repository is resolved with the ids from info, not from the team and event passed
        // in.
        val dataRepo: EventDetailsRepository = getKoin().get{ parametersOf(EventDetailsRepository.ParamsData(info.teamId, info.eventId))}
        return dataRepo.loadOpponentTeams(team, event)
    }

    private fun adsFlowable(isAdmin: Boolean, event: Event): Flowable<AdsEnabledData> {
        return if (isAdmin) {
            Flowable.just(AdsEnabledData(false, adMetadataRequestBuilder = AdMetadataRequestBuilder()))
        } else {
            adsEnabledRepository.getData()
                    .map {
                        // The builder is changed in place on the emitted object, and that same
                        // object is passed on.
                        if (it.showAds && info.onlyScoringPlays) {
                            it.adMetadataRequestBuilder.adTimeframe = getTimeFrame(event)
                        }
                        it
                    }
        }
    }

    private fun nginGamePlaysFlowable(nginGameId: Int) : Flowable<List<Play>> {
        return GamePlaysRepositoryImpl(nginGameId, info.onlyScoringPlays).getPlays()
    }

    private fun nginGameFlowable(nginGameId: Int): Flowable<Optional<Game>> {
        // A game id of zero means the event has no linked game, so a single empty Optional is
        // emitted and the store is not queried.
        return if(nginGameId == 0)
            Flowable.just(Optional())
        else
            nginGameDataStore.stream(NginGameDataStore.Key(nginGameId), false)
                    .map { tsItem -> tsItem.value.asOptional() }
    }

    private fun csEventFlowable(): Flowable<Event> {
        return EventV3DataRepository(info.eventId, info.teamId).load(false)
    }

    private fun tsTeamFlowable(): Flowable<TeamMetaDataRepository.Data> {
        return teamMetaDataRepository.load(false, false)
    }

    private fun buildScoreModel(event: Event, game: Game?, opponents: EventDetailsRepository.GameOpponents): ScoreModel {
        return event.toScoreModel(opponents.homeTeam!!, opponents.awayTeam!!, opponents.isTeam1AtHome)
    }

    private fun buildPlaysModel(plays: List<Play>, game: Game?): List<PlayModel> {
        val playModels = mutableListOf<PlayModel>()
        // With no game there are no names to attach, so no plays are mapped. A missing away team
        // id becomes 0 and missing names become empty strings.
        if(game != null) {
            val awayId = game.awayTeam?.season_team_id ?: 0
            val away = game.awayTeam?.name ?: ""
            val home = game.homeTeam?.name ?: ""
            plays.forEach { play ->
                val playModel = play.toPlayModel(awayId, away, home)
                playModels.add(playModel)
            }
        }
        return playModels
    }

    private fun eventDateTodayComparison(event: Event): Int {
        val eventDate = DateUtils.localDateFromDate(event.start_date_time)
        // The sign tells the relation to today: negative when the event date is after today, zero
        // on the same day, and positive when it is past.
        return DateUtils.nowDate().compareTo(eventDate)
    }

    private fun getTimeFrame(event: Event): AdMetadataRequestBuilder.Timeframe {
        val dateCompare = eventDateTodayComparison(event)
        // For games the status comes from the game details, otherwise from the event itself, and
        // null becomes an empty string.
        val status = if (event.isGame) event.game_details?.status.orEmpty() else event.status.orEmpty()
        // For example, an event tomorrow gives a negative result and PRE_GAMEDAY, and a same-day
        // event in progress gives GAMEDAY. A past event, or a same-day event with any other
        // status, gives POSTGAME.
        return when {
            dateCompare < 0 -> AdMetadataRequestBuilder.Timeframe.PRE_GAMEDAY
            dateCompare == 0 && EventUtils.isInProgress(status) -> AdMetadataRequestBuilder.Timeframe.GAMEDAY
            dateCompare == 0 && EventUtils.isCompleted(status) -> AdMetadataRequestBuilder.Timeframe.POSTGAME
            else -> AdMetadataRequestBuilder.Timeframe.POSTGAME
        }
    }
}
