/*
 * Supplies ad settings as one-item Flowables: the feed ad takes its unit id from the configuration
 * manager, the sponsor ad uses a fixed unit path and the popup ad uses a Remote Config value, each
 * with a new metadata request builder. It also streams one Event from the default Realm by id.
 */
package com.brareno.android.app.ads

import com.brareno.android.app.launch.FirebaseRCValues
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.utils.managers.ConfigurationManager
import io.reactivex.Flowable
import io.realm.Realm

/**
 * Repo of where we get the adUnit ids from (configuration and Firebase Remote config)
 * We don't always want to show ads to we wrap the output in an object that has a show variable
 */
class AdsEnabledRepositoryImpl(private val configurationManager: ConfigurationManager) : AdsEnabledRepository {

    override fun getData(): Flowable<AdsEnabledData> {
        val adMetadataRequest = AdMetadataRequestHelper().builder
        val feedAdId = configurationManager.feedAdId ?: ""
        val data = AdsEnabledData(
            adUnitId = feedAdId,
            adMetadataRequestBuilder = adMetadataRequest,
        )
        // A missing feed id becomes an empty string, so showAds is false then and true for any
        // non-empty id.
        data.showAds = data.adUnitId.isNotEmpty()
        return Flowable.just(data)
    }

    override fun getEventData(eventId: String): Flowable<Event> {
        val realm = Realm.getDefaultInstance()
        val eventQuery = realm.where(Event::class.java)
            .equalTo("id", eventId)
        // Async results are first delivered unloaded, so those are dropped, as are emissions after
        // the Realm closes and empty results. The stream emits nothing until a matching Event
        // exists, then its first match on each change. doFinally closes the Realm when the stream
        // ends or is cancelled.
        return eventQuery.findAllAsync()
            .asFlowable()
            .onBackpressureDrop()
            .filter { !realm.isClosed && it.isLoaded }
            .doFinally(realm::close)
            .filter { events -> events.isNotEmpty() }
            .map { it.first() }
    }

    override fun getSponsorData(): Flowable<AdsEnabledData> {
        return Flowable.just(buildAdsEnabledData(SPONSOR_AD_UNIT))
    }

    override fun getPopupData(): Flowable<AdsEnabledData> {
        return Flowable.just(buildAdsEnabledData(FirebaseRCValues.adUnitID))
    }

    /**
     * Sponsor and popup data always set showAds to true, whatever the unit id holds.
     */
    private fun buildAdsEnabledData(adUnitId: String): AdsEnabledData {
        val adMetadataRequest = AdMetadataRequestHelper().builder
        return AdsEnabledData(
            showAds = true,
            adUnitId = adUnitId,
            adMetadataRequestBuilder = adMetadataRequest
        )
    }

    companion object {
        const val SPONSOR_AD_UNIT = "/5727661/Mobile/sportsengineapp/sponsor"
    }

}
