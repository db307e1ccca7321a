/*
 * Adapter for the team push-notification list. It maps each item to a view type, then builds the
 * matching view holder, and hands the same view model to header and setting holders.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import android.view.ViewGroup

import com.brareno.android.app.utils.ZeroStateListItem
import com.brareno.android.app.utils.ZeroStateViewHolder
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder

class PushNotificationAdapter(
    private val viewModel: BaseViewModel
): DifferListAdapter() {

    /**
     * Header and zero-state items get their own types, and any other item falls through to a
     * setting row.
     */
    override fun getViewTypeAtPosition(position: Int): Int =
        when (getItem(position)) {
            is PushSettingHeader -> HEADER_ITEM
            is ZeroStateListItem -> ZERO_ITEM
            else -> SETTING_ITEM
        }

    /**
     * Each holder is typed for a narrower item, so it is cast to the base holder type the parent
     * expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> =
        when (viewType) {
            HEADER_ITEM -> PushSettingHeaderViewHolder(parent, viewModel)
            ZERO_ITEM -> ZeroStateViewHolder(parent)
            else -> PushSettingViewHolder(parent, viewModel)
        } as ListItemViewHolder<ListItem>

    /**
     * These ids only need to be distinct, and both methods above must use the same ones.
     */
    companion object {
        private const val HEADER_ITEM = 1
        private const val SETTING_ITEM = 2
        private const val ZERO_ITEM = 3
    }
}
