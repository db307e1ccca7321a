/*
 * Holds at most one Google ad view per instance and hands it to a caller once it has loaded.
 * createAdView builds the view and starts the request, but only if none exists yet. getAdView
 * either delivers the loaded view at once or stores the observer for the load listener to call
 * later. clearAd destroys the view and resets state so the next createAdView builds a fresh one.
 * Subclasses supply the log tag, an optional performance trace name and the analytics hooks.
 */
package com.brareno.android.app.ads

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder
import com.brareno.android.utils.logging.SNLog

/**
 * Controlling class for ads that handles loading them and caching them for later use.
 */
open class AdViewCache {

    /**
     * Set true only in onAdLoaded, and set back to false on load failure or clearAd.
     */
    var adLoaded = false
    protected var adView: AdManagerAdView? = null
    /**
     * Only one pending observer is kept, so each getAdView made before loading replaces the
     * previous one.
     */
    protected var listener: ApiSingleObserver<AdManagerAdView>? = null
    protected open var classTag = ""
    /**
     * An empty name turns the load trace off in both createAdView and onAdLoaded.
     */
    protected open var fbAdLoadTrace: String = ""
    protected var adLoadTrace: Trace? = null

    fun createAdView(context: Context?, adUnitId: String, adMetadataRequestBuilder: AdMetadataRequestBuilder, adSize: AdSize = AdSize.SMART_BANNER) {
        context?.let {
            // Calling this again while a view exists does nothing, even if the metadata or size
            // differ, until clearAd runs.
            if (adView == null) {
                val adRequest = adMetadataRequestBuilder.getBuilder().build()
                adView = AdManagerAdView(context)
                adView?.adUnitId = adUnitId
                adView?.setAdSizes(adSize)
                adView?.adListener = adViewListener(adUnitId, adMetadataRequestBuilder.screen)
                try {
                    SNLog.v(classTag, "Loading ad, starting ad load trace")

                    if (fbAdLoadTrace.isNotEmpty()) {
                        val trace = FirebasePerformance.getInstance().newTrace(fbAdLoadTrace)
                        // The trace is kept in a field so onAdLoaded can stop the same instance
                        // that was started here.
                        adLoadTrace = trace
                        adLoadTrace?.start()
                    }

                    adView?.loadAd(adRequest)
                } catch (e: UnsupportedOperationException) {
                    // Ignored
                }
            }
        }
    }

    fun getAdView(listener: ApiSingleObserver<AdManagerAdView>) {
        if (adLoaded) {
            SNLog.v(classTag, "getAdView: going to run onSuccess for listener $listener")
            adView?.let { listener.onSuccess(it) }
        } else {
            this.listener = listener
        }
    }

    fun clearAd() {
        adLoaded = false
        adView?.destroy()
        adView = null
        // Dropping the listener after destroy means no callback from the old view can reach an
        // earlier observer.
        listener = null
    }

    private fun adViewListener(adUnitId: String, screenName: String?): AdListener {
        return object: AdListener() {

            override fun onAdImpression() {
                SNLog.v(classTag, "onAdImpression")
                (listener as AdViewObserver?)?.onAdImpression()
            }

            override fun onAdClicked() {
                SNLog.v(classTag, "onAdClicked")
                analyticsAdCta()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                SNLog.v(classTag, "onAdFailedToLoad in screen $screenName (ad ID $adUnitId)\n" +
                        "Code: ${error.code}" +
                        "\nError: $error")
                adLoaded = false

                // The error code becomes a readable message through adFailMsg. For example,
                // ERROR_CODE_NO_FILL gives "No Ad Fill".
                listener?.onError(Throwable(adFailMsg(error.code)))
                analyticsAdFailed()
            }

            override fun onAdClosed() {
                SNLog.v(classTag, "onAdClosed")
            }

            override fun onAdOpened() {
                SNLog.v(classTag, "onAdOpened")
            }

            override fun onAdLoaded() {
                if (fbAdLoadTrace.isNotEmpty()){
                    adLoadTrace?.stop()
                }

                adLoaded = true
                // Copying the mutable property into a local value lets the null check below
                // smart-cast it, so onSuccess gets a non-null view.
                val adView = adView
                SNLog.v(classTag, "onAdLoaded: going to run onSuccess for listener $listener")
                if (adView != null) {
                    listener?.onSuccess(adView)
                }

                analyticsAdDisplayed()

                SNLog.v(classTag, "Ad loaded, stopped ad load trace")
            }
        }
    }

    /**
     * Any code not listed gives "Unknown Error".
     */
    private fun adFailMsg(code: Int) = when (code) {
        AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal Error"
        AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid Request"
        AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network Error"
        AdRequest.ERROR_CODE_NO_FILL -> "No Ad Fill"
        AdRequest.ERROR_CODE_APP_ID_MISSING -> "App Id Missing"
        else -> "Unknown Error"
    }

    /**
     * These hooks do nothing by default and are called from the ad listener: displayed on load,
     * CTA on click, failed on load error.
     */
    protected open fun analyticsAdDisplayed() { /* override */ }
    protected open fun analyticsAdCta() { /* override */ }
    protected open fun analyticsAdFailed() { /* override */ }
}
