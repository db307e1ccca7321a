package com.brareno.android.featureflag.ui

import androidx.lifecycle.MutableLiveData

import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.list.ListItem
import com.brareno.android.featureflag.FeatureFlag
import com.brareno.android.featureflag.RuntimeFeatureFlagProvider

class FeatureFlagViewModel : BaseViewModel() {
    // The root scope is resolved right away; the provider itself only on first use.
    private val runtimeFeatureFlag: RuntimeFeatureFlagProvider by getKoin().rootScope.let { scope ->
        lazy { scope.get<RuntimeFeatureFlagProvider>() }
    }
    internal val viewModelData = MutableLiveData<ViewModelResource<List<FeatureData>>>()

    data class FeatureData(
            val key: String,
            val name: String,
            val description: String,
            val isRemote: Boolean,
            val isEnabled: Boolean
    ) :
            ListItem {
        // The flag key serves as the stable list item id.
        override val listItemId: String?
            get() = key
    }


    init {
        initData()
    }


    private fun initData() {
        // Setting value directly requires the main thread, so this view model must be built there.
        // The list is a snapshot that is rebuilt after each toggle.
        viewModelData.value = ViewModelResource.Success(FeatureFlag.values().map { feature ->
            FeatureData(
                    feature.key,
                    feature.name,
                    feature.explanation,
                    feature.remoteFlag,
                    runtimeFeatureFlag.isFeatureEnabled(feature)
            )
        })
    }

    fun featureToggleChanged(featureData: FeatureData, enabled: Boolean) {
        // Throws if no flag has this key, since the null from findLast fails the cast; with
        // duplicate keys the last match wins.
        val feature = FeatureFlag.values().findLast { feature ->
            feature.key == featureData.key
        } as FeatureFlag
        runtimeFeatureFlag.setFeatureEnabled(feature, enabled)
        initData()
    }
}
