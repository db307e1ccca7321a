package com.brareno.android.app.team.events.details

import android.net.Uri
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder

/**
 *  Interface containing wrapper classes for event detail data
 */
interface EventDetailTabData {

    /**
     *  data object holding Sporfie related information
     *
     *  @property primaryButtonState - State of the main button
     *  @property buttonLabel - Main button label
     *  @property modalButtonLabel - Modal button label
     *  @property uri - Uri used to view the Sporfie
     */
    data class SporfieData(
        var primaryButtonState: Boolean,
        var buttonLabel: String,
        var modalButtonLabel: String,
        var uri: Uri
    )

    /**
     *  data object holding [AdViewHolder] related information
     *
     *  @property showAd - Whether or not ad should be show
     *  @property adId - Id used to retrieve the proper ad
     *  @property builder - Request used to load ad
     *  @property isGame - True only if event is a game
     */
    data class AdData(
        var showAd: Boolean,
        var adId: String? = null,
        var builder: AdMetadataRequestBuilder? = null,
        var isGame: Boolean? = null
    )

}
