/*
 * Copies an AttributeViewItem's value and label into the row's AttributeView and shows the bottom
 * divider unless the item asks to hide it.
 */
package com.brareno.android.core.list

import android.view.View
import android.view.ViewGroup
import com.brareno.android.core.R
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.textview.AttributeView

class AttributeViewItemHolder(parent: ViewGroup) :
    ListItemViewHolder<AttributeViewItem>(parent, R.layout.row_attribute_view) {
    /**
     * Both views are nullable, so binding skips any view the layout does not contain.
     */
    var attributeView: AttributeView? = itemView.findViewById(R.id.rowAttributeView)
    var rowDividerBottom: View? = itemView.findViewById(R.id.rowDividerBottom)

    override fun bindDataToView(t: AttributeViewItem) {
        attributeView?.run {
            value = t.value
            label = t.label
        }

        rowDividerBottom?.setVisible(!t.hideBottomDivider)
    }
}
