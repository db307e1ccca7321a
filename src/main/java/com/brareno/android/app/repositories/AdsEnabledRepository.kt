/*
 * Supplies feed ad settings, sponsor ad settings and an event by ID, each as a Flowable stream.
 */
package com.brareno.android.app.repositories

import com.brareno.android.core.api.realm.models.v3.Event

import io.reactivex.Flowable

interface AdsEnabledRepository {
	fun getData(): Flowable<AdsEnabledData>
	fun getSponsorData(): Flowable<AdsEnabledData>
	fun getEventData(eventId: String) : Flowable<Event>
}
