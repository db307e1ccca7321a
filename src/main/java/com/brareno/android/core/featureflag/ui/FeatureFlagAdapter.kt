/*
 * Adapts the feature flag list to a single view holder type, passing each row's switch changes to
 * the listener given at construction.
 */
package com.brareno.android.core.featureflag.ui

import android.view.ViewGroup
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder

class FeatureFlagAdapter(
    private val checkedListener: (FeatureFlagViewModel.FeatureData, Boolean) -> Unit
) : DifferListAdapter() {

    var items: List<FeatureFlagViewModel.FeatureData> = listOf()

    /**
     * Every position reports type 1, so createViewHolderForType builds every row the same way.
     */
    override fun getViewTypeAtPosition(position: Int) = 1

    override fun createViewHolderForType(
        parent: ViewGroup,
        viewType: Int
    ): ListItemViewHolder<ListItem> {
        return FeatureFlagViewHolder(
            parent,
            checkedListener
        ) as ListItemViewHolder<ListItem>
    }
}
