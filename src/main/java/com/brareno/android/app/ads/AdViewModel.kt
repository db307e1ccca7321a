/*
 * Fetches ad settings for one screen and hands a view for them to the UI. When enabled,
 * construction picks a repository stream by AdType, stamps the screen name and optional timeframe
 * onto each emitted request builder, and publishes the result in adLiveData. The UI then passes
 * that data to createAdView and its containers to getAdView, and the shared AdViewCache delivers
 * the view to an AdViewObserver. Subscriptions live in onClearedDisposable, and onCleared drops
 * the cached ad for every type but SPONSOR.
 */
package com.brareno.android.app.ads

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdSize
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.threeten.bp.LocalDate

open class AdViewModel(private val params: Params) : BaseViewModel() {

    companion object {
        private val TAG = AdViewModel::class.java.simpleName
    }

    /**
     * Set only for NORMAL_WITH_EVENT_INFO, inside the event stream before ad data is requested;
     * for other types it stays null and subscribeToAds writes null into the builder.
     */
    private var adTimeFrame: AdMetadataRequestBuilder.Timeframe? = null
    /**
     * Resolved from Koin on first use, which is during init when ads are enabled.
     */
    private val adsRepository: AdsEnabledRepository by lazy {
        getKoin().get<AdsEnabledRepository>()
    }

    /**
     * Holds the latest emitted settings, which the UI passes back to createAdView.
     */
    val adLiveData = MutableLiveData<AdsEnabledData>()

    init {
        // With ads disabled nothing is fetched and adLiveData never gets a value.
        if (params.adEnabled) {
            fetchAd()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The sponsor ad view stays cached in the AdViewCache
        if (params.adType != AdType.SPONSOR) {
            params.adViewCache.clearAd()
        }
    }

    fun createAdView(viewContext: Context, data: AdsEnabledData) {
        // Builds the view in the shared cache from the emitted unit id and request builder, using
        // the size fixed in Params.
        params.adViewCache.createAdView(viewContext, data.adUnitId, data.adMetadataRequestBuilder, params.adSize)
    }

    /**
     * Each call wraps the containers in a new AdViewObserver, which the cache gives the loaded
     * view or the error.
     */
    open fun getAdView(adContainer: ViewGroup?, layoutContainer: ViewGroup?) {
        params.adViewCache.getAdView(
            AdViewObserver(adContainer, layoutContainer)
        )
    }

    /**
     * Unlike onCleared, this drops the cached ad for every type, SPONSOR included.
     */
    fun clear() {
        params.adViewCache.clearAd()
    }

    private fun fetchAd() {
        when (params.adType) {
            AdType.NORMAL -> {
                fetchNormalAd()
            }
            AdType.NORMAL_WITH_EVENT_INFO -> {
                // A null eventId does not skip the fetch; the event lookup still runs with an
                // empty id.
                fetchAdWithEventInfo(eventId = params.eventId ?: "")
            }
            AdType.SPONSOR -> {
                fetchSponsorAd()
            }
            AdType.POPUP -> {
                fetchPopupAd()
            }
        }
    }

    private fun fetchNormalAd(): Boolean {
        return onClearedDisposable.add(subscribeToAds(adsRepository.getData()))
    }

    private fun fetchAdWithEventInfo(eventId: String){
        // Each event emission computes the timeframe first, then concatMap subscribes to getData,
        // running the inner streams one after another.
        onClearedDisposable.add(
            subscribeToAds(adsRepository.getEventData(eventId)
                .concatMap { event ->
                    adTimeFrame = getTimeFrame(event)
                    adsRepository.getData()
                })
        )
    }

    private fun fetchSponsorAd(): Boolean {
        return onClearedDisposable.add(subscribeToAds(adsRepository.getSponsorData()))
    }

    private fun fetchPopupAd(): Boolean {
        return onClearedDisposable.add(subscribeToAds(adsRepository.getPopupData()))
    }

    private fun subscribeToAds(adsMetadataFlowable: Flowable<AdsEnabledData>): Disposable {
        // The builder is changed in place on every emission before it is published; an error ends
        // the stream and is only logged, so adLiveData keeps its last value.
        return adsMetadataFlowable.subscribe(
            { data ->
                data.adMetadataRequestBuilder.screen = params.adScreenName
                data.adMetadataRequestBuilder.adTimeframe = adTimeFrame
                adLiveData.value = data
            },
            { e ->
                if (e != null) {
                    SNLog.e(TAG, e.message ?: "", Exception(e))
                }
            }
        )
    }

    /**
     * Maps the sign of the date comparison and isGame to one of six timeframes: an event two days
     * away gives a negative result, so PRE_GAMEDAY for a game and PRE_EVENT otherwise, while one
     * from yesterday gives POSTGAME or POSTEVENT.
     */
    private fun getTimeFrame(event: Event): AdMetadataRequestBuilder.Timeframe {
        val timeFrameComparison = eventDateTodayComparison(event)
        val isGame = event.isGame
        return if(timeFrameComparison < 0){
            if (isGame) AdMetadataRequestBuilder.Timeframe.PRE_GAMEDAY else AdMetadataRequestBuilder.Timeframe.PRE_EVENT
        } else if(timeFrameComparison == 0) {
            if (isGame) AdMetadataRequestBuilder.Timeframe.GAMEDAY else AdMetadataRequestBuilder.Timeframe.EVENT_DAY
        } else {
            if (isGame) AdMetadataRequestBuilder.Timeframe.POSTGAME else AdMetadataRequestBuilder.Timeframe.POSTEVENT
        }
    }

    // Negative while today is before the event date, zero on the event day
    private fun eventDateTodayComparison(event: Event): Int {
        // The start time is cut to a date, so any moment on the event date compares as zero.
        val date: LocalDate = DateUtils.localDateFromDate(event.start_date_time)
        return DateUtils.nowDate().compareTo(date)
    }

    /**
     * eventId is read only for NORMAL_WITH_EVENT_INFO, and adEnabled false stops all fetching.
     */
    data class Params(
        val adScreenName: String,
        val adViewCache: AdViewCache,
        val adSize: AdSize,
        val adType: AdType = AdType.NORMAL,
        val adEnabled: Boolean = true,
        val eventId: String? = null,
    )

    /**
     * Selects which repository method is used and whether onCleared keeps the cached view.
     */
    enum class AdType {
        NORMAL,
        NORMAL_WITH_EVENT_INFO,
        SPONSOR,
        POPUP
    }
}
