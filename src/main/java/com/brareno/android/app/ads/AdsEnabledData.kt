/*
 * Mutable ad settings from the repository, whose request builder AdViewModel changes before
 * publishing.
 */
package com.brareno.android.app.ads

import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder

data class AdsEnabledData(
    var showAds: Boolean = false,
    var adUnitId: String = "",
    var showEventDetailAds: Boolean = false,
    var adMetadataRequestBuilder: AdMetadataRequestBuilder,
    var childAdUnitId: String? = null
)
