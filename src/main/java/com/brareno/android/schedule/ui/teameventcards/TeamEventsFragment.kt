/*
 * Hosts a RecyclerView of a team's event and game cards, set up only when a non-blank team id
 * arrives in the arguments that createFragment writes. onViewCreated first builds the adapter,
 * then gets the view model for the team id and observes it; the observers submit to that adapter,
 * so the order matters. Card actions come back through the ListItemActions methods, which forward
 * to the view model, record analytics or refresh one row. Event-detail requests from the view
 * model go to the hosting activity only when it handles them.
 */
package com.brareno.android.schedule.ui.teameventcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.schedule.R
import com.brareno.android.schedule.ScheduleUtils
import com.brareno.android.schedule.listitems.ListItemActions
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.schedule.ui.EventClicked
import com.brareno.android.schedule.ui.EventDetailHandler

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class TeamEventsFragment : BaseMVVMFragment<TeamEventsViewModel>(), ListItemActions, KoinComponent {

    lateinit var rvTeamEventCards: RecyclerView
    lateinit var teamEventsAdapter: TeamEventsAdapter
    /**
     * When this is null or blank, the list, adapter and view model stay unset. Reading those
     * lateinit fields would then throw, so every setup step checks this first.
     */
    var teamId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_team_event_cards, container, false)
        // A missing key gives the blank default, and missing arguments give null; both count as no
        // team.
        teamId = arguments?.getString(TEAM_ID_KEY, "")
        // Without a team id there is nothing to set up
        if (teamId.isNullOrBlank()) return view
        rvTeamEventCards = view.findViewById(R.id.rvTeamEventCards)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a team id onCreateView left the list unset, and there is nothing to set up here
        if (teamId.isNullOrBlank()) return
        setupViews()
        viewModel = getViewModel {
            parametersOf(teamId)
        }
        // This must run after setupViews, because the list observer calls submitList on
        // teamEventsAdapter.
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // The pair's second value is passed first to navigateToEvent. If the activity is not an
        // EventDetailHandler, the request is dropped.
        viewModel.launchEventDetailsLiveData.observe(viewLifecycleOwner) { (first, second) ->
            if (activity is EventDetailHandler) {
                (activity as EventDetailHandler).navigateToEvent(second, first)
            }
        }

        viewModel.setTeamEventsLiveData.observe(viewLifecycleOwner) {
            teamEventsAdapter.submitList(it)
        }
    }

    override fun userClickedRsvp(userRsvpEvent: UserRsvpEvent, eventId: String, teamId: String, action: ApiCompletable) {
        viewModel.rsvpResponseSetByUser(userRsvpEvent, eventId, teamId, action)
        // A prevRsvpStatus below 4 counts as a changed RSVP. For example, a previous status of 1
        // and a new status of 2 posts RSVP_Edit, while a previous status of 4 posts RSVP_No. The
        // teamId here is the card's parameter, which shadows the field.
        TeamEventsAnalyticsUtils(teamId, screenName).rsvpEvent(userRsvpEvent.rsvpStatus, userRsvpEvent.prevRsvpStatus.let { it < 4 })
    }

    override fun notifyItemChanged(position: Int) {
        // Redraws one row without submitting a new list.
        teamEventsAdapter.notifyItemChanged(position)
    }

    override fun showListItemError(error: Int) {
        // The error is a string resource id, resolved before it is shown.
        showError(getString(error))
    }

    override fun onEventClicked(eventClicked: EventClicked) {
        viewModel.eventCardClicked(eventClicked)
    }

    private fun setupViews() {
        rvTeamEventCards.isNestedScrollingEnabled = false
        teamEventsAdapter = TeamEventsAdapter(this)
        rvTeamEventCards.adapter = teamEventsAdapter

        // ScheduleUtils is set up only while a context is available.
        context?.run {
            ScheduleUtils.init(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TEAM_ID_KEY = "team_id"

        @JvmStatic
        fun createFragment(teamId: String): TeamEventsFragment {
            val bundle = Bundle().apply {
                putString(TEAM_ID_KEY, teamId)
            }
            return TeamEventsFragment().apply {
                arguments = bundle
            }
        }
    }
}
