/*
 * Shows the user's favourite teams list by wiring a view model's live data to a recycler adapter,
 * a zero-state view, an add-team text, an unfavourite confirmation dialog and an ad view.
 * onViewCreated has to run setupViews before bindViewModel, because the observers submit to the
 * adapter that setupViews creates. The independent-teams flag is read once at construction. It
 * picks the zero-state button text and, together with the scroll view's visibility, whether the
 * view model shows or hides its independent-teams button. A search tooltip appears while its
 * onboarding key is not dismissed, and onDestroyView hides it.
 */
package com.brareno.android.app.myteams

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.utils.teams.setHelpLink
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.utils.extensions.getVisible
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.zerostate.ZeroState

import it.sephiroth.android.library.tooltip.Tooltip

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyTeamsFragment : BaseMVVMFragment<MyTeamsViewModel>() {

    override var screenName: String = "TeamsList"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_teams_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // The view model is assigned before setupViews because the adapter and the zero-state
        // listener capture it.
        viewModel = getViewModel()
        setupViews()
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // The first callback gets the list data. The second gets a flag that, when true, hides the
        // scroll view, shows the zero state and help text, and hides the independent-teams button.
        viewModel.teamsLiveData.observerViewModelResource({
            myTeamsAdapter.submitList(it)
            if (indepTeamsEnabled)
                viewModel.displayIndepTeamsButton()
        }, {
            (view?.findViewById(R.id.nsvTeams) as NestedScrollView?)?.setVisible(!it)
            showZeroState(it)
            if (indepTeamsEnabled && it)
                viewModel.hideIndepTeamsButton()
        })

        viewModel.showUnfavoriteLiveData.observe(viewLifecycleOwner, {
            showUnfavoriteDialog(it.data, it.message)
        })

        viewModel.addTeamLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(R.id.tvAddTeam).setVisible(it)
            // The click listener is only attached when the text is visible, and it is set again on
            // each true emission.
            if (it) requireView().findViewById<TextView>(R.id.tvAddTeam).setOnClickListener {
                viewModel.addTeamClicked()
            }
        })

        // Each ad emission builds a new ad view through the ad view model using the current
        // context.
        adViewModel.adLiveData.observe(viewLifecycleOwner) {
            val context = requireContext()

            adViewModel.createAdView(context, it)
        }

    }

    override fun onResume() {
        super.onResume()
        // Resuming re-syncs the independent-teams button with the list's visibility, so the button
        // shows only when the flag is on and the scroll view is visible.
        if (indepTeamsEnabled && (requireView().findViewById(R.id.nsvTeams) as NestedScrollView).getVisible()) {
            viewModel.displayIndepTeamsButton()
        } else {
            viewModel.hideIndepTeamsButton()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_favorites, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Onboarding is only marked dismissed if the tooltip was actually shown in this view.
            // Pressing search before it appears leaves the tooltip pending for later.
            if (showingTooltip) {
                configurationManager.setOnboardingDismissed(ONBOARDING_SCREEN_NAME, true)
            }
            viewModel.searchIconPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViews() {
        myTeamsAdapter = MyTeamsAdapter(viewModel)
        // Swipe and drag handling goes onto the same recycler view, and the callback acts on the
        // adapter.
        ItemTouchHelper(SimpleItemTouchHelperCallback(requireActivity(), myTeamsAdapter)).attachToRecyclerView(requireView().findViewById(R.id.rvTeams))
        (view?.findViewById(R.id.rvTeams) as RecyclerView?)?.adapter = myTeamsAdapter
        // The flag chooses the CTA text and is also passed to the click handler so the view model
        // can pick the matching action.
        requireView().findViewById<ZeroState>(R.id.zsTeamsListZeroState).setCTAText(if (indepTeamsEnabled) R.string.add_team_cta else R.string.find_team_cta)
        requireView().findViewById<ZeroState>(R.id.zsTeamsListZeroState).setCTAListener {
            viewModel.zeroStateCtaClicked(indepTeamsEnabled)
        }
        if (!configurationManager.isOnboardingDismissed(ONBOARDING_SCREEN_NAME)) {
            setupTooltip()
        }
        setupHelpLinks()
    }

    private fun showZeroState(show: Boolean) {
        view?.findViewById<ZeroState>(R.id.zsTeamsListZeroState)?.setVisible(show)
        (view?.findViewById(R.id.tvMoreInfoInHelpArticle) as TextView?)?.setVisible(show)
    }

    private fun showUnfavoriteDialog(myTeamDisplayData: MyTeamDisplayData, msg: String) {
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.remove_team)
                .setMessage(msg)
                .setPositiveButton(R.string.remove) { _, _ ->
                    viewModel.unfavoriteConfirmed(myTeamDisplayData)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    viewModel.unfavoriteCancelled()
                }
                .create()
                .show()
    }

    private fun setupHelpLinks() {
        requireView().findViewById<TextView>(R.id.tvMoreInfoInHelpArticle).setHelpLink(viewModel.userHelpUrl)
        (view?.findViewById<View>(R.id.tvTeamsListMoreInfoInHelpArticle) as? TextView)?.setHelpLink(viewModel.userHelpUrl)

    }

    private val configurationManager: ConfigurationManager by inject()

    private fun setupTooltip() {
        // The tooltip waits for a global layout pass so that the search menu item view exists and
        // has a window position.
        activity?.window?.decorView?.viewTreeObserver?.let { viewTreeObserver ->
            viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // If the search action view is not laid out yet, nothing happens and the
                    // listener stays registered for the next pass.
                    activity?.findViewById<View>(R.id.action_search)?.let{ v ->
                        val position = IntArray(2)
                        v.getLocationInWindow(position)
                        val builder = Tooltip.make(
                                requireActivity(),
                                Tooltip.Builder(101)
                                        .anchor(Point(position[0] + v.width / 2, position[1] + v.height / 2), Tooltip.Gravity.BOTTOM)
                                        .text(resources, R.string.search_tooltip)
                                        .withStyleId(R.style.ToolTipCustom)
                                        .build()
                        )
                        builder.setTextColor(Color.WHITE)
                        builder.show()
                        tooltip = builder
                        // onOptionsItemSelected reads this flag to decide whether pressing search
                        // dismisses the onboarding.
                        showingTooltip = true

                        // The listener is removed after the first show so the tooltip is not
                        // rebuilt on every later layout pass.
                        try {
                            // The observer taken at setup is replaced once the window is attached.
                            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } catch (ex: Exception) {
                            // the observer may no longer be alive
                        }
                    }
                }
            })
        }
    }

    /**
     * This is resolved from the Koin root scope when the fragment is constructed, and it stays
     * fixed for the fragment's lifetime.
     */
    private val indepTeamsEnabled: Boolean = getKoin().rootScope.get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.INDEPENDENT_TEAMS)
    private lateinit var myTeamsAdapter: MyTeamsAdapter
    private var showingTooltip: Boolean = false
    private var tooltip: Tooltip.TooltipView? = null

    companion object {
        const val AD_SCREEN_NAME = "Teams_List"
        private const val ONBOARDING_SCREEN_NAME = "FavoritesScreen"
    }

    /**
     * The ad view model is created with this screen's ad name, the shared ad view cache and a
     * fluid ad size.
     */
    private val adViewModel: AdViewModel by viewModel {
        parametersOf(
                AdViewModel.Params(
                        AD_SCREEN_NAME,
                        MyTeamsAdViewCache,
                        AdSize.FLUID
                )
        )
    }

    /**
     * The tooltip is hidden and its state reset so that a recreated view starts without a stale
     * tooltip reference.
     */
    override fun onDestroyView() {
        tooltip?.hide()
        tooltip = null
        showingTooltip = false
        super.onDestroyView()
    }
}
