/*
 * Reports whether an org has any venues, so the host activity can pick its first screen.
 */
package com.brareno.android.app.team.events.venues

import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.repositories.stores.VenuesDataStore
import kotlinx.coroutines.rx2.await

class VenuesLocationHostViewModel(val orgId: Int) : BaseViewModel() {

    private val rootScope = getKoin().rootScope
    private val venuesDataStore: VenuesDataStore by lazy { rootScope.get() }

    /**
     * Suspends until the store's Single emits and returns true when the venue list is non-empty; a
     * store error is thrown from await.
     */
    suspend fun hasVenues() = venuesDataStore.get(VenuesDataStore.Key(orgId))
        .map { it.value.isNotEmpty() }.await()
}
