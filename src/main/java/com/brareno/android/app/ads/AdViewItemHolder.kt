/*
 * Shows one ad in a list row: the first bind hands an observer to the ad cache, and when the cache
 * delivers an ad view, the observer swaps it into the row with a fade-in. On failure, the row
 * either shows the error text or is hidden, depending on the build config.
 */
package com.brareno.android.app.ads

import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import com.google.android.gms.ads.admanager.AdManagerAdView as PublisherAdView
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewCache
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setVisible
import org.koin.core.KoinComponent
import org.koin.core.get

class AdViewItemHolder(
        parent: ViewGroup, private val adCache: AdViewCache, useCardLayout: Boolean = false
) : ListItemViewHolder<ListItem>(
        parent,
        if (useCardLayout) R.layout.row_ad_card_list else R.layout.row_ad_default_list
), KoinComponent {

    /**
     * Set on the first bind and never cleared, so it also stops the holder from requesting another
     * ad when it is bound again.
     */
    private var adObserver: ApiSingleObserver<PublisherAdView>? = null
    private var errorTextView: TextView? = null
    private val showAdError: Boolean = get<AppConfig>().isDebugOrStaging

    override fun bindDataToView(t: ListItem) {
        // Do nothing if we have already set the observer
        if (adObserver != null) {
            return
        }
        adObserver = object : ApiSingleObserver<PublisherAdView>() {
            override fun onSuccess(publisherAdView: PublisherAdView) {
                val parent = itemView as ViewGroup
                if (parent.childCount > 0) {
                    parent.removeAllViews()
                }

                // A view may have only one parent, so an ad view still held elsewhere is detached
                // first; otherwise addView would fail.
                if (publisherAdView.parent != null) {
                    (publisherAdView.parent as ViewGroup).removeAllViews()
                }
                itemView.setVisible(true)
                parent.addView(publisherAdView)
                // Fades from transparent to opaque over 500 ms.
                val fadeIn = AlphaAnimation(0.0f, 1.0f)
                fadeIn.duration = 500
                itemView.startAnimation(fadeIn)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (showAdError) {
                    // The error TextView is created once and reused, so repeated errors only
                    // replace its text.
                    if (errorTextView == null) {
                        val parent = itemView as ViewGroup
                        errorTextView = TextView(itemView.context)
                        parent.addView(errorTextView)
                    }
                    errorTextView?.text = e.message
                    itemView.setVisible(true)
                } else {
                    itemView.setVisible(false)
                }
            }
        }
        adCache.getAdView(adObserver!!)
    }
}
