/*
 * A screen for naming a location: the user edits its name and details, picks its address
 * elsewhere, sees it on a map, and saves. The navigation argument seeds the view model's
 * fieldInfo, which fills the three inputs and is rebuilt from all of them on each name or details
 * edit. Tapping the address opens a venue chooser or a places picker, chosen by location type, and
 * passes the current fieldInfo along. Saving asks the view model to submit. Its observers then
 * show field errors, toggle progress, or return RESULT_OK with an intent and finish the activity.
 */
package com.brareno.android.app.team.events.venues.locationnaming

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentLocationNamingBinding
import com.brareno.android.app.team.events.venues.analytics.VenuesAnalytics
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.extensions.afterTextChanged
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.extensions.throttleClick
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Acts as its own map callback. Both viewModel and binding are set in onCreateView, so every other
 * member relies on that method having run first.
 */
class LocationNamingFragment : BaseMVVMFragment<LocationNamingViewModel>(), OnMapReadyCallback {

    override var screenName = "LocationNaming"

    private lateinit var binding: FragmentLocationNamingBinding

    val args: LocationNamingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must exist before anything reads fieldInfo. fieldInfo is reset to the
        // navigation argument each time the view is created.
        viewModel = getViewModel(clazz = LocationNamingViewModel::class)
        args.locationModel.let { locationModel ->
            viewModel.fieldInfo = locationModel
        }
        // Inflate the layout for this fragment
        binding = FragmentLocationNamingBinding.inflate(inflater, container, false)
        // The toolbar manager wraps binding.root, and this wrapped view is what gets returned.
        val view = toolbarNavManager.inflateView(inflater, binding.root, this)

        toolbarNavManager.toolbar?.setNavigationOnClickListener { _ ->
            VenuesAnalytics.locationNamingGoBack()
            // popBackStack returns false when this is the start destination, so the hosting
            // activity is closed instead.
            if (!findNavController().popBackStack()) {
                finish()
            }
        }
        // Without this, onCreateOptionsMenu is never called and the save action never appears.
        setHasOptionsMenu(true)

