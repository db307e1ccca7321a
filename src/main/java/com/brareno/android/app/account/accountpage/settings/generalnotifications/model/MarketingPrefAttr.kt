/*
 * Gson model for one marketing preference; JSON keys map to differently named fields, and value
 * stays mutable after parsing.
 */
package com.brareno.android.app.account.accountpage.settings.generalnotifications.model

import com.google.gson.annotations.SerializedName

data class MarketingPrefAttr(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subTitle: String,
    @SerializedName("sfmcCustomAtt")
    val sfmcCustomAttribute: String,
    @SerializedName("defaultValue")
    var value: String
)
