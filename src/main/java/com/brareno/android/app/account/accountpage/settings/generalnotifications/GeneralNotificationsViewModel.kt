/*
 * Loads marketing notification preferences from a remote config JSON string, fills each entry's
 * value from the Marketing Cloud SDK registration attributes and publishes the list through
 * LiveData. A toggle writes "True" or "False" back to the matching attribute. Parsing happens
 * once, at construction. The SDK lookups run in parallel on the IO dispatcher, and the LiveData is
 * set only after all of them are awaited.
 */
package com.brareno.android.app.account.accountpage.settings.generalnotifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.brareno.android.app.account.accountpage.settings.generalnotifications.model.MarketingPrefAttr
import com.brareno.android.app.account.accountpage.settings.generalnotifications.model.MarketingPrefs
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.utils.managers.RemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.inject

class GeneralNotificationsViewModel: BaseViewModel() {

    val marketingPreferences = MutableLiveData<List<MarketingPrefAttr>>()

    private val remoteConfigManager: RemoteConfigManager by inject()

    init {
        // An empty string means there is nothing to parse, so marketingPreferences is never given
        // a value.
        remoteConfigManager.getString(MARKETING_KEY, "").let { jsonString ->
            if (jsonString.isNotEmpty()) {
                val parsedList = parseRemoteConfigJson(jsonString)
                viewModelScope.launch {
                    setSFMCAttributesInList(parsedList)
                    // Assigned in viewModelScope after the awaited lookups, so observers get the
                    // list with its values already filled in.
                    marketingPreferences.value = parsedList
                }
            }
        }
    }

    fun processToggleChange(sfmcAttr: String, newToggleValue: Boolean) {
        MarketingCloudSdk.requestSdk { sdk ->
            sdk.registrationManager.edit().run {
                // Stored in capitalized form, which matches what capitalizeFirstLetter turns
                // "true" or "false" into.
                val newValue = if (newToggleValue) TRUE_VALUE else FALSE_VALUE
                setAttribute(sfmcAttr, newValue)
                commit()
            }
        }
    }

    private fun parseRemoteConfigJson(jsonString: String): List<MarketingPrefAttr> {
        return Gson().fromJson(jsonString, MarketingPrefs::class.java).prefs
    }

    // Fills each preference with the value currently stored in the SFMC registration attributes.
    private suspend fun setSFMCAttributesInList(list: List<MarketingPrefAttr>) = coroutineScope {
        list.map { pref ->
            async(Dispatchers.IO) {
                // Only exact lowercase "true" or "false" is rewritten, so "false" becomes "False".
                if (pref.value == "true" || pref.value == "false") {
                    pref.value = capitalizeFirstLetter(pref.value)
                }
                // A missing attribute yields the string "null" through toString.
                MarketingCloudSdk.requestSdk { sdk ->
                    pref.value = sdk.registrationManager.attributes[pref.sfmcCustomAttribute].toString()
                }
            }
        }.awaitAll()
    }

    /**
     * An empty string throws here, because index 0 does not exist.
     */
    internal fun capitalizeFirstLetter(value: String): String = value[0].uppercase() + value.substring(1)

    companion object {
        private const val MARKETING_KEY = "marketing_notifications_preferences"
        const val FALSE_VALUE = "False"
        const val TRUE_VALUE = "True"
    }

}
