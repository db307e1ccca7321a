/*
 * Defines the two-way contract of the location picker: the view shows predictions, the clear
 * button and the typed-text row, while the presenter receives queries and the final choice.
 */
package com.brareno.android.app.team.events.views.locationpicker

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract

interface AutocompleteLocationPickerContract {
    interface View : BaseViewContract {
        fun setSearchResults(items: List<AutocompletePrediction>)
        fun showClearButton(visible: Boolean)
        fun setDefaultLocation(location: String?)
    }

    interface Presenter : BasePresenterContract {
        /**
         * placeId is null when free text is chosen instead of a prediction.
         */
        fun locationSelected(location: String, placeId: String? = null)
        fun search(query: CharSequence?)
    }
}
