/*
 * Shows an item's displayString in row_display_string_item's text view, looking that view up again
 * on every bind.
 */
package com.brareno.android.core.list

import android.view.ViewGroup
import android.widget.TextView
import com.brareno.android.core.R

class StringableViewHolder(viewGroup: ViewGroup): ListItemViewHolder<StringableItem>(viewGroup, R.layout.row_display_string_item){

    override fun bindDataToView(t: StringableItem) {
        itemView.findViewById<TextView>(R.id.text)?.text = t.displayString
    }

}
