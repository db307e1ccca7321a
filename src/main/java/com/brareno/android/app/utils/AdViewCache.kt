/*
 * Loads one Ad Manager banner and keeps it so that several list cells can share it. createAdView
 * builds the view once and starts loading it. getAdView either hands back the loaded view at once
 * or stores the caller as the single pending listener, which the ad listener later tells of
 * success or error. A Firebase trace times the load only when fbAdLoadTrace is set, subclasses add
 * analytics through the open hooks, and clearAd resets everything so a new ad can be created.
 */
package com.brareno.android.app.utils

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder
import com.brareno.android.utils.logging.SNLog

/**
 * This class can be used for loading and caching a single ad for use across multiple recycler view cells
 * Derived classes should override analytics functions with application specific analytics tracking
 */
open class AdViewCache {
    /**
     * While this is non-null, createAdView does nothing, so the cache holds at most one ad until
     * clearAd.
     */
    protected var adView: AdManagerAdView? = null
    var adLoaded = false
    /**
     * Only one waiting caller is kept: a second getAdView before loading replaces the first, so
     * only the latest gets onSuccess or onError.
     */
    protected var listener: ApiSingleObserver<AdManagerAdView>? = null
    protected open var classTag: String = ""
    /**
     * Empty means no performance trace is started or stopped.
     */
    protected open var fbAdLoadTrace: String = ""
    protected var adLoadTrace: Trace? = null

    fun createAdView(context: Context?, adUnitId: String, adMetadataRequestBuilder: AdMetadataRequestBuilder, adSize: AdSize = AdSize.SMART_BANNER) {
        // A null context or an existing view makes this a no-op, so many cells calling it still
        // create only one ad.
        if(context == null || adView != null) return
        adView = AdManagerAdView(context).apply{
            this.adUnitId = adUnitId
            this.setAdSizes(adSize)
        }
        val adRequest = adMetadataRequestBuilder.builder.build()
        // The listener is attached before loadAd below, so the callbacks from this load reach it.
        adView?.adListener = object: AdListener() {
            override fun onAdImpression() {
                SNLog.v(classTag, "onAdImpression")
            }

            override fun onAdClicked() {
                SNLog.v(classTag, "onAdClicked")
                analyticsAdCta()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                SNLog.v(classTag, "onAdFailedToLoad with code $adError")
                adLoaded = false
                // The numeric code is turned into text, e.g. code 2 gives "Network Error".
                listener?.onError(Throwable(adError.code.adFailMsg()))
                analyticsAdFailed()
            }

            override fun onAdClosed() {
                SNLog.v(classTag, "onAdClosed")
            }

            override fun onAdOpened() {
                SNLog.v(classTag, "onAdOpened")
            }

            override fun onAdLoaded() {
                // This uses the same guard as the start below, so stop only runs when a trace
                // could have been started.
                if(fbAdLoadTrace.isNotEmpty()) {
                    adLoadTrace?.stop()
                }
                adLoaded = true
                // This only reaches a caller that was waiting; later callers get the view through
                // getAdView because adLoaded is now true.
                adView?.let { listener?.onSuccess(it) }
                analyticsAdDisplayed()
                SNLog.v(classTag, "ad loaded, stopped ad load trace")
            }
        }

        try {
            SNLog.v(classTag, "loading ad, starting ad load trace")
            if(fbAdLoadTrace.isNotEmpty()){
                adLoadTrace = FirebasePerformance.getInstance().newTrace(fbAdLoadTrace)
                adLoadTrace?.start()
            }
            adView?.loadAd(adRequest)
        } catch (exception: UnsupportedOperationException) {}
    }

    fun getAdView(listener: ApiSingleObserver<AdManagerAdView>) {

        // After a load the view is delivered at once and the listener field is left untouched.
        if (adLoaded) {
            adView?.let { listener.onSuccess(it) }
        }
        else {
            this.listener = listener
        }
    }

    protected open fun analyticsAdDisplayed() {}

    protected open fun analyticsAdFailed() {}

    protected open fun analyticsAdCta() {}

    fun clearAd() {
        adLoaded = false
        adView?.destroy()
        adView = null
        listener = null
    }

    /**
     * Codes not listed map to "Unknown Error", e.g. 5 gives "Unknown Error".
     */
    private fun Int.adFailMsg() : String {
        return when(this){
            0 -> "Internal Error"
            1 -> "Invalid Request"
            2 -> "Network Error"
            3 -> "No Ad Fill"
            8 -> "App Id Missing"
            else -> "Unknown Error"
        }
    }
}
