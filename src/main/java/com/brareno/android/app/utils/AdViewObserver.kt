/*
 * Receives the result of an ad view request and puts it on screen. On success the ad view replaces
 * whatever adContainer held and fades in, and layoutContainer is shown. On failure the error is
 * logged and, in debug or staging builds, shown as text inside adContainer.
 */
package com.brareno.android.app.utils

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent
import org.koin.core.inject

class AdViewObserver(
    private val adContainer: ViewGroup?,
    private val layoutContainer: ViewGroup?
) : ApiSingleObserver<AdManagerAdView>(), KoinComponent {

    private var errorTextView: TextView? = null
    private val context: Context by inject()

    /**
     * Read once, when the observer is built.
     */
    private val showAdError = getKoin().rootScope.get<AppConfig>().isDebugOrStaging

    override fun onSuccess(publisherAdView: AdManagerAdView) {
        if ((adContainer?.childCount ?: 0) > 0) {
            adContainer?.removeAllViews()
        }
        // An Android view can have only one parent, so a view reused from an earlier container is
        // detached before addView.
        if (publisherAdView.parent != null) {
            (publisherAdView.parent as ViewGroup).removeAllViews()
        }

        adContainer?.setVisible(true)
        adContainer?.addView(publisherAdView)

        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 500
        }
        adContainer?.startAnimation(fadeInAnimation)
        layoutContainer?.setVisible(true)
    }

    override fun onError(e: Throwable) {
        SNLog.e(
            AdViewObserver::class.java.simpleName,
            "Error loading ad: ${e.message}"
        )
        if (showAdError) {
            // The text view is created and added once, then reused, so repeated errors update one
            // label instead of stacking views.
            if (errorTextView == null) {
                errorTextView = TextView(context).also {
                    adContainer?.addView(it)
                }
            }
            errorTextView?.text = e.message
        }
    }
}
