/*
 * Binds a SectionHeaderItem to row_section_header by setting the title and passing each divider
 * the inverse of its hide flag. Views missing from the layout are skipped through safe calls.
 */
package com.brareno.android.core.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brareno.android.core.R
import com.brareno.android.utils.extensions.setVisible

class SectionHeaderItemHolder(parent: ViewGroup) : ListItemViewHolder<SectionHeaderItem>(parent, R.layout.row_section_header) {

    var rowHeader: TextView? = itemView.findViewById<TextView>(R.id.rowHeader)
    var rowDividerTop: View? = itemView.findViewById<View>(R.id.rowDividerTop)
    var rowDividerBottom: View? = itemView.findViewById<View>(R.id.rowDividerBottom)

    override fun bindDataToView(t: SectionHeaderItem) {
        rowHeader?.text = t.title
        // With the defaults, hideTopHeader is false, so true is passed to setVisible.
        rowDividerTop?.setVisible(!t.hideTopHeader)
        rowDividerBottom?.setVisible(!t.hideBottomHeader)
    }
}
