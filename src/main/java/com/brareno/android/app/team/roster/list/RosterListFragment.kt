/*
 * Shows a team's roster as a list with a players/staff toggle, a sort sheet, an email dialog, an
 * empty-list state and a banner ad. onViewCreated reads teamId from the navigation arguments and
 * builds the view model keyed by it. It then binds observers, wires the views and runs the
 * one-time creation shortcut. This order matters because each of those later steps uses viewModel.
 * Taps go to the view model, and its LiveData streams drive the adapter, the zero state, the
 * dialogs and the sort sheet. The extraActionsDone flag is read and written by onViewCreated,
 * verifyExtraActions and onSaveInstanceState.
 */
package com.brareno.android.app.team.roster.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.google.android.material.snackbar.Snackbar
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.views.modalbottomsheet.BottomSheetAdapter
import com.brareno.android.views.modalbottomsheet.ModalBottomSheet
import com.brareno.android.views.zerostate.ZeroState

import info.hoang8f.android.segmented.SegmentedGroup

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RosterListFragment: BaseMVVMFragment<RosterListViewModel>(), OnRosterItemClickListener {

    /**
     * Created once per fragment instance with the fragment as click listener, so it outlives a
     * recreated view and is attached again in setupViews.
     */
    private val adapter = RosterListDifferAdapter(this)
    /**
     * Lazy, so the ad view model is resolved on first use in bindViewModel, with this screen's ad
     * name, its view cache and the banner size as parameters.
     */
    private val adViewModel: AdViewModel by lazy { getViewModel { parametersOf(AdViewModel.Params(AD_SCREEN_NAME, RosterListAdViewCache, AdSize.SMART_BANNER)) } }
    /**
     * Empty until onViewCreated copies it from the navigation arguments; sendScreenViewAnalytics
     * reports it.
     */
    private var teamId: String = ""
    /**
     * Kept on the fragment instance and in its saved state, so the creation shortcut from the
     * launching intent runs once.
     * onViewCreated repeats whenever the view is recreated, and the activity intent still carries
     * the same extras each time.
     */
    private var extraActionsDone = false

    override var screenName: String = GA_SCREEN_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The OR keeps a true already set on this instance when only the view was rebuilt, and
        // restores it from saved state after recreation; a null bundle or missing key counts as
        // false.
        extraActionsDone = extraActionsDone || savedInstanceState?.getBoolean(KEY_EXTRA_ACTIONS_DONE) == true
        floatingActionButton = toolbarNavManager.floatingActionButton
        setHasOptionsMenu(true)
        val args: RosterListFragmentArgs by navArgs()
        teamId = args.teamId
        // Must be assigned before bindViewModel, setupViews and verifyExtraActions, which all use
        // viewModel.
        viewModel = getViewModel { parametersOf(teamId) }
        bindViewModel()
        setupViews()
        verifyExtraActions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return toolbarNavManager.inflateContentView(inflater, R.layout.fragment_roster_list, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_EXTRA_ACTIONS_DONE, extraActionsDone)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for the player-detail request are handled, and the result intent may be
        // null.
        if (resultCode == Activity.RESULT_OK && requestCode == ROSTER_PLAYER_DETAIL_REQUEST_CODE) {
            data?.let {
                // The extra defaults to 0 when absent and 0 means no message, so a result without
                // it shows nothing; a result carrying a string resource id shows that string.
                getExtraMessageStringId(it).let { stringId ->
                    if (stringId != 0) {
                        showConfirm(getString(stringId))
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_roster, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.action_sort -> {
                viewModel.sortButtonPressed()
            }
        }
        // The sort item is handled here but still passed to super, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Loaded lists go to the adapter; the second callback gets an emptiness flag that either
        // shows the zero state with the view model's title and description ids or hides it.
        viewModel.listLiveData.observerViewModelResource({ adapter.submitList(it) }, { empty ->
            if (empty) {
                showZeroState(viewModel.getZeroStateTitleId(), viewModel.getZeroStateDescriptionId())
            } else {
                hideZeroState()
            }
        })

        // Each emission is split into the two persona ids and opens a new dialog under the
        // "EmailDialog" tag, which the lookup below relies on to find it again.
        viewModel.emailDialogLiveData.observe(viewLifecycleOwner, { (targetPersonaId, rosterPersonaId) ->
            RosterEmailDialog.newInstance(targetPersonaId, rosterPersonaId).apply {
                setChangeListener { email -> viewModel.emailUpdated(email) }
                setCancelListener { viewModel.emailUpdateCancel() }
            }.show(requireActivity().supportFragmentManager, "EmailDialog")
        })
        // A dialog recreated with the screen has lost its listeners, so they are set again.
        (requireActivity().supportFragmentManager.findFragmentByTag("EmailDialog") as? RosterEmailDialog)?.apply {
            setChangeListener { email -> viewModel.emailUpdated(email) }
            setCancelListener { viewModel.emailUpdateCancel() }
        }

        // Each emitted set of sort options opens the sort sheet.
        viewModel.sortLiveData.observe(viewLifecycleOwner, {
            showSortMenu(it)
        })

        // Each ad emission builds an ad view with the current context.
        adViewModel.adLiveData.observe(viewLifecycleOwner, {
            adViewModel.createAdView(requireContext(), it)
        })
    }

    /**
     * The zero state and the list are never visible together; this method and hideZeroState each
     * show one and hide the other.
     */
    private fun showZeroState(titleStringId: Int, descriptionStringId: Int) {
        requireView().findViewById<ZeroState>(R.id.zsRosterZeroState).apply {
            setTitleString(titleStringId)
            setDescriptionString(descriptionStringId)
            visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.rvRosterList).visibility = View.GONE
    }

    private fun hideZeroState() {
        requireView().findViewById<ZeroState>(R.id.zsRosterZeroState).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvRosterList).visibility = View.VISIBLE
    }

    /**
     * Runs before the toggle reaches the view model: scrolls the list to the top and resets the
     * adapter.
     */
    private fun clearRosterList() {
        requireView().findViewById<RecyclerView>(R.id.rvRosterList).smoothScrollToPosition(0)
        adapter.reset()
    }

    private fun showSortMenu(data: RosterListViewModel.SortOptions) {
        val bottomSheetDialog = ModalBottomSheet(data.resStringArray)
        // With no options, no sheet is shown; a short snackbar anchored on the segmented toggle
        // says so instead.
        if(data.optionsArray.isNotEmpty()) {
            bottomSheetDialog.setBottomSheetListener(object: BottomSheetAdapter.ViewHolder.BottomSheetClickListener{
                override fun onOptionClick(position: Int) {
                    // The sheet shows resStringArray, and the tapped position indexes
                    // optionsArray, so the two arrays are read as parallel.
                    viewModel.sortOrderSelected(data.optionsArray[position])
                    bottomSheetDialog.dismiss()
                }
            })
            bottomSheetDialog.show(requireActivity().supportFragmentManager, "BottomSheetDialog")
        } else {
            Snackbar.make(requireView().findViewById(R.id.sgPlayersStaff), "No options available", Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Every check change clears the list first; an id other than the two buttons only clears it.
     */
    private var playerStaffListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        clearRosterList()
        when (checkedId) {
            R.id.btnPlayers -> viewModel.playersTogglePressed()
            R.id.btnStaff -> viewModel.staffTogglePressed()
        }
    }

    override fun onItemClick(item: RosterData) {
        viewModel.rosterMemberClicked(item)
    }

    override fun onItemResendInviteClick(item: RosterData) {
        viewModel.resendRosterInvitedPressed(item)
    }

    override fun onItemEmailUpdateClick(item: RosterData) {
        viewModel.emailUpdatePressed(item)
    }

    private fun setupViews() {
        requireView().findViewById<SegmentedGroup>(R.id.sgPlayersStaff).setOnCheckedChangeListener(playerStaffListener)
        requireView().findViewById<RecyclerView>(R.id.rvRosterList).apply {
            adapter = this@RosterListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        }
    }

    /**
     * Returns 0 when the extra is missing, which onActivityResult treats as no message.
     */
    private fun getExtraMessageStringId(data: Intent): Int = data.getIntExtra(EXTRA_MESSAGE_STRING_ID, 0)

    override fun sendScreenViewAnalytics() {
        TeamAnalyticsUtils(teamId, screenName).createAndPostTeamScreenView(activity)
    }

    /**
     * Checks the launching intent once per instance or saved state; if both flags are set, the
     * player screen wins.
     */
    private fun verifyExtraActions() {
        if (!extraActionsDone) {
            requireActivity().intent.apply {
                val fromPlayerCreation = getBooleanExtra("go_to_player_creation_screen", false)
                val fromStaffCreation = getBooleanExtra("go_to_staff_creation_screen", false)
                if (fromPlayerCreation) viewModel.addPlayer() else if (fromStaffCreation) viewModel.addStaff()
            }
            // Set even when neither flag was present, so later view recreations never re-read the
            // same intent extras.
            extraActionsDone = true
        }
    }

    companion object {
        const val GA_SCREEN_NAME = "Roster List Page"
        private const val EXTRA_MESSAGE_STRING_ID = "extra_message_string_id"
        private const val ROSTER_PLAYER_DETAIL_REQUEST_CODE = 1
        private const val AD_SCREEN_NAME = "Roster_Page"
        private const val KEY_EXTRA_ACTIONS_DONE = "key_extra_actions_done"

        /**
         * Builds the navigation action to the roster create/edit screen in "create" mode; rosterId
         * is empty because no member exists yet.
         */
        fun rosterCreateAction(
                teamId: String,
                type: String,
                seasonId: Int
        ) = RosterListFragmentDirections.actionRosterListFragmentToRosterCrudFragment().apply {
            this.teamId = teamId
            this.memberType = type
            this.rosterId = ""
            this.seasonId = seasonId
            this.crudAction = "create"
        }
    }

}
