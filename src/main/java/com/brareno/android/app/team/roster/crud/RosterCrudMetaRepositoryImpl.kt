/*
 * Loads a roster member for editing, together with team metadata and the positions for the team's
 * sport, and sends member edits to the server. load chains team metadata into a positions lookup
 * keyed by team id and sport, then zips that with the member record read locally by memberId. Each
 * save builds a JSON payload from its model and sends it through RxApi as a create when memberId
 * is empty, or as an update of memberId otherwise. The domain-model save goes through the persona
 * save and then fetches the saved persona again by the id the server returned. teamId and memberId
 * are fixed at construction and shared by every call.
 */
package com.brareno.android.app.team.roster.crud

import com.brareno.android.app.team.roster.list.RosterListRepository
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.toDomainModel
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint
import com.brareno.android.core.api.rx.config.v3.RosterPersonaEndPointConfig
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.domain.toRosterPersona
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.meta.RosterInvitationsRepository
import com.brareno.android.core.repositories.meta.TeamMetaDataRepository
import com.brareno.android.core.repositories.stores.PositionsDataStore
import com.brareno.android.core.repositories.stores.RosterPersonaDataStore
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.findFirstAsSingle
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * An empty memberId makes every save create a new member, while a non-empty one targets that
 * existing member for both load and save.
 */
