/*
 * Backs the guardian invite screen with Realm reads and RxJava network calls. Reads come straight
 * from Realm: the non-self, non-team user profiles for getData and the cached roster persona for
 * getRosterMember. Both invite methods go through createInviteSingle, which posts a
 * persona-listener payload and then writes the returned listener, plus a pending guardian entry,
 * into Realm before passing the result on. The constructor's teamId, profileId and rosterId shape
 * every invite payload and the roster lookup.
 */
package com.brareno.android.app.guardians.invite

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.RosterGuardian
import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.toDomainModel
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.RealmQueryConfig
import com.brareno.android.core.api.rx.config.v2.PersonaListeneeEndPoint
import com.brareno.android.core.api.rx.config.v2.UserProfilesEndPoint
import com.brareno.android.core.api.rx.config.v2.UserSecondaryEmailEndPoint
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.extensions.RealmInteractor
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONObject
import org.koin.core.KoinComponent

class GuardianInviteRepository(
    giView: LifecycleOwner,
    val teamId: String,
    val profileId: Int,
    private val rosterId: String,
): BaseRepository(giView), GuardianInviteContract.Repository, KoinComponent, RealmInteractor {

    override fun getData(useCache: Boolean, refreshFromApi: Boolean): Observable<List<UserProfile>> {
        // Emits one snapshot of the cached profiles, leaving out rows whose type is "self" or
        // "team".
        return Observable.create {
            val list = findAll(UserProfile()) {
                it.notEqualTo("type", "self").notEqualTo("type", "team")
            }
            it.onNext(list)
        }
    }

    override fun getRosterMember(): RosterMemberModel? {
        return findFirst(RosterPersona()) {
            it.equalTo("id", rosterId)
        }?.toDomainModel()
    }

    override fun sendRosterProfileInvite(email: String): Single<ResultModel<PersonaListener>> {
        // Roster invites use the screen's profileId as the persona id and tag the request with the
        // roster initiator string, so the payload builder still adds team fields when teamId is
        // set.
        return createInviteSingle(email, profileId, "mobile_android_roster")
    }

    override fun detachEmail(user: User, email: String): Single<ResultModel<EmptyResponse>> {
        // When the email is not among the user's addresses, the id falls back to 0 and the request
        // is still built with that id.
        val emailId = user.getEmailAddress(email)?.id ?: 0
        val endPoint = UserSecondaryEmailEndPoint(emailId).apply {
            this.method = 3
            this.doNotStoreModel()
        }
        return RxApi.createResultSingle<EmptyResponse>(endPoint)
    }

    override fun sendUserProfileInvite(email: String, personaId: Int): Single<ResultModel<PersonaListener>> {
        return createInviteSingle(email, personaId, "mobile_android_account")
    }

    override fun getUserProfiles(userId: Int): Single<ResultsModel<UserProfile>> {
        // The Realm query config over UserProfile, with purgeAllStale and staleness 1, is attached
        // before the result-list single is created.
        val config = UserProfilesEndPoint(userId).apply {
            setRealmQuery(RealmQueryConfig(UserProfile::class.java).apply {
                purgeAllStale()
            })
            staleness = 1
        }
        return RxApi.createResultListSingle(config)
    }

    private fun createInviteSingle(
        email: String,
        personaId: Int,
        initiator: String
    ): Single<ResultModel<PersonaListener>> {
        // Shared by both invite paths: the payload comes from personaListeneePayload,
        // doNotStoreModel is set, and the map below writes the listener to Realm itself.
        val persona = PersonaListeneeEndPoint().apply {
            this.payload = personaListeneePayload(email, personaId, initiator)
            this.method = 1
            this.doNotStoreModel()
        }
        return RxApi.createResultSingle<PersonaListener>(persona)
            .map {
                // Store the new listener and record it as a pending guardian on the cached persona
                executeRealmAsyncTransaction { realm ->
                    val per = realm
                        .where(RosteringPersona::class.java)
                        .equalTo("id", personaId)
                        .findFirst()
                    // If no RosteringPersona with this personaId is cached, per is null, so the
                    // listener is still saved but no pending guardian is recorded.
                    realm.copyToRealmOrUpdate(it.result)?.let { p ->
                        per?.pendingGuardians?.add(RosterGuardian().apply {
                            personaListenerId = p.id
                            primaryEmail = email
                        })
                    }
                }
                // The server result is returned unchanged, whatever the transaction does, so
                // subscribers always get the original response.
                it
            }
    }

    private fun personaListeneePayload(email: String, personaId: Int, initiator: String): JSONObject {
        return JSONObject().apply {
            // Team fields are sent only for a non-empty teamId; for example teamId "" with
            // personaId 7 yields just persona_id 7, email, listener_type "guardian" and initiator,
            // while teamId "t1" also adds team_id "t1" and roster_persona_id set to rosterId.
            if (teamId.isNotEmpty()) {
                put("team_id", teamId)
                put("roster_persona_id", rosterId)
            }
            put("persona_id", personaId)
            put("email", email)
            put("listener_type", "guardian")
            put("initiator", initiator)
        }
    }
}
