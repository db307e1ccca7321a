/*
 * Runs a place search screen: each change to the search field goes to a presenter, which queries
 * the Places client. The presenter then pushes predictions, clear-button visibility and a "use
 * typed text" row back through the View contract. onCreate must create the Places client and the
 * presenter before setupViews, because the adapter and listeners capture the presenter. Intent
 * extras turn on a cities-only filter and prefill the field. The presenter hands the user's choice
 * back by setting the activity result with the extra keys in the companion object.
 */
package com.brareno.android.app.team.events.views.locationpicker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.utils.recyclerviews.FixedLinearLayoutManager
import kotlinx.android.synthetic.main.activity_autocomplete_location_picker.*
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class AutocompleteLocationPickerActivity : BaseAppCompatActivity(), AutocompleteLocationPickerContract.View, KoinComponent {

    /**
     * Resolved from Koin in onCreate; it is lateinit, so reading it before onCreate throws.
     */
    lateinit var presenter: AutocompleteLocationPickerContract.Presenter

    private lateinit var adapter: SearchResultAdapter
    private lateinit var defaultLocationName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_autocomplete_location_picker)

        val placesClient = Places.createClient(this)
        // Both a missing intent and a missing extra give false, so predictions are not limited to
        // cities.
        val citiesOnly = intent?.getBooleanExtra(CITIES_ONLY, false) ?: false

        presenter = getKoin().rootScope.get<AutocompleteLocationPickerContract.Presenter> {
            parametersOf(this, placesClient, citiesOnly)
        }

        setupViews()

        if (intent != null) {
            // A missing extra passes null. The field is then set empty, and search(null) only
            // refreshes the clear button and the default row.
            setLocation(intent.getStringExtra(PREFILLED_LOCATION))
        }
    }

    private fun setLocation(location : String?){
        etSearch.setText(location)
        presenter.search(location)
    }

    private fun setupViews() {
        setSupportActionBar(tbLocationPickerActivity)
        setInnerPage()

        // defaultLocation reuses the result-row ids. Its address line is hidden because the row
        // shows only the typed text.
        defaultLocationName = defaultLocation.findViewById(R.id.tvLocationName)
        defaultLocation.findViewById<View>(com.brareno.android.R.id.tvLocationAddress).visibility = View.GONE

        val layoutManager = FixedLinearLayoutManager(this)
        rvSearchResults.layoutManager = layoutManager

        // The adapter applies this accent-colour span to the matched parts of each prediction.
        adapter = SearchResultAdapter(
            presenter,
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent))
        )
        rvSearchResults.adapter = adapter

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.search(query)
            }
        })

        // Choosing the default row returns the raw typed text with no place id, since placeId
        // defaults to null.
        defaultLocation.setOnClickListener {
            presenter.locationSelected(etSearch.text.toString())
        }

        ivClear.setOnClickListener {
            // Clearing goes through setLocation, so the results and the clear button are refreshed
            // for an empty query, not only the text.
            setLocation("")
        }
    }

    override fun setSearchResults(items: List<AutocompletePrediction>) {
        adapter.submitList(items)
    }

    override fun showClearButton(visible: Boolean) {
        ivClear.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setDefaultLocation(location: String?) {
        // Blank text hides the row, but the label below is still formatted.
        defaultLocation.visibility = if (location.isNullOrBlank()) View.GONE else View.VISIBLE
        defaultLocationName.text = getString(R.string.default_location, location)
    }

    companion object {
        /**
         * Intent extra keys shared by callers, this activity and the presenter.
         */
        const val CITIES_ONLY = "CITIES_ONLY"
        const val PREFILLED_LOCATION = "PREFILLED_LOCATION"
        const val SELECTED_LOCATION = "SELECTED_LOCATION"
        const val SELECTED_LOCATION_ID = "SELECTED_LOCATION_ID"
    }

    override fun getScreenName(): String {
        return "AutocompleteLocation"
    }
}
