/*
 * Builds ad settings from configuration and reads events from the default Realm. Each ad method
 * returns a one-item Flowable holding a new metadata builder; the event method streams query
 * results until the stream ends.
 */
package com.brareno.android.app.repositories

import com.brareno.android.app.ads.AdMetadataRequestHelper
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.utils.managers.ConfigurationManager

import io.reactivex.Flowable
import io.realm.Realm

class AdsEnabledRepositoryImpl(private val configurationManager: ConfigurationManager) : AdsEnabledRepository {

	// Emits the first matching event once loaded; the realm is closed when the stream ends.
	override fun getEventData(eventId: String): Flowable<Event> {
		// Opened on the calling thread as soon as the method runs, before any subscription.
		val realm = Realm.getDefaultInstance()
		return realm.where(Event::class.java).apply {
			equalTo("id", eventId)
		}.findAllAsync().asFlowable()
			.onBackpressureDrop()
			.filter {
				// Drops emissions that arrive after close and the async query's first,
				// not-yet-loaded result.
				!realm.isClosed && it.isLoaded
			}
			.doFinally {
				realm.close()
			}.filter {
				!it.isNullOrEmpty()
			}.map {
				it.first()
			}
	}

	override fun getData(): Flowable<AdsEnabledData> {
		val metaDataRequestHelper = AdMetadataRequestHelper()
		val addEnabledData = AdsEnabledData(adUnitId = configurationManager.feedAdId
													?: "",
											adMetadataRequestBuilder = metaDataRequestHelper.builder)
		// A null feedAdId becomes "" and leaves showAds false; any non-empty ID turns ads on.
		addEnabledData.showAds = addEnabledData.adUnitId.isNotEmpty()
		return Flowable.just(addEnabledData)
	}

	override fun getSponsorData(): Flowable<AdsEnabledData> {
		val metaDataRequestHelper = AdMetadataRequestHelper()
		// Sponsor ads always show; showEventDetailAds and childAdUnitId keep their defaults.
		return Flowable.just(AdsEnabledData(showAds = true,
											adUnitId = SPONSOR_AD_UNIT,
											adMetadataRequestBuilder = metaDataRequestHelper.builder))
	}

	companion object {
		const val SPONSOR_AD_UNIT = "YOUR_SPONSOR_AD_UNIT_ID"
	}
}
