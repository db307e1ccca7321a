/*
 * Lists the sub-venues of the venue given in the navigation arguments and lets the user either
 * pick one or create a new one by name, handing the result back to the host activity. onCreateView
 * reads the location model, builds the adapter and gets the Koin view model keyed by team and
 * venue id, then inflates the binding, sets up the toolbar and list, and subscribes to the view
 * model's LiveData. While loading, the add button is hidden, and afterwards its visibility is
 * restored from createSubVenuesAllowed. Picking and creating both finish the activity with
 * RESULT_OK and an intent built from a copy of the location model.
 */
package com.brareno.android.app.team.events.venues.subvenues

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentSubvenuesLocationBinding
import com.brareno.android.app.team.events.venues.VenuesLocationHostActivity
import com.brareno.android.app.team.events.venues.analytics.VenuesAnalytics
import com.brareno.android.app.team.events.venues.model.LocationModel
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.domain.SubVenueModel
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.recyclerviews.FixedLinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SubVenuesLocationFragment : BaseMVVMFragment<SubVenuesLocationViewModel>() {

    /**
     * Assigned in onCreateView before setupViews, selectVenue or the dialog read it, and used as
     * the template for every result intent.
     */
    private lateinit var locationModel: LocationModel
    private lateinit var adapter: SubVenuesAdapter

    val args: SubVenuesLocationFragmentArgs by navArgs()
    private var _binding: FragmentSubvenuesLocationBinding? = null
    /**
     * Valid only between onCreateView setting _binding and onDestroyView clearing it; reading it
     * outside that window throws IllegalStateException.
     */
    private val binding: FragmentSubvenuesLocationBinding
        get() = _binding ?: throw IllegalStateException("Cannot access view in after view destroyed and before view creation")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        locationModel = args.locationModel
        // The adapter calls selectVenue when an item is clicked and receives the current subvenue
        // id, or an empty string when the model has none.
        adapter = SubVenuesAdapter(
            this::selectVenue,
            locationModel.subvenueId ?: ""
        )

        // Koin parameters are passed positionally, team id first and venue id second, so their
        // order must match the view model's constructor.
        viewModel = getViewModel<SubVenuesLocationViewModel> {
            parametersOf(locationModel.teamId, locationModel.venueId)
        }
        _binding = FragmentSubvenuesLocationBinding.inflate(inflater, container, false)
        // Both calls read binding, so they must run after _binding is assigned.
        setupViews()
        bindViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the reference lets the view hierarchy be
        // released.
        _binding = null
    }

    private fun setupViews() {
        // toolbar setup
        (activity as VenuesLocationHostActivity?)?.apply {
            setSupportActionBar(binding.tbSubVenuesLocation)
            supportActionBar?.title = locationModel.locationName
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            // Back navigation only pops this screen off the nav back stack and logs a cancel; it
            // sets no activity result.
            binding.tbSubVenuesLocation.setNavigationOnClickListener {
                VenuesAnalytics.subVenueListCancel()
                it.findNavController().popBackStack()
            }
        }
        binding.rvSubVenues.layoutManager = FixedLinearLayoutManager(context)
        binding.rvSubVenues.adapter = adapter
        binding.rvSubVenues.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        binding.efabAddSubVenue.setOnClickListener {
            VenuesAnalytics.subVenueListNewFacility()
            showCreationDialog()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.subVenuesLiveData.observe(viewLifecycleOwner, {
            // Each emission replaces the whole list rather than merging it into the current items.
            adapter.clearItems()
            adapter.addItems(it)
        })

        viewModel.showLoadingLiveData.observe(viewLifecycleOwner, {
            if (it) {
                showLoadingState()
            } else {
                hideLoadingState()
            }
        })

        viewModel.showAddSubVenueLiveData.observe(viewLifecycleOwner, {
            setupEFAB(it)
        })
    }

    private fun showLoadingState() {
        binding.efabAddSubVenue.setVisible(false)
        binding.flLoadingState.setVisible(true)
    }

    private fun hideLoadingState() {
        // When loading ends, the add button follows createSubVenuesAllowed, not the last value of
        // showAddSubVenueLiveData.
        setupEFAB(viewModel.createSubVenuesAllowed)
        binding.flLoadingState.setVisible(false)
    }

    private fun setupEFAB(allowAddingSubvenues: Boolean) {
        binding.efabAddSubVenue.setVisible(allowAddingSubvenues)
    }

    internal fun selectVenue(subVenueModel: SubVenueModel) {
        // analytics
        VenuesAnalytics.subVenueListChooseFacility()
        // build intent
        val intent = locationModel.copy(locationType = LocationType.VENUES, locationDetails = subVenueModel.name, subvenueId = subVenueModel.id).toIntent()
        // return data and finish activity
        requireActivity().run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun showCreationDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setView(R.layout.dialog_create_subvenue)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                val editText = (dialog as? AlertDialog)?.
                    findViewById<TextInputEditText>(R.id.itFacilityNameEditText)
                // If the cast or the view lookup fails, name is null and the click closes the
                // dialog without returning anything.
                val name = editText?.text?.toString()
                // Only null or empty text is rejected, so a name made only of spaces is still
                // accepted.
                if (!name.isNullOrEmpty()) {
                    VenuesAnalytics.subVenueListNewFacilityAdd()
                    // A new facility returns an empty subvenueId and, unlike selectVenue, keeps
                    // the incoming locationType.
                    val intent = locationModel.copy(locationDetails = name, subvenueId = "", ).toIntent()
                    // return data and finish activity
                    requireActivity().run {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
            .setNegativeButton(getString(android.R.string.cancel)) { _, _ ->
                VenuesAnalytics.subVenueListNewFacilityCancel()
            }
            .show()
    }
}
