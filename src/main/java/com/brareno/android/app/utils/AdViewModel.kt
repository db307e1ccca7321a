/*
 * Loads ad configuration for one screen and gives the built ad view to a container. On
 * construction, when ads are enabled, it picks a repository stream by ad type. It stamps each
 * emitted AdsEnabledData with the screen name and, for event ads, a timeframe derived from the
 * event date. It then publishes the data through adLiveData. A caller then builds the view with
 * createAdView and attaches it with getAdView, both through the AdViewCache in Params.
 */
package com.brareno.android.app.utils

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdSize
import com.brareno.android.app.repositories.AdsEnabledData
import com.brareno.android.app.repositories.AdsEnabledRepository
import com.brareno.android.app.utils.AdViewModel.AdType.NORMAL
import com.brareno.android.app.utils.AdViewModel.AdType.NORMAL_WITH_EVENT_INFO
import com.brareno.android.app.utils.AdViewModel.AdType.SPONSOR
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder.Timeframe.EVENT_DAY
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder.Timeframe.GAMEDAY
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder.Timeframe.POSTEVENT
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder.Timeframe.POSTGAME
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder.Timeframe.PRE_EVENT
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder.Timeframe.PRE_GAMEDAY
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.koin.core.inject

open class AdViewModel(private val params: Params) : BaseViewModel() {
    /**
     * Gets each AdsEnabledData only after its request builder has the screen and timeframe set; a
     * stream error publishes nothing.
     */
    val adLiveData = MutableLiveData<AdsEnabledData>()
    /**
     * Stays null for NORMAL and SPONSOR ads; only the event path sets it.
     */
    private var adTimeFrame: AdMetadataRequestBuilder.Timeframe? = null

    data class Params(
        val adScreenName: String,
        val adViewCache: AdViewCache,
        val adSize: AdSize,
        val adType: AdType = NORMAL,
        val adEnabled: Boolean = true,
        val eventId: String? = null
    )

    enum class AdType {
        NORMAL,
        NORMAL_WITH_EVENT_INFO,
        SPONSOR
    }

    private val adsRepository: AdsEnabledRepository by inject()

    /**
     * With adEnabled false no stream is subscribed, so adLiveData never gets a value.
     */
    init {
        if (params.adEnabled) {
            fetchAd()
        }
    }

    fun isAdLoaded(): Boolean = params.adViewCache.adLoaded

    private fun fetchAd() {
        when {
            params.adType == NORMAL -> fetchNormalAd()
            // A null eventId is passed on as an empty string rather than skipping the request.
            params.adType == NORMAL_WITH_EVENT_INFO -> fetchAdWithEventInfo(params.eventId ?: "")
            params.adType == SPONSOR -> fetchSponsorAd()
        }
    }

    private fun fetchSponsorAd(){
        onClearedDisposable.add(
            subscribeToAds(adsRepository.getSponsorData())
        )
    }

    private fun fetchAdWithEventInfo(eventId: String) {
        // concatMap stores each event's timeframe before subscribing to the ad data, so every data
        // item seen in subscribeToAds carries the timeframe of the event that led to it.
        val flowable = adsRepository.getEventData(eventId)
            .concatMap { event ->
                adTimeFrame = getTimeFrame(event)
                adsRepository.getData()
            }

        onClearedDisposable.add(subscribeToAds(flowable))
    }

    private fun fetchNormalAd() {
        onClearedDisposable.add(subscribeToAds(adsRepository.getData()))
    }

    /**
     * Both handlers are given, so a failing stream is logged here rather than going to RxJava's
     * global error handler.
     */
    private fun subscribeToAds(flowable: Flowable<AdsEnabledData>): Disposable {
        return flowable.subscribe({ data ->
            data.adMetadataRequestBuilder.screen = params.adScreenName
            data.adMetadataRequestBuilder.adTimeframe = adTimeFrame
            adLiveData.value = data
        }, { e ->
            e?.let {
                SNLog.e(TAG, e.message ?: "", Exception(e))
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Sponsor ads keep their cached view when this model is cleared, while other types drop
        // it; clear() drops it for any type.
        if (params.adType != SPONSOR) {
            params.adViewCache.clearAd()
        }
    }

    /**
     * Builds the view in the cache from the unit id and request builder that subscribeToAds
     * prepared, at the size given in Params.
     */
    fun createAdView(viewContext: Context, data: AdsEnabledData) {
        params.adViewCache.createAdView(
            viewContext,
            data.adUnitId,
            data.adMetadataRequestBuilder,
            params.adSize
        )
    }

    /**
     * The cache reports the ad view to a new AdViewObserver, which places it in adContainer or
     * shows the error.
     */
    fun getAdView(adContainer: ViewGroup?, layoutContainer: ViewGroup?) {
        params.adViewCache.getAdView(AdViewObserver(adContainer, layoutContainer))
    }

    fun clear() {
        params.adViewCache.clearAd()
    }

    // Negative when the event is still ahead, zero when it is today, positive when it is past.
    private fun eventDateTodayComparison(event: Event): Int {
        val dateOfEvent = DateUtils.localDateFromDate(event.start_date_time)
        return DateUtils.nowDate().compareTo(dateOfEvent)
    }

    /**
     * Example: an event dated tomorrow gives a negative comparison, so PRE_EVENT, or PRE_GAMEDAY
     * when isGame() is true; only the sign matters.
     */
    private fun getTimeFrame(event: Event): AdMetadataRequestBuilder.Timeframe {
        val timeframe: AdMetadataRequestBuilder.Timeframe
        val compare = eventDateTodayComparison(event)
        val isGame = event.isGame()
        if (compare < 0) {
            timeframe = if (!isGame) PRE_EVENT else PRE_GAMEDAY
        } else if (compare == 0) {
            timeframe = if (!isGame) EVENT_DAY else GAMEDAY
        } else {
            timeframe = if (!isGame) POSTEVENT else POSTGAME
        }
        return timeframe
    }

    companion object {
        private val TAG = AdViewModel::class.java.simpleName
    }

}
