/*
 * Chooses row kinds for the user profile list: section headers, attribute rows and guardian rows.
 * getViewTypeAtPosition maps each item's class to a type constant. createViewHolderForType builds
 * the matching holder, so a new row kind must be added in both places. Only guardian rows receive
 * the view model.
 */
package com.brareno.android.app.account.accountpage.profile

import android.view.ViewGroup

import com.brareno.android.app.guardians.GuardiansListData
import com.brareno.android.app.guardians.GuardiansListItemHolder
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.AttributeViewItem
import com.brareno.android.core.list.AttributeViewItemHolder
import com.brareno.android.core.list.DifferListAdapter
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.core.list.SectionHeaderItem
import com.brareno.android.core.list.SectionHeaderItemHolder

class UserProfileDifferListAdapter(
    private val baseViewModel: BaseViewModel
) : DifferListAdapter() {

    companion object {
        const val ATTR_ITEM = 0
        const val HEADER_ITEM = 1
        /**
         * The constants only need to be distinct from each other; the gap between 1 and 4 has no
         * effect here.
         */
        const val GUARDIAN_ITEM = 4
    }

    override fun getViewTypeAtPosition(position: Int): Int {
        return when(getItemAtPosition(position)) {
            is SectionHeaderItem -> HEADER_ITEM
            is AttributeViewItem -> ATTR_ITEM
            is GuardiansListData -> GUARDIAN_ITEM
            else -> HEADER_ITEM
        }
    }

    /**
     * Any viewType other than ATTR_ITEM or GUARDIAN_ITEM, including HEADER_ITEM, gets a
     * SectionHeaderItemHolder.
     */
    override fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> {
        return when (viewType) {
            ATTR_ITEM -> AttributeViewItemHolder(parent)
            GUARDIAN_ITEM -> GuardiansListItemHolder(parent, baseViewModel, true)
            else -> SectionHeaderItemHolder(parent)
        } as ListItemViewHolder<ListItem>
    }
}
