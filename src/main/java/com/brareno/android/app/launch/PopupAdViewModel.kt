/*
 * Popup ad view model that loads an ad through the cache held in its params and signals two events
 * by LiveData: an ad loaded, so controls can show, and an impression was recorded.
 */
package com.brareno.android.app.launch

import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.ads.AdViewObserver

class PopupAdViewModel(private val params: AdViewModel.Params) : AdViewModel(params) {
  val showControlsLiveData = MutableLiveData<Boolean>()
  val adImpressionLiveData = MutableLiveData<Boolean>()

  override fun getAdView(
    adContainer: ViewGroup?,
    layoutContainer: ViewGroup?
  ) {
    // Does not call the base getAdView; the observer built here is what sets this model's
    // LiveData.
    params.adViewCache.getAdView(PopupAdViewObserver(adContainer, layoutContainer))
  }

  inner class PopupAdViewObserver(
    adContainer: ViewGroup?,
    layoutContainer: ViewGroup?
  ) : AdViewObserver(adContainer, layoutContainer) {
    override fun onSuccess(adView: AdManagerAdView) {
      super.onSuccess(adView)
      // LiveData value must be set on the main thread, so this callback has to run there.
      showControlsLiveData.value = true
    }

    override fun onAdImpression() {
      super.onAdImpression()
      adImpressionLiveData.value = true
    }
  }
}
