/*
 * Renders feature flags as a list with a single row type, building each row's
 * FeatureFlagViewHolder with the toggle callback the adapter was given.
 */
package com.brareno.android.featureflag.ui

import android.view.ViewGroup

import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.featureflag.ui.FeatureFlagViewModel.FeatureData

class FeatureFlagAdapter(
        private val checkedListener: (FeatureData, Boolean) -> Unit
) : DifferListAdapter<ListItem>() {

    var items = emptyList<FeatureData>()

    override fun getViewTypeAtPosition(position: Int) = 1

    /**
     * The holder is typed on FeatureData, so this unchecked cast fits it to the ListItem holder
     * type the base adapter declares.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> = FeatureFlagViewHolder(parent, checkedListener) as ListItemViewHolder<ListItem>

}
