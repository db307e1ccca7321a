/*
 * Lists Places autocomplete predictions in a RecyclerView and passes the tapped prediction to
 * onItemSelected. Lists go in through ListAdapter's submitList, and DiffCallback compares old and
 * new predictions by place ID alone. Each bound row shows the primary and secondary text with the
 * parts matching the query coloured in the accent colour.
 */
package com.brareno.android.app.team.events.venues.places

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.brareno.android.app.R

class PlacesLocationPickerAdapter(val context: Context,
                                  val onItemSelected: (AutocompletePrediction) -> Unit) : ListAdapter<AutocompletePrediction, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * One span instance is shared by every row; getPrimaryText and getSecondaryText apply it to
     * the substrings that matched the query.
     */
    private val highlightStyle = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent))

    class DiffCallback: DiffUtil.ItemCallback<AutocompletePrediction>() {
        // Identity is delegated to the content check, so two predictions are the same item exactly
        // when their place IDs are equal.
        override fun areItemsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean {
            return areContentsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean {
            // Only the place ID is compared, so a prediction whose text changes while its ID stays
            // the same is not rebound.
            return oldItem.getPlaceId() == newItem.getPlaceId()
        }

    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private var tvLocationName: TextView = itemView.findViewById(R.id.tvLocationName)
        private var tvLocationAddress: TextView = itemView.findViewById(com.brareno.android.R.id.tvLocationAddress)

        fun bind(item: AutocompletePrediction) {
            tvLocationName.text = item.getPrimaryText(highlightStyle)
            tvLocationAddress.text = item.getSecondaryText(highlightStyle)
            // The listener captures this item, so rebinding a recycled holder replaces it with the
            // new row's prediction.
            itemView.setOnClickListener { onItemSelected(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_location_result, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns this ViewHolder type, so the check holds for every row
        // this adapter creates.
        if (holder is ViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }
}
