/*
 * Shows a searchable list of a team's venues and sends the user either to a chosen venue's
 * sub-venue screen or to creating a new venue. onCreateView reads the navigation argument, builds
 * the adapter and a Koin view model keyed by team and org ids, inflates the binding, wires views
 * and LiveData observers, then asks the view model to load venues. Loading, venue-list and
 * add-permission LiveData toggle the search field, the floating add button and the empty-state
 * view. The binding exists only between onCreateView and onDestroyView.
 */
package com.brareno.android.app.team.events.venues.venues

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentVenuesLocationBinding
import com.brareno.android.app.team.events.venues.VenuesLocationHostActivity
import com.brareno.android.app.team.events.venues.analytics.VenuesAnalytics
import com.brareno.android.app.team.events.venues.model.LocationModel
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.domain.VenueModel
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.recyclerviews.FixedLinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VenuesLocationFragment : BaseMVVMFragment<VenuesLocationViewModel>() {

    private var _binding: FragmentVenuesLocationBinding? = null
    /**
     * Throws IllegalStateException when used outside the view lifecycle, so a late callback fails
     * loudly instead of touching a destroyed view.
     */
    private val binding get() = _binding ?: error("Cannot access view in after view destroyed and before view creation")

    private val args: VenuesLocationFragmentArgs by navArgs()

    private lateinit var adapter: VenuesAdapter
    private lateinit var locationModel: LocationModel
    /**
     * Lets an empty list trigger the automatic jump to venue creation only once per fragment
     * instance, so an empty value delivered again to a re-created view does not navigate a second
     * time.
     */
    private var createScreenShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        locationModel = args.locationModel
        // The incoming venue id, or an empty string when there is none, marks the preselected row;
        // selectVenue is the row click handler.
        adapter = VenuesAdapter(this::selectVenue, venueSelectedId = locationModel.venueId ?: "")
        // Assigned before setupViews and setupCallbacks because both read viewModel.
        viewModel =
            getViewModel {
                parametersOf(locationModel.teamId, locationModel.orgId)
            }

        _binding = FragmentVenuesLocationBinding.inflate(inflater, container, false)
        setupViews()
        setupCallbacks()
        viewModel.loadVenues()
        // The empty state starts hidden and is shown only by the adapter observer once a change
        // leaves zero items.
        hideZeroSearchResult()

        return binding.root
    }

    private fun setupViews() {
        // Toolbar setup
        (activity as VenuesLocationHostActivity?)?.let { activity ->
            activity.setSupportActionBar(binding.tbVenuesLocationActivity)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeButtonEnabled(true)
            binding.tbVenuesLocationActivity.setNavigationOnClickListener {
                VenuesAnalytics.venueListCancel()
                // Cancelling closes the whole host activity rather than popping this fragment.
                requireActivity().finish()
            }
        }

        // RecyclerView setup
        binding.rvVenues.layoutManager = FixedLinearLayoutManager(context)
        binding.rvVenues.adapter = adapter
        binding.rvVenues.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (adapter.itemCount == 0) {
                    // The call-to-action and explanation follow createVenuesAllowed as it stands
                    // when the change arrives.
                    showZeroSearchResult(viewModel.createVenuesAllowed)
                } else {
                    hideZeroSearchResult()
                }
            }
        })

        // Views setup
        binding.efabAddVenue.setOnClickListener {
            goToCreateVenueScreen()
        }
        binding.zsEmptySearchResult.setCTAListener {
            goToCreateVenueScreen()
        }
        binding.ivClear.setOnClickListener {
            binding.etSearch.text.clear()
        }
        binding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Nothing to change here
                }

                override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filtering runs through the adapter's Filter; the clear icon shows only for
                    // non-blank text, so a query of two spaces filters but keeps the icon hidden.
                    adapter.filter.filter(query)
                    binding.ivClear.setVisible(query.isNullOrBlank().not())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Nothing to change here
                }
            }
        )
    }

    private fun setupCallbacks() {
        viewModel.venuesLiveData.observe(viewLifecycleOwner) { venues ->
            if (venues.isNullOrEmpty()) {
                // An empty or null venue list skips the list and goes straight to venue creation,
                // only the first time. A non-empty list replaces the adapter contents instead.
                if (!createScreenShown) {
                    createScreenShown = true
                    goToCreateVenueScreen()
                }
            } else {
                // Replaces rather than appends: the old rows are cleared, then a mutable copy of
                // the new list is added.
                adapter.clearItems()
                adapter.addItems(venues.toMutableList())
                // Removes any empty state left by an earlier change with no items.
                hideZeroSearchResult()
            }
        }
        viewModel.showLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoadingState()
            } else {
                hideLoadingState()
            }
        }
        // The add button follows the permission directly, but the loading states also override it.
        viewModel.showAddLocationLiveData.observe(viewLifecycleOwner, this::setupEFAB)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showZeroSearchResult(canCreateVenues: Boolean) {
        binding.zsEmptySearchResult.setVisible(true)
        // Without create permission, both the call-to-action and its explanation are hidden,
        // leaving only the bare empty-state view.
        binding.zsEmptySearchResult.findViewById<View>(R.id.tvCTAButton).setVisible(canCreateVenues)
        binding.zsEmptySearchResult.findViewById<View>(R.id.tvZeroStateExplanation).setVisible(canCreateVenues)
    }

    private fun hideZeroSearchResult() {
        binding.zsEmptySearchResult.setVisible(false)
    }

    private fun showLoadingState() {
        binding.etSearch.isEnabled = false
        // The add button is hidden while loading whatever the permission; hideLoadingState
        // restores it from createVenuesAllowed.
        binding.efabAddVenue.setVisible(false)
        binding.flLoadingState.setVisible(true)
    }

    private fun hideLoadingState() {
        binding.etSearch.isEnabled = true
        setupEFAB(viewModel.createVenuesAllowed)
        binding.flLoadingState.setVisible(false)
    }

    private fun setupEFAB(allowCreateVenues: Boolean) = binding.efabAddVenue.setVisible(allowCreateVenues)

    private fun goToCreateVenueScreen() {
        VenuesAnalytics.venueListNewLocation()
        val action =
            VenuesLocationFragmentDirections
                .actionVenuesLocationFragmentToPlacesLocationPickerFragment3(
                    locationModel
                )
        findNavController().navigate(action)
    }

    /**
     * Builds a fresh LocationModel carrying the chosen venue plus the team and org ids from the
     * navigation argument.
     */
    private fun goToSubVenueScreen(venueId: String, venueName: String, venueAddress: String, subVenueId: String = "") {
        val teamId = args.locationModel.teamId
        val orgId = args.locationModel.orgId
        val action =
            VenuesLocationFragmentDirections
                .actionVenuesLocationFragmentToSubVenuesLocationFragment(
                    LocationModel(
                        venueId = venueId,
                        subvenueId = subVenueId,
                        locationName = venueName,
                        locationAddress = venueAddress,
                        teamId = teamId,
                        orgId = orgId
                    )
                )
        binding.root.findNavController().navigate(action)
    }

    fun selectVenue(venueModel: VenueModel) {
        VenuesAnalytics.venueListChooseVenue()
        // A venue with a null id does nothing beyond the analytics event already sent.
        venueModel.id?.let { venueId ->
            val subvenueId = if (venueId == locationModel.venueId) locationModel.subvenueId else ""
            goToSubVenueScreen(
                venueId = venueId,
                venueName = venueModel.name ?: "",
                venueAddress = venueModel.address?.generateConcatenatedAddress() ?: "",
                subVenueId = subvenueId ?: ""
            )
        }
    }
}
