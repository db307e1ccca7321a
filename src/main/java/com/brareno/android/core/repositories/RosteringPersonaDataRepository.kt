/*
 * Fetches a rostering persona by numeric persona id, then saves it itself and attaches it to an
 * existing roster persona found by rosterPersonaId. loadFromApi marks the config with
 * doNotStoreModel, and convertApiCallToRealm does the write and the link on the background realm.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosteringPersonaEndPointConfig
import com.brareno.android.utils.extensions.RealmInteractor

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

import java.util.Date

class RosteringPersonaDataRepository(private val rosterPersonaId: String, private val personaId: Int) : DataRepository<RosteringPersona>(RosteringPersona::class.java), RealmInteractor {

    override fun loadFromApi(): Single<RosteringPersona> {
        return RxApi.createResultSingle(RosteringPersonaEndPointConfig().apply { id = personaId; doNotStoreModel() }).map { it.result }
    }

    override fun query(): (RealmQuery<RosteringPersona>) -> Unit = { query: RealmQuery<RosteringPersona> ->
        query.equalTo("id", personaId)
    }

    // Stores the fetched persona and links it to its roster persona
    override fun convertApiCallToRealm(bgRealm: Realm, t: RosteringPersona) {
        with(t) {
            // Sets the fetch time before copying, so the stored copy carries it.
            realmUpdatedAt = Date()
            val persona = bgRealm.copyToRealmOrUpdate(this)

            val rosterPersona = bgRealm.where(RosterPersona::class.java).apply {
                // The !! throws if no RosterPersona with rosterPersonaId is stored yet, so that
                // record must be saved before this runs.
                equalTo("id", rosterPersonaId)
            }.findFirst()!!

            // Assigns the managed copy returned by copyToRealmOrUpdate, not t, so the link points
            // at the stored object.
            rosterPersona.rosteringPersona = persona
        }
    }
}
