/*
 * Binds sub-venue rows. The row whose id equals subVenueIdSelected gets a check icon and a fixed
 * highlight colour. Every other row gets the theme's selectable-item background. A tap looks the
 * item up by adapter position and passes it to onItemSelected. That background is resolved once,
 * at construction, through the Context taken from Koin's root scope.
 */
package com.brareno.android.app.team.events.venues.subvenues

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.core.domain.SubVenueModel
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.recyclerviews.BaseAdapter
import org.koin.core.KoinComponent

class SubVenuesAdapter(
    val onItemSelected: ((SubVenueModel) -> Unit),
    val subVenueIdSelected: String = ""
) : BaseAdapter<SubVenueModel, SubVenuesAdapter.SubVenueViewHolder>(), KoinComponent {

    private val rootScope = getKoin().rootScope
    private val context: Context by lazy { rootScope.get<Context>() }

    override fun onBindViewData(holder: SubVenueViewHolder, position: Int, data: SubVenueModel) {
        // Both branches set the icon and the background, because a recycled holder keeps whatever
        // its previous binding set.
        if (data.id == subVenueIdSelected) {
            holder.subVenueSelectedCheck.setVisible(true)
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.venue_selected_row))
        } else {
            holder.subVenueSelectedCheck.setVisible(false)
            holder.itemView.setBackgroundResource(selectableBackground.resourceId)
        }

        holder.subVenueName.text = data.name
    }

    override fun getViewHolder(itemView: View, viewType: Int): SubVenueViewHolder =
        SubVenueViewHolder(itemView)

    inner class SubVenueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var subVenueName: TextView = view.findViewById(R.id.tvSubVenueName)
        var subVenueSelectedCheck: ImageView = view.findViewById(R.id.ivSubVenueSelected)

        init {
            view.setOnClickListener {
                // The safe call skips the callback when getItem gives null for the current
                // position.
                getItem(adapterPosition)?.let { onItemSelected(it) }
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.row_subvenue

    /**
     * This must stay above the init block, because initializers run in textual order. If it were
     * declared below, the init block would write into a field that is still null.
     */
    private val selectableBackground: TypedValue = TypedValue()

    init {
        // Setting resolveRefs to true follows the attribute to its final resource, so resourceId
        // can be passed to setBackgroundResource.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            selectableBackground,
            true
        )
    }
}
