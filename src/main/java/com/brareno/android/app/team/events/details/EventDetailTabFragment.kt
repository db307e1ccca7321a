/*
 * Shows the details of one team event or game. It inflates a layout, builds a detail view model
 * from the fragment arguments and an ad view model, then observes event data, ads and RSVP lists
 * to fill the views. When a successful result has a location, it asks the embedded map for a
 * callback; onMapReady looks up coordinates in a coroutine and either places a marker or shows a
 * zero-state panel. RSVP row events and RSVP menu and note analytics go to the view model and
 * analytics helper, with a game or event variant chosen by viewModel.isGame. viewModel must be
 * assigned before adViewModel and bindViewModel, because both read viewModel.isGame and
 * bindViewModel observes adLiveData.
 */
package com.brareno.android.app.team.events.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdSize
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputLayout
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.ads.AdsEnabledData
import com.brareno.android.app.team.events.EventInfoAggregator
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.schedule.rsvp.RsvpAnalytics
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.schedule.rsvp.views.RsvpListView
import com.brareno.android.utils.extensions.setTextOrHide
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.url.UrlTransformationMethod
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class EventDetailTabFragment : BaseMVVMFragment<EventDetailTabViewModel>(),
    OnMapReadyCallback {

    /**
     * Used for the description and team notes text views; a tapped URL opens in a Chrome custom
     * tab through requireActivity, so it needs the fragment to be attached when the tap happens.
     */
    private val urlTransformationMethod = UrlTransformationMethod { url ->
        ExternalUrlUtilsHelper.launchChromeCustomTab(requireActivity(), Uri.parse(url))
    }

    /**
     * Acts only when the thrown exception's cause is an ApiException: it then shows the map zero
     * state and logs the status code. Any other exception, or an ApiException thrown with no
     * cause, is consumed here with no visible change.
     */
    private val mapExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.cause?.let { cause ->
            if (cause is ApiException) {
                showZeroStateMap()
                SNLog.e(TAG, "Place not found, status code ${cause.statusCode}")
            }
        }
    }

    /**
     * Assigned in onViewCreated after viewModel; it must be set before bindViewModel runs, since
     * bindViewModel observes its adLiveData.
     */
    private lateinit var adViewModel: AdViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RsvpListView>(R.id.rsvpContainer)?.setCollapsibleRsvpButtons()

        // The fragment arguments become Koin parameters for the view model; everything below reads
        // viewModel.isGame, so this assignment must come first.
        viewModel = getViewModel<EventDetailTabViewModel>(parameters = { parametersOf(arguments) })
        // Null when the fragment has no arguments; the ad params then carry a null eventId.
        val eventId = arguments?.let {
            EventIntent.getEventId(it)
        }
        // Example: for a game the ad screen name is "Game_Details", otherwise "Event_Details"; the
        // analytics screenName below follows the same split.
        val adViewModelParentTag = if (viewModel.isGame) {
            GAME_AD_SCREENNAME
        } else {
            EVENT_AD_SCREENNAME
        }
        adViewModel =
            getViewModel<AdViewModel>(
                parameters = {
                    parametersOf(
                        AdViewModel.Params(
                            adScreenName = adViewModelParentTag,
                            adViewCache = EventDetailAdCache(
                                viewModel.isGame
                            ),
                            adSize = AdSize.FLUID,
                            eventId = eventId
                        )
                    )
                }
            )
        // Runs only after adViewModel exists, because it subscribes to adLiveData.
        bindViewModel()
        screenName = if (viewModel.isGame) GAME_DETAIL_SCREEN_NAME else EVENT_DETAIL_SCREEN_NAME

        // A tap on the location field both asks the view model to open the location in maps and
        // records the location-or-map analytics event.
        requireView().findViewById<TextInputLayout>(R.id.tilEventLocation).editText?.setOnClickListener {
            viewModel.loadLocationOnMaps()
            sendLocationOrMapAnalyticsEvent()
        }

        setupRsvpEventSubscriber()
        onReady(viewModel)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Loading shows progress, and Failure hides it and shows the message. Success hides
        // progress and binds views, and also starts the map when the event has a location.
        // ZeroState and any other state are ignored.
        viewModel.eventData.observe(viewLifecycleOwner) { viewModelResource ->
            when (viewModelResource) {
                is ViewModelResource.Loading -> showProgressIndicator(viewModelResource.message)
                is ViewModelResource.ZeroState -> {}
                is ViewModelResource.Failure -> {
                    hideProgressIndicator()
                    showError(viewModelResource.message)
                }
                is ViewModelResource.Success -> {
                    hideProgressIndicator()
                    bindViews(viewModelResource.data)
                    // getMapAsync calls back onMapReady on this fragment; every Success that has a
                    // location makes a new request.
                    if (viewModelResource.data.hasLocation) {
                        val mapFragment =
                            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                        mapFragment.getMapAsync(this)
                    }
                }
                else -> {}
            }
        }
        adViewModel.adLiveData.observe(viewLifecycleOwner) { adsEnabledData ->
            showAd(adsEnabledData)
        }
        // A null list is skipped. A non-null list, even an empty one, clears all rows first and
        // then adds each item in order, so an empty list leaves the container empty.
        viewModel.rsvpData.observe(viewLifecycleOwner) { rsvpData ->
            rsvpData?.let {
                clearRsvps()
                rsvpData.forEach {
                    addRsvp(it)
                }
            }
        }
    }

    override fun onDestroy() {
        // After onDestroyView the fragment's view is null, so this call only reaches the RSVP list
        // if a view still exists.
        view?.findViewById<RsvpListView>(R.id.rsvpContainer)?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Ad resources are released with the view, and the RSVP list is torn down before the base
        // class runs.
        adViewModel.clear()
        view?.findViewById<RsvpListView>(R.id.rsvpContainer)?.onDestroy()
        super.onDestroyView()
    }

    override fun onMapReady(map: GoogleMap) {
        // Runs in the fragment's lifecycleScope with mapExceptionHandler, so an ApiException
        // wrapped as the cause falls back to the zero state instead of failing. A null result from
        // getLatLong also leads to the zero state.
        lifecycleScope.launch(mapExceptionHandler) {
            viewModel.getLatLong()?.let { latLng ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                map.addMarker(MarkerOptions().position(latLng))
                map.uiSettings.isMapToolbarEnabled = true
                // The map container is shown and the zero-state overlay hidden only once
                // coordinates exist.
                requireView().findViewById<View>(R.id.vLocationMap).setVisible(true)
                requireView().findViewById<View>(R.id.mapZeroState).setVisible(false)
                map.setOnMarkerClickListener {
                    sendLocationOrMapAnalyticsEvent()
                    // Returning false keeps the map's default marker click behaviour; the click
                    // only adds an analytics event.
                    false
                }
            } ?: run {
                showZeroStateMap()
            }
        }
    }

    private fun showZeroStateMap() {
        // Guards the requireView calls below, which would throw if this runs from the coroutine
        // handler after the view is gone.
        if (view?.findViewById<View>(R.id.vLocationMap) != null) {
            // The zero state shows the map container with its overlay visible on top, rather than
            // hiding the whole block.
            requireView().findViewById<View>(R.id.vLocationMap).setVisible(true)
            requireView().findViewById<View>(R.id.mapZeroState).setVisible(true)
        }
    }

    private fun sendLocationOrMapAnalyticsEvent() {
        if (viewModel.isGame) {
            EventDetailAnalytics.gameLocationOrMapClicked()
        } else {
            EventDetailAnalytics.eventLocationOrMapClicked()
        }
    }

    private fun bindViews(eventInfo: EventInfoAggregator) {
        // A scheduled event shows its time and time zone and hides the status badge; any other
        // status replaces the time with the badge.
        if (eventInfo.statusScheduled) {
            requireView().findViewById<TextView>(R.id.tvTime).setTextOrHide(eventInfo.eventTime)
            requireView().findViewById<TextView>(R.id.tvTimeZone).setTextOrHide(eventInfo.eventTZ)
            requireView().findViewById<View>(R.id.llEventStatus).setVisible(false)
        } else {
            setEventStatusBadge(eventInfo)
        }

        requireView().findViewById<TextView>(R.id.tvDate).setTextOrHide(eventInfo.eventDate)
        // The recurrence text is built from the event's time-zone-adjusted start time.
        requireView().findViewById<TextView>(R.id.tvRepeats)
            .setTextOrHide(eventInfo.getRecurRuleString(eventInfo.tzStartTime))
        requireView().findViewById<TextView>(R.id.tvArrivalTime).setTextOrHide(eventInfo.arrivalTime)
        requireView().findViewById<TextView>(R.id.tvEventTitle).setTextOrHide(eventInfo.eventTitle)
        requireView().findViewById<TextView>(R.id.tvTeam).setTextOrHide(viewModel.teamName())
        setLocationData(eventInfo)
        // The description title hides for null or blank text, while the uniform and notes titles
        // below test only for null.
        requireView().findViewById<TextView>(R.id.tvDescriptionTitle)?.setVisible(
            !eventInfo.description.isNullOrBlank()
        )
        // The URL transformation is set before the text, so links in the description and notes
        // open through urlTransformationMethod.
        requireView().findViewById<TextView>(R.id.tvDescription).transformationMethod = urlTransformationMethod
        requireView().findViewById<TextView>(R.id.tvDescription).setTextOrHide(eventInfo.description)
        requireView().findViewById<TextView>(R.id.tvUniform).setTextOrHide(eventInfo.uniform)
        requireView().findViewById<TextView>(R.id.tvUniformTitle).setVisible(eventInfo.uniform != null)
        requireView().findViewById<TextView>(R.id.tvTeamNotes).transformationMethod = urlTransformationMethod
        requireView().findViewById<TextView>(R.id.tvTeamNotes).setTextOrHide(eventInfo.notes)
        requireView().findViewById<TextView>(R.id.tvTeamNotesTitle).setVisible(eventInfo.notes != null)
        requireView().findViewById<TextView>(R.id.tvManagedByTitle).setTextOrHide(eventInfo.managedBy)
        SNLog.d(TAG, "Done binding views for details fragment")
    }

    private fun setEventStatusBadge(eventInfo: EventInfoAggregator) {
        requireView().findViewById<View>(R.id.tvTime).setVisible(false)
        requireView().findViewById<View>(R.id.tvTimeZone).setVisible(false)
        requireView().findViewById<View>(R.id.llEventStatus).setVisible(true)
        // The description text is set first; the badge icon colour is then chosen from the status
        // flags.
        requireView().findViewById<TextView>(R.id.tvEventStatus)?.setTextOrHide(eventInfo.statusDesc)
        // update the compound image based on the color
        requireView().findViewById<TextView>(R.id.tvEventStatus).apply {
            // Flags are checked in order, so if several are true the first one wins; for example,
            // in-progress takes the in_progress_event colour even if final is also set.
            val color = when {
                eventInfo.statusInProgress -> R.color.in_progress_event
                eventInfo.statusFinal -> R.color.final_event
                eventInfo.statusPostponed -> R.color.postponed_event
                eventInfo.statusCancelled -> R.color.canceled_event
                else -> 0
            }
            // compoundDrawables lists left, top, right and bottom, so index 0 tints the left icon;
            // the layout must give tvEventStatus a left drawable.
            compoundDrawables[0].setTint(
                ContextCompat.getColor(
                    requireContext(),
                    color
                )
            )
        }
    }

    private fun setLocationData(eventInfo: EventInfoAggregator) {
        // The TBD label and the location block are always shown in opposite states.
        requireView().findViewById<TextView>(R.id.tvLocationTBD).setVisible(!eventInfo.hasLocation)
        requireView().findViewById<ConstraintLayout>(R.id.clLocation).setVisible(eventInfo.hasLocation)
        if (eventInfo.hasLocation) {
            // Fields are written only when there is a location; without one, the hidden block
            // keeps whatever text it had before.
            requireView().findViewById<TextInputLayout>(R.id.tilEventLocation).editText?.setText(
                eventInfo.locationName
            )
            requireView().findViewById<TextView>(R.id.tvLocationDetails).setTextOrHide(eventInfo.locationDescription)
            requireView().findViewById<TextView>(R.id.tvLocationAddress).setTextOrHide(eventInfo.locationAddress)
        }
    }

    private fun addRsvp(rsvpItem: RsvpItem) {
        requireView().findViewById<RsvpListView>(R.id.rsvpContainer)?.addRsvpRow(rsvpItem)
    }

    private fun clearRsvps() {
        requireView().findViewById<RsvpListView>(R.id.rsvpContainer)?.removeAllRows()
    }

    private fun setupRsvpEventSubscriber() {
        requireView().findViewById<RsvpListView>(R.id.rsvpContainer)?.apply {
            // Each RSVP change from a row goes to the view model.
            setEventConsumer { event ->
                viewModel.rsvpChanged(event)
            }
            // Only menu-open and add-note clicks are logged, each as a game or event variant;
            // other analytics types are dropped.
            setGoogleAnalyticsConsumer { type ->
                when (type) {
                    RsvpAnalytics.Type.RSVP_MENU_OPEN -> {
                        if (viewModel.isGame) {
                            EventDetailAnalytics.gameRsvpOptionsClicked()
                        } else {
                            EventDetailAnalytics.eventRsvpOptionsClicked()
                        }
                    }
                    RsvpAnalytics.Type.ADD_NOTE -> {
                        if (viewModel.isGame) {
                            EventDetailAnalytics.gameAddNoteClicked()
                        } else {
                            EventDetailAnalytics.eventAddNoteClicked()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun showAd(adsEnabledData: AdsEnabledData) {
        val ctx = requireContext()
        // The ad view is created from the latest ads data first, then attached using the two ad
        // containers.
        adViewModel.createAdView(ctx, adsEnabledData)
        adViewModel.getAdView(
            requireView().findViewById<FrameLayout>(R.id.flAdContainer),
            requireView().findViewById<LinearLayout>(R.id.llAdContainer)
        )
    }

    /**
     * The ad screen names are visible for tests; the screen-name strings are assigned to
     * screenName in onViewCreated.
     */
    companion object {
        @VisibleForTesting
        const val EVENT_AD_SCREENNAME = "Event_Details"
        @VisibleForTesting
        const val GAME_AD_SCREENNAME = "Game_Details"
        private const val GAME_DETAIL_SCREEN_NAME = "Game Details Page"
        private const val EVENT_DETAIL_SCREEN_NAME = "Event Details Page"

        private val TAG = EventDetailTabFragment::class.java.simpleName
    }
}
