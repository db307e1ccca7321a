/*
 * Shows venues in a RecyclerView, highlights the row whose id matches venueSelectedId, and filters
 * rows by venue name. addItems keeps an unfiltered copy of the list. The filter searches that copy
 * on a worker thread, and publishResults replaces the shown items with the matches. A row click
 * passes the tapped venue to onItemSelected. The Context comes from the Koin root scope, so that
 * scope must provide one before the adapter is built.
 */
package com.brareno.android.app.team.events.venues.venues

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.core.domain.VenueModel
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.recyclerviews.BaseAdapter

import org.koin.core.KoinComponent

import java.util.Locale

class VenuesAdapter(
    val onItemSelected: ((v: VenueModel) -> Unit),
    val venueSelectedId: String = ""
) : BaseAdapter<VenueModel, VenuesAdapter.VenueViewHolder>(), Filterable, KoinComponent {

    /**
     * Unfiltered venues from the last addItems call. It is null until then, so filtering before
     * that yields an empty list.
     */
    private var fullList: List<VenueModel>? = null
    private val rootScope = getKoin().rootScope
    private val context: Context by lazy {rootScope.get() }

    private val selectableBackground = TypedValue()

    init {
        // Resolved once so unselected rows can restore the theme's touch feedback background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, selectableBackground, true)
    }

    override fun onBindViewData(viewHolder: VenueViewHolder, position: Int, item: VenueModel?) {
        item?.let { venueData ->
            if(venueSelectedId == venueData.id) {
                viewHolder.venueSelectedCheck.setVisible(true)

                viewHolder.itemView.apply {
                    this.setBackgroundColor(ContextCompat.getColor(this.context, R.color.venue_selected_row))
                }
            }else{
                viewHolder.venueSelectedCheck.setVisible(false)
                // Recycled views keep their last background, so both branches must set one or a
                // stale highlight would remain.
                viewHolder.itemView.setBackgroundResource(selectableBackground.resourceId)
            }

            viewHolder.venueName.text = venueData.name
            viewHolder.venueAddress.text = venueData.address?.generateConcatenatedAddress()
        }
    }

    override fun addItems(items: MutableList<out VenueModel>?) {
        super.addItems(items)
        // A separate copy, so clearing the shown items while filtering leaves the full list
        // intact.
        this.fullList = items?.toList()
    }

    override fun getViewHolder(itemView: View, viewType: Int): VenueViewHolder? {
        return VenueViewHolder(itemView)
    }

    override fun getFilter(): Filter {
        return object : android.widget.Filter() {

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Blank input returns every venue. Otherwise the name is matched
                // case-insensitively by substring, and a null name counts as empty: "  park"
                // matches "Central PARK Hall".
                val filterString = charSequence.toString().lowercase().trim()
                val list = if (filterString.isEmpty()) fullList?.toList() ?: listOf() else
                    fullList?.filter() {
                        val locName = it.name ?: ""
                        locName.lowercase(Locale.getDefault()).contains(filterString) } ?: listOf()
                val filterResults = FilterResults()
                filterResults.values = list
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, filteredResult: FilterResults?) {
                mItems?.clear()
                filteredResult?.values?.let {
                    mItems?.addAll(it as List<VenueModel>)
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.row_venue
    }

    inner class VenueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var venueName : TextView = view.findViewById(R.id.tvVenueName)
        var venueAddress : TextView = view.findViewById(R.id.tvVenueAddress)
        var venueSelectedCheck : ImageView = view.findViewById(R.id.ivVenueSelected)

        init {
            view.setOnClickListener {
                // The position is read at click time. If getItem returns null, the click is
                // ignored.
                val item = getItem(getAdapterPosition()) ?: return@setOnClickListener
                onItemSelected.invoke(item)
            }
        }
    }
}
