/*
 * Shows Places predictions in a RecyclerView and reports a tapped row to the presenter. Lists
 * arrive through submitList, and DiffCallback compares items by place id so ListAdapter can work
 * out what changed between searches. Each bound row shows primary and secondary text with the
 * highlight style on matched characters. A click returns the full text and the place id.
 */
package com.brareno.android.app.team.events.views.locationpicker

import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.brareno.android.app.R
import android.widget.TextView

class SearchResultAdapter(
    val presenter: AutocompleteLocationPickerContract.Presenter,
    val highlightStyle: CharacterStyle
): ListAdapter<AutocompletePrediction, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_location_result, parent, false)
        return ViewHolder(view)
    }

    /**
     * A holder of another type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.bind(getItem(position))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvLocationName: TextView = itemView.findViewById(R.id.tvLocationName)
        private var tvLocationAddress: TextView =
            itemView.findViewById(com.brareno.android.R.id.tvLocationAddress)

        fun bind(item: AutocompletePrediction) {
            // With a style given, the returned text carries that style on the substrings matching
            // the query.
            tvLocationName.text = item.getPrimaryText(highlightStyle)
            tvLocationAddress.text = item.getSecondaryText(highlightStyle)

            itemView.setOnClickListener {
                // getFullText(null) gives unstyled text, so the result extra holds the full
                // description as a plain string.
                presenter.locationSelected(item.getFullText(null).toString(), item.placeId)
            }

        }
    }


    class DiffCallback : DiffUtil.ItemCallback<AutocompletePrediction>(){
        override fun areItemsTheSame(
            oldItem: AutocompletePrediction,
            newItem: AutocompletePrediction
        ): Boolean {
            // Identity reuses the content check, so both checks compare place ids only, and two
            // predictions with the same id count as one unchanged item.
            return areContentsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: AutocompletePrediction,
            newItem: AutocompletePrediction
        ): Boolean {
            return oldItem.placeId == newItem.placeId
        }

    }
}
