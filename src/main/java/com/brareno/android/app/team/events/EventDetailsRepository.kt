/*
 * Declares the contract for loading one team event's details, from cache or from the API, together
 * with its team, roster, profiles, game, series, venues and opponents. ParamsData names the team
 * and event to load. Data and CreationData bundle the loaded pieces. Each of them also exposes the
 * team fields held in TeamMetaDataRepository.Data as top-level properties.
 */
package com.brareno.android.app.team.events

import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.retrofit.models.venues.Venue
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface EventDetailsRepository {

    data class ParamsData(
        val teamId: String,
        val eventId: String
    )

    /**
     * team, nginTeam, roster and permissions are read from teamData once, when the object is
     * built. They sit outside the primary constructor, so they take no part in equals, hashCode,
     * toString or copy.
     */
    data class Data(
        val event: Event,
        val teamData: TeamMetaDataRepository.Data,
        val profiles: List<UserProfile>,
        val game: Game? = null,
        val eventSeries: EventSeries?,
        val venues: List<Venue>
    ) {
        val team = teamData.team
        val nginTeam = teamData.nginTeam
        val roster = teamData.rosterMembers
        val permissions = teamData.teamPermissions
    }

    /**
     * Either team may be null. isTeam1AtHome carries the home/away side separately, so it does not
     * depend on which team was found.
     */
    data class GameOpponents(
        val homeTeam: Team?,
        val awayTeam: Team?,
        val isTeam1AtHome: Boolean
    )

    /**
     * Holds the same team shortcuts as Data, but there is no event yet, so only team data and
     * venues are carried.
     */
    data class CreationData(
        val teamData: TeamMetaDataRepository.Data,
        val venues: List<Venue>
    ) {
        val team = teamData.team
        val nginTeam = teamData.nginTeam
        val roster = teamData.rosterMembers
        val permissions = teamData.teamPermissions
    }

    fun loadSeries(seriesId: String): Single<EventSeries>
    fun loadStats(nginGame: Game, event: Event): Completable
    fun loadPlaysAndStats(nginGame: Game, event: Event): Completable
    fun loadPlays(event: Event): Completable
    fun loadOpponentTeams(currentTeam: Team, event: Event): Flowable<GameOpponents>
    fun refetchGame(): Single<ResultModel<Game>>
    /**
     * Both load methods emit the same Data shape, so a caller can switch source without changing
     * how it consumes results.
     */
    fun loadFromCache(csOnly: Boolean = false): Flowable<Data>
    fun loadFromApi(csOnly: Boolean = false): Flowable<Data>
    fun loadTeamData(): Flowable<CreationData>
    /**
     * Returns a pair of nullable strings, so the caller must handle either half being absent.
     */
    fun getEventCoordinates(eventId: String): Pair<String?, String?>

}