        setupViews()
        setupCallbacks()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // For a location with no name yet, the name input gets focus and the keyboard opens at
        // once.
        if (viewModel.fieldInfo.locationName.isEmpty()) {
            binding.itLocationNameEditText.requestFocus()
            showKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the title on every return to this screen, such as coming back from a picker.
        updateScreenTitle()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_location_naming, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                hideKeyboard()
                VenuesAnalytics.locationNamingAdd()
                viewModel.submitPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the result from the current fieldInfo rather than from any value a LiveData emitted.
     */
    private fun finishSuccessfully() {
        requireActivity().also {
            it.setResult(Activity.RESULT_OK, viewModel.fieldInfo.toIntent())
            it.finish()
        }
    }

    private fun setupViews() {
        binding.apply {
            // Text is set before the listener is attached, so the initial fill does not trigger
            // sendUpdatedInfo.
            itLocationNameEditText.setText(viewModel.fieldInfo.locationName)
            // On every name change, fieldInfo is synced from all three inputs, the view model is
            // told, and the title is recomputed.
            itLocationNameEditText.afterTextChanged {
                sendUpdatedInfo()
                viewModel.onFieldUpdated()
                updateScreenTitle()
            }
            itLocationAddressEditText.setText(viewModel.fieldInfo.locationAddress)
            // The address is not typed in. A click on it hides the keyboard and opens a picker.
            itLocationAddressEditText.throttleClick {
                hideKeyboard(itLocationNameEditText)
                tilLocationAddress.requestFocus()
                if (viewModel.fieldInfo.locationType == LocationType.VENUES) {
                    navigateToVenueSelection()
                } else {
                    navigateToPlacesLocationPicker()
                }
            }
            itLocationDetailsEditText.setText(viewModel.fieldInfo.locationDetails)
            itLocationDetailsEditText.afterTextChanged {
                sendUpdatedInfo()
                viewModel.onFieldUpdated()
            }
        }
    }

    /**
     * The name is preferred. With an empty name and the address "Main St 5", the title becomes
     * "Main St 5".
     */
    private fun updateScreenTitle() {
        toolbarNavManager.toolbar?.let { toolbar ->
            toolbar.title = viewModel.fieldInfo.locationName.ifEmpty { viewModel.fieldInfo.locationAddress }
        }
    }

    private fun navigateToPlacesLocationPicker() {
        findNavController().navigate(
            LocationNamingFragmentDirections.actionVenuesLocationNamingFragmentToPlacesLocationPickerFragment(
                viewModel.fieldInfo
            )
        )
    }

    private fun navigateToVenueSelection() {
        findNavController().navigate(
            LocationNamingFragmentDirections.actionVenuesLocationNamingFragmentToVenuesLocationFragment(
                viewModel.fieldInfo
            )
        )
    }

    private fun setupCallbacks() {
        // Any emission finishes the screen. The emitted value is ignored.
        viewModel.viewModelLiveData.observe(viewLifecycleOwner) {
            finishSuccessfully()
        }
        // Each field in the map shows its error unless its event is NoErrors.
        viewModel.validationsLiveData.observe(viewLifecycleOwner) { validationState ->
            validationState.forEach { (field, validationEvent) ->
                validationErrorVisible(
                    field,
                    validationEvent !is LocationNamingViewModel.ValidationEvent.NoErrors
                )
            }
        }
        // Unlike the observer above, this result comes from the emitted model, not from fieldInfo.
        viewModel.locationModelLiveData.observe(viewLifecycleOwner) { locationModel ->
            requireActivity().also {
                it.setResult(Activity.RESULT_OK, locationModel.toIntent())
                it.finish()
            }
        }
        // Only the first element of the pair is read.
        viewModel.progressIndicatorLiveData.observe(viewLifecycleOwner) {
            if (it.first) {
                showProgressIndicator()
            } else {
                hideProgressIndicator()
            }
        }
    }

    private fun validationErrorVisible(field: LocationNamingViewModel.Field, visible: Boolean) {
        // Fields other than NAME and ADDRESS change nothing on screen.
        when (field) {
            LocationNamingViewModel.Field.NAME -> {
                binding.tilLocationName.error = if (visible) {
                    getString(R.string.venues_location_naming_name_required)
                } else {
                    null
                }
                // When not visible, the message is cleared and error display is also switched off
                // for the layout.
                binding.tilLocationName.isErrorEnabled = visible
            }
            LocationNamingViewModel.Field.ADDRESS -> {
                binding.tilLocationAddress.error = if (visible) {
                    getString(R.string.venues_location_naming_address_required)
                } else {
                    null
                }
                binding.tilLocationAddress.isErrorEnabled = visible
            }
            else -> {
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // The coordinate is fetched in the fragment's lifecycle scope. A null result leaves the
        // map unmoved and the zero-state overlay shown.
        lifecycleScope.launch {
            viewModel.getLatLong()?.let { latLng ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                map.addMarker(MarkerOptions().position(latLng))
                map.uiSettings.isMapToolbarEnabled = true
                binding.vLocationMap.mapZeroState.setVisible(false)
            }
        }
    }

    private fun sendUpdatedInfo() {
        // All three inputs are read here. The address is whatever text that input currently holds,
        // set at setup from fieldInfo.
        viewModel.fieldInfo = viewModel.fieldInfo.copy(
            locationName = binding.itLocationNameEditText.text.toString(),
            locationAddress = binding.itLocationAddressEditText.text.toString(),
            locationDetails = binding.itLocationDetailsEditText.text.toString()
        )
    }

    /**
     * Key strings kept as constants; nothing in this class reads them.
     */
    companion object {
        const val LOCATION_NAMING_NAME = "locationName"
        const val LOCATION_NAMING_ADDRESS = "locationAddress"
        const val LOCATION_NAMING_VENUE_ID = "venueId"
        const val LOCATION_NAMING_SUBVENUE_ID = "subvenueId"
        const val LOCATION_NAMING_DETAILS = "locationDetails"
    }
}
