/*
 * Sends game-event and opponent requests for one team, with the team id and event id fixed at
 * construction. Opponent calls go to the Retrofit team service obtained through Koin and unwrap
 * each response's result field. Create and update build a JSONObject payload, attach it to a
 * TeamEventEndpoint and run it through RxApi. On success they cache the entered coordinates under
 * the event id and pass the result on. JSON errors are logged, and whatever was built so far is
 * still sent.
 */
package com.brareno.android.app.team.events.crud.game

import com.brareno.android.app.team.events.crud.CommonCrudRepository
import com.brareno.android.app.team.events.crud.EventData
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.OpponentTeam
import com.brareno.android.core.api.realm.models.v3.toDomainModel
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.api.retrofit.models.CreateOpponent
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamEventEndpoint
import com.brareno.android.core.domain.OpponentTeamModel
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.threeten.bp.ZonedDateTime

/**
 * teamId scopes every request here; only the update path reads eventId, since create targets an
 * empty event id.
 */
class GameCrudRepositoryImpl(private val teamId: String,
                             private val eventId: String
) : GameCrudRepository, KoinComponent {
    companion object {
        private val TAG = GameCrudRepositoryImpl::class.java.simpleName
    }

    /**
     * Read from the global Koin context when the object is built, so Koin must be started before
     * any instance is created.
     */
    private val rootScope = getKoin().rootScope

    /**
     * Resolved on first use, not at construction.
     */
    private val retrofitManager by lazy { rootScope.get<RetrofitManager>() }

    override fun getOpponents(currentSubSeasonId: Int, nginTeamId: Int): Single<List<OpponentTeamModel>> {
        // Maps each OpponentTeam to its domain model and keeps the server's order.
        return getTSOpponents().map { opp -> opp.map { it.toDomainModel() } }
    }

    /**
     * A new service proxy is created on each call, and the Single emits the response's result
     * field.
     */
    private fun getTSOpponents(): Single<List<OpponentTeam>> = retrofitManager.retrofit
            .create(RetrofitTeamService::class.java)
            .getTeamOpponents(teamId)
            .map { it.result }

    override fun createTSOpponent(name: String): Single<OpponentTeam> = retrofitManager.retrofit
            .create(RetrofitTeamService::class.java)
            .createTeamOpponent(teamId, CreateOpponent(name))
            .map { it.result }

    override fun create(eventData: EventData): Single<ResultModel<Event>> {
        return csCreate(eventData)
    }

    override fun update(eventData: EventData, locked: Boolean): Single<ResultModel<Event>> {
        return csUpdate(locked, eventData)
    }

    private fun csCreate(eventData: EventData): Single<ResultModel<Event>> {
        // The event id is left empty because the server assigns the new id, which is read back
        // from the response below.
        val endPoint = TeamEventEndpoint(
                eventId = "",
                teamId = teamId)

        endPoint.payload = constructNewGame(eventData)
        endPoint.method = 1

        return RxApi.createResultSingle(endPoint)
                .map {
                    // This runs only when the request succeeds. A null result or id throws inside
                    // map, which turns the Single into an error before anything is cached.
                    CommonCrudRepository.cacheCoordinates(
                            it.result?.id!!,
                            eventData.locationLat,
                            eventData.locationLon)
                    it
                }
    }

    private fun csUpdate(locked: Boolean, eventData: EventData): Single<ResultModel<Event>> {
        val endPoint = TeamEventEndpoint(
                eventId = eventId,
                teamId = teamId)

        // Locked events send only the principals block (arrival time, uniform, notes); all other
        // edits resend the full game payload.
        endPoint.payload = if (locked) {
            constructEditLockedGame(eventData)
        } else {
            constructEditGame(eventData)
        }
        endPoint.method = 2

        return RxApi.createResultSingle(endPoint)
                .map {
                    // Updates cache under the constructor's eventId, not under an id taken from
                    // the response.
                    CommonCrudRepository.cacheCoordinates(
                            eventId,
                            eventData.locationLat,
                            eventData.locationLon)
                    it
                }
    }

    private fun constructNewGame(data: EventData): JSONObject {
        return buildJsonForCS(data, "CS Game create", true)
    }

    private fun constructEditGame(data: EventData): JSONObject {
        return buildJsonForCS(data, "CS Game update", false)
    }

    /**
     * Any JSONException here yields an empty object rather than a partial one.
     */
    private fun constructEditLockedGame(data: EventData): JSONObject {
        val json = try {
            JSONObject().apply {
                put("principals", createGamePrincipals(data))
            }
        } catch (e: JSONException) {
            logJsonError("Locked CS game update",  e)
            JSONObject()
        }
        return json
    }

    /**
     * createMode only decides which empty location fields are included. A JSONException stops the
     * remaining puts, but the partly built object is still returned. For example, if
     * populateTeamsInCSGame throws, game_details and the invite and reminder settings are missing.
     */
    private fun buildJsonForCS(data: EventData, errorMsg: String, createMode: Boolean) : JSONObject {
        val json = constructCommonPayload(data, createMode)
        try {
            json.put("type", "game")
            json.put("principals", createGamePrincipals(data))
            populateTeamsInCSGame(data, json)
            CommonCrudRepository.addCSInvitesAndRemindersToJSON(json, data.sendTeamNotification)
        } catch (e: JSONException) {
            logJsonError(errorMsg,  e)
        }
        return json
    }

    /**
     * Has no catch of its own, so a JSONException propagates to buildJsonForCS.
     */
    private fun populateTeamsInCSGame( data: EventData, json: JSONObject) {
        // Construct game object in the payload
        val gameObject = JSONObject().apply {
            // team_1 is always this event's team and team_2 the opponent. is_home_team comes from
            // home and its negation, so exactly one side is home: home=true gives team_1 true and
            // team_2 false.
            val t1 = JSONObject().apply {
                put("id", data.teamId)
                put("is_home_team", data.home)
            }
            val t2 = JSONObject().apply {
                // A TBD opponent is sent with an empty id instead of opponentId.
                put("id", if (data.isOpponentTbd) "" else data.opponentId)
                put("is_home_team", !data.home)
            }
            put("team_1", t1)
            put("team_2", t2)
            put("status", data.currentStatusName)
        }
        json.put("game_details", gameObject)
    }

    private fun constructCommonPayload(data: EventData, createMode: Boolean): JSONObject {
        val eventObject = JSONObject()
        try {
            // With a TBD time, start, initial start and end all get the same value, which
            // DateUtils.zonedDateTimeMidnight derives from startDateTime and which is formatted in
            // the event timezone.
            if (data.tbd) {
                val tbdDate = DateUtils.zonedDateTimeMidnight(data.startDateTime)
                val tbdDateFormatted = formattedDate(tbdDate, data.timezone)
                eventObject.put("start_date_time", tbdDateFormatted)
                eventObject.put("initial_start_date_time", tbdDateFormatted)
                eventObject.put("end_date_time", tbdDateFormatted)
            } else {
                // A null start or end gives a null value, and org.json's put with null removes the
                // key, so that date is left out.
                val startFormatted = data.startDateTime?.let { formattedDate(it, data.timezone) }
                eventObject.put("start_date_time", startFormatted)
                eventObject.put("initial_start_date_time", startFormatted)
                val endFormatted = data.endDateTime?.let { formattedDate(it, data.timezone) }
                eventObject.put("end_date_time", endFormatted)
            }

            if (data.timezone.isNotEmpty()) {
                eventObject.put("local_timezone", data.timezone)
            }
            // In create mode empty location strings are left out. In update mode every location
            // field is sent, even when empty, so a cleared field still reaches the server as an
            // empty string.
            if (!createMode || data.locationAddress.isNotEmpty()) {
                eventObject.put("location_address", data.locationAddress)
            }

            if (!createMode || data.locationDetails.isNotEmpty()) {
                eventObject.put("location_description", data.locationDetails)
            }

            if (!createMode || data.locationPlaceId.isNotEmpty()) {
                eventObject.put("location_place_id", data.locationPlaceId)
            }

            if (!createMode || data.locationName.isNotEmpty()) {
                eventObject.put("location_name", data.locationName)
            }

            if (!createMode || data.locationVenueId.isNotEmpty()) {
                eventObject.put("venue_id", data.locationVenueId)
            }

            if (!createMode || data.locationSubvenueId.isNotEmpty()) {
                eventObject.put("subvenue_id", data.locationSubvenueId)
            }

            if (!createMode || data.locationLat.isNotEmpty()) {
                eventObject.put("location_lat", data.locationLat)
            }

            if (!createMode || data.locationLon.isNotEmpty()) {
                eventObject.put("location_lon", data.locationLon)
            }

            eventObject.put("tbd_time", data.tbd)
        } catch (e: JSONException) {
            logJsonError("Game (common fields)", e)
        }
        return eventObject
    }

    /**
     * Wraps one object for this repository's teamId, not data.teamId, in a one-element array. On a
     * JSON error the partly filled object is still wrapped.
     */
    private fun createGamePrincipals(data: EventData): JSONArray =
        JSONObject().run {
            try {
                put("id", teamId)
                val extendedAttributes = JSONObject()
                putExtendedAttributes(extendedAttributes, data)
                put("extended_attributes", extendedAttributes)
            } catch (e: JSONException) {
                logJsonError("CS Game principals", e)
            }
            JSONArray().put(this)
        }

    /**
     * Exceptions here are caught by createGamePrincipals, which then leaves out
     * extended_attributes.
     */
    private fun putExtendedAttributes(json: JSONObject, data: EventData) {
        json.apply {
            put("arrival_time", data.arrivalTimeInt)
            put("uniform", data.uniform)
            put("private_notes", data.teamNotes)
        }
    }

    /**
     * Converts the time to the given zone id through DateUtils, then formats it with the shared
     * CommonCrudRepository formatter.
     */
    private fun formattedDate(dateTime: ZonedDateTime, zone: String) =
        DateUtils.createDateTimeWithZone(dateTime, zone).let {
            CommonCrudRepository.DATE_TIME_FORMATTER.format(it)
        }

    /**
     * Every payload failure is logged under this class's simple-name tag, with its prefix and the
     * exception.
     */
    private fun logJsonError(errorPrefix: String, exception: JSONException) {
        SNLog.e(TAG, "$errorPrefix - Error building payload",  exception)
    }
}
