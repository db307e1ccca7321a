/*
 * Places a loaded ad view into a container. On success it clears the container, detaches the view
 * from any earlier parent, shows the container with a fade, and reveals the outer layout. On
 * failure it logs, and in debug or staging builds shows the message in a TextView added once and
 * reused for later errors. Both containers may be null, and each step then does nothing.
 */
package com.brareno.android.app.ads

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
import org.koin.core.get

open class AdViewObserver(
    private val adContainer: ViewGroup?,
    private val layoutContainer: ViewGroup?,
) : ApiSingleObserver<AdManagerAdView>(), KoinComponent {

    private val context : Context by lazy {
        get<Context>()
    }
    private var showAdError = false
    private var errorTextView: TextView? = null

    init {
        // The error flag is read from AppConfig once, when the observer is built.
        val appConfig: AppConfig = get()
        showAdError = appConfig.isDebugOrStaging
    }

    override fun onSuccess(adView: AdManagerAdView) {
        if ((adContainer?.childCount ?: 0) > 0) {
            adContainer?.removeAllViews()
        }
        // A view may have only one parent, and addView throws if it already has one.
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeAllViews()
        }
        adContainer?.setVisible(true)
        adContainer?.addView(adView)
        // Fades the container from transparent to opaque over 500 ms.
        val animation = AlphaAnimation(0.0f, 1.0f).apply { duration = 500 }
        adContainer?.startAnimation(animation)
        layoutContainer?.setVisible(true)
    }

    override fun onError(e: Throwable) {
        SNLog.e(AdViewObserver::class.java.simpleName, "Error loading ad: ${e.message}")
        if (showAdError) {
            if (errorTextView == null) {
                errorTextView = TextView(context)
                adContainer?.addView(errorTextView)
            }
            errorTextView?.text = e.message
        }
    }

    open fun onAdImpression(){}
}
