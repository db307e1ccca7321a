/*
 * Lets the user search for a place and turns the chosen result into a location for the venue
 * naming screen. Typed text goes to the view model's search, and the predictions come back through
 * placesLiveData into the adapter. Tapping a row stores that prediction and asks the view model
 * for its details. The details arrive through placeDetailsLiveData and are merged into a copy of
 * the incoming location model before navigating on. The prediction must be stored before the
 * details request, because onPlaceSelected reads it for the id and name.
 */
package com.brareno.android.app.team.events.venues.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.brareno.android.app.databinding.FragmentPlacesLocationPickerBinding
import com.brareno.android.app.team.events.venues.analytics.VenuesAnalytics
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.extensions.afterTextChanged
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.recyclerviews.FixedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlacesLocationPickerFragment :
    BaseMVVMFragment<PlacesLocationPickerViewModel>() {

    private lateinit var binding: FragmentPlacesLocationPickerBinding
    private lateinit var adapter: PlacesLocationPickerAdapter
    override var screenName: String = "GooglePlaces"

    /**
     * Set only by locationSelected, so it stays null until a row is tapped.
     */
    private var currentAutocompletedPlace: AutocompletePrediction? = null
    val args: PlacesLocationPickerFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must be assigned before setupViews and setupCallbacks, since both use it.
        viewModel = getViewModel(clazz = PlacesLocationPickerViewModel::class)
        binding = FragmentPlacesLocationPickerBinding.inflate(inflater, container, false)
        setupViews()
        setupCallbacks()

        // An address passed in is put into the field and searched at once, so matching results are
        // already listed on open.
        if (args.locationModel.locationAddress.isNotEmpty()) {
            setLocation(args.locationModel.locationAddress)
        }

        return binding.root
    }

    private fun setupViews() {

        binding.tbLocationPickerActivity.setNavigationIcon(com.brareno.android.app.R.drawable.abc_ic_ab_back_material)
        binding.tbLocationPickerActivity.setNavigationOnClickListener {
            VenuesAnalytics.placesGoBack()
            // popBackStack returns false when there is nothing to pop, and then the screen is
            // finished instead.
            if (!findNavController().popBackStack()) {
                finish()
            }
        }

        binding.rvSearchResults.layoutManager = FixedLinearLayoutManager(requireContext())

        adapter =
            PlacesLocationPickerAdapter(requireContext(), ::locationSelected)

        binding.rvSearchResults.adapter = adapter

        // Every text change starts a new search, and the clear icon shows only while the query is
        // non-empty.
        binding.etSearch.afterTextChanged { query ->
            viewModel.search(query)
            binding.ivClear.setVisible(query.isNotEmpty())
        }

        binding.etSearch.requestFocus()
        showKeyboard()

        // Clearing empties the field and also runs a search with the empty query.
        binding.ivClear.setOnClickListener { VenuesAnalytics.placesClear();setLocation("") }
    }

    private fun setupCallbacks() {

        // The observers are bound to the view's lifecycle, so they stop delivering once the view
        // is destroyed.
        viewModel.placesLiveData.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        viewModel.placeDetailsLiveData.observe(viewLifecycleOwner, Observer {
            onPlaceSelected(it)
        })
    }

    /**
     * The place's types decide the location name, while the id comes from the stored prediction
     * rather than from the place.
     */
    private fun onPlaceSelected(place: Place) {

        hideKeyboard()

        SNLog.d(TAG, place.types?.map { it.name }.toString())

        val addressParts = place.getExtraFields()


        val data = args.locationModel

        val result = data.copy(
            locationType = args.locationModel.locationType,
            locationId = currentAutocompletedPlace?.placeId,
            //removing currentlocation text from location name field if address is valid otherwise using it as location name
            locationName = if (place.types?.any {
                    (it == Place.Type.STREET_ADDRESS ||
                            it == Place.Type.PREMISE ||
                            it == Place.Type.SUBPREMISE
                            )
                } == true
            ) "" else currentAutocompletedPlace?.getPrimaryText(null).toString(),
            locationAddress = place.address.toString(),
            locationLatLng = place.latLng,
            locationCity = addressParts.city,
            locationPostalCode = addressParts.postalCode,
            locationState = addressParts.state,
            locationCountry = addressParts.country
        )

        val action =
            PlacesLocationPickerFragmentDirections.actionPlacesLocationPickerFragmentToVenuesLocationNamingFragment(
                result
            )
        findNavController().navigate(action)
    }

    /**
     * The search runs directly here, besides any search started by the text-change listener.
     */
    private fun setLocation(text: String) {
        binding.etSearch.setText(text)
        viewModel.search(text)
    }
    /**
     * Passed to the adapter as its row-click callback.
     */
    fun locationSelected(autocompletePrediction: AutocompletePrediction) {
        VenuesAnalytics.placesSelectLocation()
        currentAutocompletedPlace = autocompletePrediction
       viewModel.getPlace(autocompletePrediction.placeId)
    }

    companion object {
        const val PREFILLED_LOCATION = "PREFILLED_LOCATION"
        val TAG: String = PlacesLocationPickerFragment::class.java.simpleName
    }
}
