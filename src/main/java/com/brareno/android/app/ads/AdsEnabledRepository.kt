/*
 * Streams ad settings per ad kind, plus event data; AdViewModel chooses by AdType and chains
 * getEventData into getData.
 */
package com.brareno.android.app.ads

import com.brareno.android.core.api.realm.models.v3.Event
import io.reactivex.Flowable

interface AdsEnabledRepository {
    fun getData(): Flowable<AdsEnabledData>
    fun getEventData(eventId: String): Flowable<Event>
    fun getSponsorData(): Flowable<AdsEnabledData>
    fun getPopupData(): Flowable<AdsEnabledData>
}
