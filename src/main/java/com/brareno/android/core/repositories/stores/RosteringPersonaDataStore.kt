/*
 * Fetches a rostering persona by its numeric id and stores it in Realm, attached to an existing
 * roster persona. The key carries both ids. personaId drives the request and the cache lookup,
 * while rosterPersonaId names the RosterPersona that receives the link when the entity is stored.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosteringPersonaEndPointConfig
import com.brareno.android.core.repositories.base.FetcherResult
import com.brareno.android.core.repositories.base.LimitedFetcher
import com.brareno.android.core.repositories.base.SimpleRealmCache
import com.brareno.android.core.repositories.base.SimpleStoreImpl
import com.brareno.android.core.repositories.base.toFetcherResult

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

class RosteringPersonaDataStore : SimpleStoreImpl<RosteringPersonaDataStore.Key, RosteringPersona>(RosteringPersonaFetcher(), RosteringPersonaCache()) {

    data class Key(val rosterPersonaId: String, val personaId: Int)

    class RosteringPersonaFetcher : LimitedFetcher<Key, RosteringPersona>() {
        override fun fetch(key: Key): Single<FetcherResult<RosteringPersona>> {
            val rosterPersonaEndPoint = RosteringPersonaEndPointConfig().apply {
                id = key.personaId
                doNotStoreModel()
            }
            return RxApi.createResultSingle(rosterPersonaEndPoint)
                    .map { it.toFetcherResult() }
        }
    }

    class RosteringPersonaCache : SimpleRealmCache<Key, RosteringPersona>(RosteringPersona::class.java) {

        /**
         * Matches the Int personaId, not rosterPersonaId.
         */
        override fun query(key: Key): (RealmQuery<RosteringPersona>) -> Unit = {
            it.equalTo("id", key.personaId)
        }

        override fun storeInRealm(
            key: Key,
            bgRealm: Realm,
            entity: RosteringPersona
        ) {
            // The managed copy returned by copyToRealmOrUpdate, not the passed entity, is what
            // gets linked onto the roster persona below.
            val rosteringPersona = bgRealm.copyToRealmOrUpdate(entity)
            // The RosterPersona with rosterPersonaId must already be in this Realm. If findFirst
            // returns null, the !! throws inside storeInRealm.
            val personaInRealm = bgRealm.where(RosterPersona::class.java)
                    .equalTo("id", key.rosterPersonaId)
                    .findFirst()!!
            personaInRealm.rosteringPersona = rosteringPersona
        }
    }
}
