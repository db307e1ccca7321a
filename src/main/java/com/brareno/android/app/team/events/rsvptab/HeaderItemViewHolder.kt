/*
 * Binds a section header: sets its title and shows the action label only when the item carries
 * headerAction text.
 */
package com.brareno.android.app.team.events.rsvptab

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brareno.android.app.R
import com.brareno.android.core.list.HeaderListItem
import com.brareno.android.core.list.ListItemViewHolder

class HeaderItemViewHolder(viewGroup: ViewGroup) : ListItemViewHolder<HeaderListItem>(viewGroup, R.layout.row_list_section_header_v2) {

    override fun bindDataToView(t: HeaderListItem) {
        containerView.findViewById<TextView>(R.id.tvHeader)?.text = t.message

        // Both branches set the listener and visibility. That way a recycled row that last showed
        // an action is hidden again, and one that was hidden is shown again. The listener set when
        // there is an action has an empty body.
        if (t.headerAction == null) {
            (containerView.findViewById<View>(R.id.tvHeaderAction) as TextView).setOnClickListener(null)
            (containerView.findViewById<View>(R.id.tvHeaderAction) as TextView).visibility = View.GONE
        } else {
            (containerView.findViewById<View>(R.id.tvHeaderAction) as TextView).setOnClickListener { }
            (containerView.findViewById<View>(R.id.tvHeaderAction) as TextView).text = t.headerAction
            (containerView.findViewById<View>(R.id.tvHeaderAction) as TextView).visibility = View.VISIBLE
        }

    }
}
