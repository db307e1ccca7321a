/*
 * Carries ad settings from the repository: whether ads show, which ad unit ID, and a metadata
 * request builder.
 */
package com.brareno.android.app.repositories

import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder

data class AdsEnabledData(var showAds: Boolean = false,
						  var adUnitId: String = "",
						  var showEventDetailAds: Boolean = false,
						  var adMetadataRequestBuilder: AdMetadataRequestBuilder,
						  var childAdUnitId: String? = null)
