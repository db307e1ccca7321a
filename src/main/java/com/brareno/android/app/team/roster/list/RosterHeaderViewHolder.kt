/*
 * Binds a section-header entry to layout_roster_header, showing its header as the title and
 * passing its subheader to setTextOrHide.
 */
package com.brareno.android.app.team.roster.list

import android.view.ViewGroup
import android.widget.TextView

import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.setTextOrHide

class RosterHeaderViewHolder(parent: ViewGroup) : ListItemViewHolder<RosterData>(parent, R.layout.layout_roster_header) {

    override fun bindDataToView(rosterHeaderData: RosterData) {
        containerView.findViewById<TextView?>(R.id.tvRosterHeaderTitle)?.let {
            // The header is non-empty here, because the adapter chooses this holder only for
            // entries with a non-empty header.
            it.text = rosterHeaderData.header
        }

        containerView.findViewById<TextView?>(R.id.tvRosterHeaderSubtitle)?.let {
            it.setTextOrHide(rosterHeaderData.subheader)
        }
    }
}
