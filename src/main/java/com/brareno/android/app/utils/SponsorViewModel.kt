/*
 * Subclass of AdViewModel that adds only two remote configuration key names for sponsor ads.
 */
package com.brareno.android.app.utils

class SponsorViewModel(
    params: AdViewModel.Params
) : AdViewModel(params) {

    companion object {
        const val REMOTE_CONFIG_SPONSOR_ADS_ENABLED = "app_sponsor_ads_enabled"
        const val REMOTE_CONFIG_CHAT_SPONSOR_ADS_ENABLED = "chat_sponsor_ads_enabled"
    }
}
