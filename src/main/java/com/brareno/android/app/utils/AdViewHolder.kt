/*
 * Shows a shared cached ad inside a recycler cell. bindAd registers one observer per holder with
 * the cache. On success the ad view is moved out of any earlier parent into this cell's root with
 * a half-second fade-in. On error the cell either shows the error text, in debug or staging builds
 * per AppConfig, or hides itself. The item view must be a ViewGroup, because both paths cast it
 * and add children to it.
 */
package com.brareno.android.app.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.brareno.android.app.ads.AdViewCache
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.utils.extensions.setVisible
import org.koin.core.KoinComponent
import org.koin.core.get

class AdViewHolder(itemView: View, adViewCache: AdViewCache): RecyclerView.ViewHolder(itemView), KoinComponent {
    private var errorTextView: TextView? = null
    private var pubAdObserver: ApiSingleObserver<AdManagerAdView>? = null
    private var adCache: AdViewCache = adViewCache
    /**
     * Read once from Koin when the holder is built.
     */
    private val showAdError = get<AppConfig>().isDebugOrStaging

    fun bindAd() {
        // An existing observer means this holder has already asked the cache, so repeat binds do
        // not register again.
        if (pubAdObserver != null) {
            return
        }
        pubAdObserver = object : ApiSingleObserver<AdManagerAdView>() {
            override fun onSuccess(publisherAdView: AdManagerAdView) {
                val parentView = itemView as ViewGroup
                if (parentView.childCount > 0)
                    parentView.removeAllViews()
                // A view can have only one parent, and the same ad view moves between cells, so it
                // is taken out of the cell that showed it before; otherwise addView would throw.
                if (publisherAdView.parent != null) {
                    (publisherAdView.parent as ViewGroup).removeAllViews()
                }

                itemView.setVisible(true)
                parentView.addView(publisherAdView)
                // Alpha goes from 0 to 1 over 500 ms.
                val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
                    duration = 500

                }
                itemView.startAnimation(fadeInAnimation)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if(showAdError) {
                    // The error TextView is created once and reused for later errors.
                    if(errorTextView == null) {
                        errorTextView = TextView(itemView.context)
                        (itemView as ViewGroup).addView(errorTextView)
                    }
                    errorTextView?.text = e.message
                    itemView.setVisible(true)
                } else {
                    itemView.setVisible(false)
                }
            }
        }
        pubAdObserver?.let { adCache.getAdView(it) }
    }
}