class RosterCrudMetaRepositoryImpl(private val teamId: String, private val memberId: String) :
    RosterCrudMetaRepository,
    KoinComponent,
    RealmInteractor {

    companion object {
        private val TAG: String = RosterCrudMetaRepository::class.java.simpleName
    }

    /**
     * These are resolved lazily by Koin on first access; the team-scoped ones receive teamId as
     * their construction parameter.
     */
    private val listRepository: RosterListRepository by inject { parametersOf(teamId) }
    private val myTeamsRepository: MyTeamsRepository by inject()
    private val rosterPersonaDataStore: RosterPersonaDataStore by inject()
    private val teamMetaDataRepository: TeamMetaDataRepository by inject { parametersOf(teamId, this.javaClass.simpleName) }
    private val positionsDataStore: PositionsDataStore by inject()
    private val rosterInvitationsRepository: RosterInvitationsRepository by inject { parametersOf(teamId) }

    override fun load(): Flowable<RosterCrudMetaRepository.Data> {
        // fetch team and positions, we need positions based on team sport.
        val teamAndPositions = teamMetaDataRepository.load(TeamMetaDataRepository.LoadingParams(false, useTS = true)).flatMap { teamStoreResponse ->
            positionsDataStore.get(
                PositionsDataStore.Key(
                    teamId,
                    teamStoreResponse.team.sport ?: ""
                )
            ).map { positionStoreResponse -> Pair(teamStoreResponse, positionStoreResponse.value) }.toFlowable()
        }

        // member details, combined with the team and positions
        val rosterMemberModel = getRosterMemberModel()

        // zip pairs the nth emission of each source, so Data is emitted only as many times as the
        // less frequent source emits; an extra team-metadata emission with no new member emission
        // produces nothing.
        return Flowables.zip(teamAndPositions, rosterMemberModel) { teamAndPositions, rosterMemberModel ->
            RosterCrudMetaRepository.Data(rosterMemberModel, teamAndPositions.first, teamAndPositions.second)
        }
    }

    override fun save(rosterMember: RosterMemberModel): Single<RosterMemberModel> {
        // The domain model is converted to a RosterPersona and saved through the persona save
        // below, so the create-or-update choice depends on memberId rather than on the model's own
        // id.
        return save(rosterMember.toRosterPersona()).flatMap { result ->
            val id = result.result?.id ?: throw IllegalStateException("Error saving roster player")
            // The persona is fetched again by the server id so the caller gets the stored copy,
            // mapped back to the domain model, instead of the object it passed in.
            rosterPersonaDataStore.fetch(RosterPersonaDataStore.Key(id)).map { result -> result.value.toDomainModel() }
        }
    }

    private fun getRosterMemberModel(): Flowable<RosterMemberModel> {
        return getRosterPersona().toFlowable().map { rosterPersona -> rosterPersona.toDomainModel() }
    }

    private fun getRosterPersona(): Single<RosterPersona> {
        // When no local record has this id, a default-constructed RosterPersona is used so that
        // load still emits, for example a blank form for a new member.
        return RosterPersona().findFirstAsSingle { it.equalTo("id", memberId) }.map { result -> result.value ?: RosterPersona() }
    }

    override fun save(rosterMember: RosterPlayer): Single<ResultModel<RosterPlayer>> {
        val endPoint = RosterPlayersEndPoint()

        // Empty memberId selects method 1 with no id, and any other value selects method 2 and
        // sets $id.
        if (memberId.isEmpty()) {
            // new member
            endPoint.method = 1
        } else {
            // existing member
            endPoint.method = 2
            endPoint.`$id` = memberId
        }

        val payload = constructRosterPlayer(rosterMember)
        // A null payload means JSON construction failed, and the request is then sent without a
        // payload.
        if (payload != null) {
            endPoint.setPayload(payload)
        }

        return RxApi.createResultSingle(endPoint)
    }

    private fun constructRosterPlayer(member: RosterPlayer): JSONObject? {
        val payload = JSONObject()
        try {
            payload.put("season_id", member.season_id)
            payload.put("team_id", member.team_id)
            payload.put("first_name", member.first_name)
            payload.put("last_name", member.last_name)
            payload.put("jersey_number", member.jersey_number)
            // Null positions leave the key out, while an empty list sends an empty array.
            member.positions?.let {
                val positions = JSONArray()
                for (position in it) {
                    positions.put(position)
                }
                payload.put("positions", positions)
            }

            // The title is sent only for non-players.
            if (member.isPlayer.not()) {
                payload.put("title", member.title)
            }

            payload.put("type", member.type)

            // Metadata is sent as one flat object, so a duplicate mKey keeps only its last value,
            // and the key is omitted when nothing was added.
            if ((member.metadata_attrs?.size() ?: 0) > 0) {
                val metadataAttrs = JSONObject()
                member.metadata_attrs?.items?.forEach {
                    metadataAttrs.put(it.mKey, it.mValue)
                }
                if (metadataAttrs.length() > 0) {
                    payload.put("metadata_attrs", metadataAttrs)
                }
            }
        } catch (exception: JSONException) {
            // Any JSONException discards the partly built object and yields null, which the
            // callers treat as no payload.
            exception.printStackTrace()
            SNLog.e(TAG, "Error constructing json payload")
            return null
        }
        return payload
    }

    private fun constructRosterPersona(member: RosterPersona): JSONObject? {
        val payload = JSONObject()
        try {
            // roster_id is sent only when the persona has no id yet, so updates never carry it.
            if (member.id.isEmpty()) {
                payload.put("roster_id", member.rosterId)
            }
            payload.put("roster_role", member.rosterRole)
            payload.put("name", member.name)
            payload.put("first_name", member.firstName)
            payload.put("last_name", member.lastName)
            payload.put("jersey_number", member.jerseyNumber)
            payload.put("team_permission", member.teamPermission)

            member.persona?.let { persona ->
                payload.put("gender", persona.gender?.lowercase(Locale.getDefault()))
                payload.put("date_of_birth", persona.dateOfBirth)
                // The persona reference is sent only for a positive persona_id, so 0 leaves it
                // out.
                if (persona.persona_id > 0) {
                    val personaJson = JSONObject()
                    personaJson.put("id", persona.persona_id)
                    payload.put("persona", personaJson)
                }
            }
            member.positions?.let {
                val positions = JSONArray()
                for (position in it) {
                    positions.put(position)
                }
                payload.put("positions", positions)
            }

            // Each map entry becomes its own object, e.g. {"a" to "1"} is sent as
            // [{"key":"a","value":"1"}], and an empty or null map sends no key.
            if ((member.extendedAttributes?.size ?: 0) > 0) {
                val extendedAttrs = JSONArray()
                member.extendedAttributes?.forEach { (key, value) ->
                    val attr = JSONObject()
                    attr.put("key", key)
                    attr.put("value", value)
                    extendedAttrs.put(attr)
                }
                if (extendedAttrs.length() > 0) {
                    payload.put("extended_attributes", extendedAttrs)
                }
            }

            member.invitation?.let { invitation ->
                if (!invitation.emailAddress.isNullOrEmpty()) {
                    val invite = JSONObject()
                    invite.put("email_address", invitation.emailAddress)
                    payload.put("invitation", invite)
                }
            }
        } catch (exception: JSONException) {
            exception.printStackTrace()
            SNLog.e(TAG, "Error constructing json payload")
            return null
        }
        return payload
    }

    override fun save(rosterMember: RosterPersona): Single<ResultModel<RosterPersona>> {
        val endPoint = RosterPersonaEndPointConfig()

        if (memberId.isEmpty()) {
            // new member
            endPoint.method = 1
        } else {
            // existing member
            endPoint.method = 2
            // Unlike the player endpoint, which sets $id, this config takes the member id through
            // its id field.
            endPoint.id = memberId
        }

        val payload = constructRosterPersona(rosterMember)
        if (payload != null) {
            endPoint.setPayload(payload)
        }

        // This is called on the config after the payload is set and before the request Single is
        // created from it.
        endPoint.doNotStoreModel()

        return RxApi.createResultSingle(endPoint)
    }
}
