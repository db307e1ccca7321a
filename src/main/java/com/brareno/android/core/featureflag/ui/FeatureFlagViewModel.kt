/*
 * Builds one row of display data per FeatureFlag entry, with remote flags listed first, and
 * publishes it as a Success resource once, at construction. Both providers are resolved lazily
 * from the Koin root scope on first use. Toggles write the new value to the runtime provider by
 * matching the row's key back to its enum entry.
 */
package com.brareno.android.core.featureflag.ui

import androidx.lifecycle.MutableLiveData
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.FirebaseFeatureFlagProvider
import com.brareno.android.core.featureflag.RuntimeFeatureFlagProvider
import com.brareno.android.core.list.ListItem

class FeatureFlagViewModel : BaseViewModel() {

    private val rootScope = getKoin().rootScope
    private val runtimeFeatureFlagProvider: RuntimeFeatureFlagProvider by lazy {
        rootScope.get()
    }

    private val firebaseFeatureFlagProvider: FirebaseFeatureFlagProvider by lazy {
        rootScope.get()
    }

    // Holds the data for all feature flags, built from their enum declarations
    // For remote feature flags, their remote values are available too
    internal val viewModelData = MutableLiveData<ViewModelResource<List<FeatureData>>>()

    init {
        initData()
    }

    private fun initData() {
        // sortedBy on !isRemote puts false first, so remote flags lead; the sort is stable, so
        // each group keeps enum order.
        val featureData = FeatureFlag.values().map { feature ->
            FeatureData(
                feature.key,
                feature.name,
                feature.explanation,
                feature.remoteFlag,
                isEnabled = runtimeFeatureFlagProvider.isFeatureEnabled(feature),
                isRemoteEnabled = if (feature.remoteFlag) firebaseFeatureFlagProvider.isFeatureEnabled(feature) else null
            )
        }.sortedBy { !it.isRemote }
        viewModelData.value = ViewModelResource.Success(featureData)
    }

    fun featureToggleChanged(featureData: FeatureData, enabled: Boolean) {
        // findLast returns the last entry with the key, and !! throws if no entry has it.
        val feature = FeatureFlag.values().findLast { it.key == featureData.key }!!
        runtimeFeatureFlagProvider.setFeatureEnabled(feature, enabled)
    }

    data class FeatureData(
        val key: String,
        val name: String,
        val description: String,
        val isRemote: Boolean,
        val isEnabled: Boolean,
        val isRemoteEnabled: Boolean? = null
    ) : ListItem {
        override val listItemId: String
            get() = key
    }
}
