/*
 * Loads what a roster add/edit form needs and sends the finished record to the backend, in one of
 * two forms chosen by useTS: RosterPlayer with the v2 endpoints or RosterPersona with the v3
 * config. getData looks up the team's sport in Realm, fetches that sport's positions from the
 * network, caches them in Realm and pairs them with the stored member record. Each save chooses
 * between create and update from whether memberId is empty, builds its JSON payload by hand and
 * posts it. teamId and memberId are fixed at construction and shared by every call.
 */
package com.brareno.android.app.team.roster.crud

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v2.Position
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v2.toDomainModel
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.toDomainModel
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.PositionsEndPoint
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint
import com.brareno.android.core.api.rx.config.v3.RosterPersonaEndPointConfig
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.repositories.MyTeamsRepositoryImpl
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findFirstAsSingle
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Impl of the repo used for getting roster crud requirements info and saving a record.
 *
 * @param owner [LifecycleOwner] this repo is bound to.
 * @param teamId ID of the current team
 * @param memberId ID of the individual on the roster.
 * @param useTS flag to determine whether the v3 endpoints should be used.
 */
class RosterCrudRepositoryImpl(
    owner: LifecycleOwner,
    private val teamId: String,
    private val memberId: String,
    private val useTS: Boolean,
) : BaseRepository(owner), RosterCrudRepository, RealmInteractor {

    /**
     * Resolved once at construction. getPositions matches NginTeam rows on this id, so it is
     * resolved through MyTeamsRepositoryImpl rather than taken from teamId directly.
     */
    private val nginTeamId: Int = MyTeamsRepositoryImpl().getNginIdByTeamId(teamId)

    /**
     * This method gets a flowable containing all data needed to populate roster crud views.
     *
     * @return flowable containing data needed to populate roster crud views.
     */
    override fun getData(): Flowable<RosterCrudRepository.Data> {
        // Both branches need the positions, so this single is built once and then zipped with
        // whichever member source useTS selects.
        val positionsFlowable = getPositions().toFlowable()
        return if (!useTS) {
            val rosterMemberFlowable = getRosterMember().toFlowable()
            // zipWith waits for one item from each side before map runs. Because both sides come
            // from Singles, the result emits at most once. An error from either side, such as a
            // failed positions request, ends the whole stream.
            rosterMemberFlowable.zipWith(positionsFlowable)
                .map { (rosterMember, positions) ->
                    RosterCrudRepository.Data(rosterMember.toDomainModel(), positions)
                }
        } else {
            val rosterPersonaFlowable = getRosterPersona().toFlowable()
            rosterPersonaFlowable.zipWith(positionsFlowable)
                .map { (rosterPersona, positions) ->
                    RosterCrudRepository.Data(rosterPersona.toDomainModel(), positions)
                }
        }
    }

    /**
     * The !! means a missing team throws inside flatMap, and RxJava turns that into an error on
     * the returned Single. No position request is made in that case.
     */
    private fun getPositions(): Single<List<Position>> =
        NginTeam().findFirstAsSingle { it.equalTo("id", nginTeamId) }
            .flatMap { team -> fetchPositionsForSport(team.value!!.sport_id) }

    /**
     * When no stored player matches memberId, a blank RosterPlayer is emitted instead of an error.
     * This lets the form load for a member who does not exist yet.
     */
    private fun getRosterMember(): Single<RosterPlayer> =
        RosterPlayer().findFirstAsSingle { it.equalTo("id", memberId) }
            .map { realmResult -> realmResult.value ?: RosterPlayer() }

    private fun getRosterPersona(): Single<RosterPersona> =
        RosterPersona().findFirstAsSingle { it.equalTo("id", memberId) }
            .map { realmResult -> realmResult.value ?: RosterPersona() }

    private fun fetchPositionsForSport(sportId: Int): Single<List<Position>> {
        val endPoint = PositionsEndPoint(sportId).apply {
            setSportsVersionV1()
        }

        // Each call makes a network request. The stored team only supplies the sport id, and the
        // positions themselves are always fetched fresh.
        return RxApi.createResultListSingle(endPoint)
            .flatMap { resultsModel ->
                var realmResults: List<Position> = listOf()
                // The list is assigned inside the transaction block. The value handed to
                // Single.just is whatever copyToRealmOrUpdate returned for the fetched results,
                // and it stays empty if the block did not run.
                executeRealmTransaction { realm ->
                    realmResults = realm.copyToRealmOrUpdate(resultsModel.result)
                }
                Single.just(realmResults)
            }
    }

    /**
     * Saves information to the backend.
     *
     * @param member the info being saved.
     * @return the results of the save call.
     */
    override fun save(member: RosterPlayer): Single<ResultModel<RosterPlayer>> {
        val endPoint = RosterPlayersEndPoint()

        // no member id yet means a new member is created, otherwise the existing one is updated
        if (memberId.isEmpty()) {
            endPoint.method = 1
        } else {
            endPoint.method = 2
            // An update names its target record through the endpoint's id field. A create sends no
            // id.
            endPoint.`$id` = memberId
        }

        // A null payload means a JSONException occurred. In that case setPayload is skipped, and
        // the request is still sent.
        constructRosterPlayer(member)?.let { json ->
            endPoint.setPayload(json)
        }

        return RxApi.createResultSingle(endPoint)
    }

    /**
     * Serialises the fields the backend expects from a RosterPlayer. Any JSONException during
     * building makes the method return null instead of a partial object.
     */
    private fun constructRosterPlayer(rosterPlayer: RosterPlayer): JSONObject? {
        val obj = JSONObject()

        try {
            obj.put("season_id", rosterPlayer.season_id)
            obj.put("team_id", rosterPlayer.team_id)
            obj.put("first_name", rosterPlayer.first_name)
            obj.put("last_name", rosterPlayer.last_name)
            obj.put("jersey_number", rosterPlayer.jersey_number)

            // The key is left out only when positions is null. An empty list is still sent as [].
            if (rosterPlayer.positions != null) {
                val positionsArray = JSONArray()

                rosterPlayer.positions?.forEach { positionsArray.put(it) }
                obj.put("positions", positionsArray)
            }

            // title is sent only for non-players.
            if (!rosterPlayer.isPlayer) {
                obj.put("title", rosterPlayer.title)
            }
            obj.put("type", rosterPlayer.type)

            // The metadata is sent as one object keyed by mKey. JSONObject.put replaces existing
            // keys, so items (a,1) and (a,2) produce {"a":2}.
            if ((rosterPlayer.metadata_attrs?.size() ?: 0) > 0) {
                val metaObj = JSONObject()
                rosterPlayer.metadata_attrs?.items?.forEach {
                    metaObj.put(it!!.mKey, it.mValue)
                }
                // This keeps an empty object out of the payload when no items were written.
                if (metaObj.length() > 0) {
                    obj.put("metadata_attrs", metaObj)
                }
            }

            return obj
        } catch (e: JSONException) {
            e.printStackTrace()

            SNLog.e(TAG, "Error constructing json payload")
        }
        return null
    }

    /**
     * Saves information to the backend.
     *
     * @param member the info being saved.
     * @return the results of the save call.
     */
    override fun save(member: RosterPersona): Single<ResultModel<RosterPersona>> {
        val endPointConfig = RosterPersonaEndPointConfig()

        // no member id yet means a new member is created, otherwise the existing one is updated
        if (memberId.isEmpty()) {
            endPointConfig.method = 1
        } else {
            endPointConfig.method = 2
            endPointConfig.id = memberId
        }

        constructRosterPersona(member)?.let { json ->
            endPointConfig.setPayload(json)
        }
        endPointConfig.doNotStoreModel()
        return RxApi.createResultSingle(endPointConfig)
    }

    /**
     * Serialises a RosterPersona for the v3 endpoint. Like constructRosterPlayer, it returns null
     * on a JSONException.
     */
    private fun constructRosterPersona(rosterPersona: RosterPersona): JSONObject? {
        val jsonObject = JSONObject()

        try {
            // This checks the persona's own id, not memberId. roster_id is added only when that id
            // is empty.
            if (rosterPersona.id.isEmpty()) {
                jsonObject.put("roster_id", rosterPersona.rosterId)
            }
            jsonObject.put("roster_role", rosterPersona.rosterRole)
            jsonObject.put("name", rosterPersona.name)
            jsonObject.put("first_name", rosterPersona.firstName)
            jsonObject.put("last_name", rosterPersona.lastName)
            jsonObject.put("jersey_number", rosterPersona.jerseyNumber)

            rosterPersona.persona?.let { persona ->
                jsonObject.put("gender", persona.gender?.toLowerCase(Locale.getDefault()))
                jsonObject.put("date_of_birth", persona.dateOfBirth)
                // The nested persona reference is sent only for a positive persona_id, so ids of 0
                // or below are left out.
                if (persona.persona_id > 0) {
                    jsonObject.put("persona", JSONObject().apply {
                        put("id", persona.persona_id)
                    })
                }
            }

            if (rosterPersona.positions != null) {
                val positionsArray = JSONArray()
                rosterPersona.positions?.forEach { positionsArray.put(it) }
                jsonObject.put("positions", positionsArray)
            }

            // Unlike the v2 metadata, attributes go out as an array of {key, value} objects, so
            // duplicate keys survive. For example, (a,1) and (a,2) become
            // [{"key":"a","value":1},{"key":"a","value":2}].
            if ((rosterPersona.extendedAttributes?.size ?: 0) > 0) {
                val extendedAttributesArray = JSONArray()
                rosterPersona.extendedAttributes?.forEach { (mKey, mValue) ->
                    val attribute = JSONObject()
                    attribute.put("key", mKey)
                    attribute.put("value", mValue)
                    extendedAttributesArray.put(attribute)
                }
                if (extendedAttributesArray.length() > 0) {
                    jsonObject.put("extended_attributes", extendedAttributesArray)
                }
            }

            // An invitation is included only when it carries a non-empty email address. An invite
            // with a blank email sends nothing.
            rosterPersona.invitation?.let { invite ->
                if (!invite.emailAddress.isNullOrEmpty()) {
                    jsonObject.put("invitation", JSONObject().apply {
                        put("email_address", invite.emailAddress)
                    })
                }
            }

            return jsonObject
        } catch (e: JSONException) {
            e.printStackTrace()

            SNLog.e(TAG, "Error constructing json payload")
        }
        return null
    }

    companion object {
        /**
         * This tag is used when SNLog reports a failed payload build.
         */
        private val TAG = RosterCrudRepositoryImpl::class.java.simpleName
    }
}
