/*
 * Shows the RSVP list for an event or game, with filter tabs and an add-members action, all driven
 * by RsvpTabViewModel. onViewCreated gets the view model from the fragment arguments and picks the
 * screen name. It then registers the observers, wires the views and calls onReady. Invitation
 * results either show an empty-state panel or fill the list adapter, state updates show or hide
 * the add controls, and a popup request opens a player/staff menu whose choice goes back to the
 * view model. Changing the tab resets the adapter, sets the empty-state text and asks the view
 * model to filter.
 */
package com.brareno.android.app.team.events.rsvptab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareno.android.app.R
import com.brareno.android.app.team.events.rsvptab.RsvpTabContract.FilterType
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.utils.extensions.setVisible
import kotlinx.android.synthetic.main.fragment_event_rsvp.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RsvpTabFragment : BaseMVVMFragment<RsvpTabViewModel>() {

    companion object {
        private const val EVENT_RSVP_SCREEN_NAME = "Event RSVP Page"
        private const val GAME_RSVP_SCREEN_NAME = "Game RSVP Page"
    }

    private val listAdapter: RsvpDifferListAdapter = RsvpDifferListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_event_rsvp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment arguments are handed to the view model as its definition parameters
        viewModel = getViewModel(clazz = RsvpTabViewModel::class) { parametersOf(arguments) }
        // viewModel must be assigned before this line, since isGame is read from it.
        screenName = (
            if (viewModel.isGame()) {
                GAME_RSVP_SCREEN_NAME
            } else {
                EVENT_RSVP_SCREEN_NAME
            }
        )
        // All three calls read viewModel, so they must follow its assignment above.
        bindViewModel()
        setupViews()
        onReady(viewModel)
    }

    private fun setupViews() {
        // Only the three tab ids handled in sendTabClick have any effect; other checked ids are
        // ignored.
        sgFilter?.setOnCheckedChangeListener { _, checkedId -> sendTabClick(checkedId) }
        rvRsvpList?.layoutManager = LinearLayoutManager(activity)
        rvRsvpList?.adapter = listAdapter
        btnAddMembers?.setOnClickListener {
            viewModel.addTeamMembersPressed(it.context)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.invitationsLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                if (resource is ViewModelResource.ZeroState) {
                    // ZeroState only shows the panel and does not clear the list, so earlier rows
                    // stay in the adapter.
                    clNoPlayers?.apply { setVisible(true) }
                } else if (resource is ViewModelResource.Failure) {
                    // A failure leaves both the panel and the list as they were.
                    showError(resource.message)
                } else if (resource is ViewModelResource.Success) {
                    clNoPlayers?.apply { setVisible(false) }
                    listAdapter.submitList(resource.data)
                }
            }
        )
        // The add button and its label share the same flag, so they are always shown or hidden
        // together.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            btnAddMembers?.apply {
                setVisible(state.addButtonVisible)
            }
            tvAddMembers?.apply {
                setVisible(state.addButtonVisible)
            }
        })

        viewModel.showPopupMenuLiveData.observe(viewLifecycleOwner, Observer {
            // If the fragment has no activity, the popup request is dropped and no menu is shown.
            // The activity itself carries the app's theme, which the popup's rows need.
            val context: Context = activity ?: return@Observer
            val popupMenu = PopupMenu(context, btnAddMembers)
            popupMenu.inflate(R.menu.menu_add_roster)
            popupMenu.setOnMenuItemClickListener {
                // Any item id other than the two roster actions returns false, so the click is
                // reported as unhandled.
                val rosterType: String?  = when (it.itemId) {
                    R.id.action_add_player -> "player"
                    R.id.action_add_staff -> "staff"
                    else -> null
                }
                if (rosterType != null) {
                    viewModel.rosterPopupPressed(context, rosterType)
                    true
                } else {
                    false
                }
            }
            popupMenu.show()
        })
    }

    private fun sendTabClick(@IdRes checkedId: Int) {
        // For example, checking btnTabStaff pairs FilterType.STAFF with no_roster_filter_staff as
        // the empty-state text.
        val headers = when (checkedId) {
            R.id.btnTabAll -> FilterType.ALL to R.string.no_roster_filter_all
            R.id.btnTabPlayers -> FilterType.PLAYERS to R.string.no_roster_filter_players
            R.id.btnTabStaff -> FilterType.STAFF to R.string.no_roster_filter_staff
            else -> null
        }

        headers?.let { (filterType, resTodId) ->
            listAdapter.reset()
            tvNoMembers?.setText(resTodId)
            viewModel.filterTabPressed(filterType)
        }
    }

    /**
     * Only delegates to the superclass and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
