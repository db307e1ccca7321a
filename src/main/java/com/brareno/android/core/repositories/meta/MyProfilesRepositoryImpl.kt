/*
 * Serves the signed-in user's profiles and the actions on their persona listeners. getData streams
 * profiles from the injected UserProfileDataStore, keyed by the signed-in user's id, and fails at
 * once when nobody is signed in. resendInvite and removePersonaListenee build endpoint configs and
 * send them through RxApi. Removal also deletes the matching PersonaListener rows from the local
 * Realm, but only after the request succeeds.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.GenericEndPointConfig
import com.brareno.android.core.api.rx.config.v2.PersonaListeneeEndPoint
import com.brareno.android.core.repositories.stores.UserProfileDataStore
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction

import io.reactivex.Observable
import io.reactivex.Single

import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyProfilesRepositoryImpl : MyProfilesRepository, RealmInteractor, KoinComponent {

    /**
     * Koin resolves this lazily, on first access, so the store must be registered before any
     * getData call.
     */
    private val userProfileDataStore: UserProfileDataStore by inject()

    /**
     * The signed-in check runs when this method is called, not when the Observable is subscribed,
     * so a later sign-in does not change an Observable that was already built.
     */
    override fun getData(useCache: Boolean, refreshFromApi: Boolean): Observable<List<UserProfile>> =
        User.signedInUser?.let {
            // refreshFromApi is passed through to the store, and each emission is unwrapped to its
            // value list.
            userProfileDataStore.stream(UserProfileDataStore.Key(it.id), refreshFromApi).map {
                // An exception thrown inside map reaches subscribers as an error.
                it.value
            }.toObservable()
        } ?: Observable.error(Throwable("Error, userId is null"))

    /**
     * Returns whatever the store loads synchronously, without the signed-in check that the
     * overload above applies.
     */
    fun getData(): List<UserProfile> = userProfileDataStore.loadSync()

    override fun resendInvite(personaId: Int): Single<PersonaListener> {
        val endPoint = PersonaListeneeEndPoint()
        endPoint.setResendInvite(personaId)
        endPoint.doNotStoreModel()
        endPoint.setMethod(2)
        endPoint.setPayload(JSONObject())
        // The cast fails the Single with a ClassCastException if the result is not a
        // PersonaListener.
        return RxApi.createResultSingle(endPoint).map { it.result as PersonaListener }
    }

    /**
     * The Realm delete sits inside map, so it runs only when the request succeeds; a failed
     * request leaves the local rows untouched.
     */
    override fun removePersonaListenee(personaListeneeId: Int): Single<Unit> = RxApi.createSingle(
        GenericEndPointConfig.Builder()
            .setMethod(3)
            .setPath(PersonaListeneeEndPoint.getDeletePath(personaListeneeId))
            .build()
    ).map {
        executeRealmAsyncTransaction {
            // Deletes every PersonaListener whose id matches; when none match, nothing is deleted.
            it.where(PersonaListener::class.java)
                .equalTo("id", personaListeneeId)
                .findAll()
                .deleteAllFromRealm()
        }
        // Returns Unit so the Single emits Unit.
        return@map
    }
}
