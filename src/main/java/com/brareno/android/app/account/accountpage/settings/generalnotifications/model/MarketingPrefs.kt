/*
 * Gson wrapper for the list parsed from the JSON key preferences.
 */
package com.brareno.android.app.account.accountpage.settings.generalnotifications.model

import com.google.gson.annotations.SerializedName

data class MarketingPrefs(
    @SerializedName("preferences")
    val prefs: List<MarketingPrefAttr>
)
