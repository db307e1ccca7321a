/*
 * Shows one team's page: a header, a list of team tools, an embedded events fragment, callout
 * cards, zero states, favorite and share menu items, an ad and several dialogs. onViewCreated
 * reads the team id, builds TeamViewModel with Koin parameters and then binds LiveData observers.
 * From then on, most screen changes come from those observers, and user taps are passed back to
 * the view model. Team page data goes through processTeamPageData, which can stop at a zero state
 * before the tools, events fragment and menu flags are set. The canFavorite and canShare flags are
 * changed only through setters that invalidate the options menu, so onCreateOptionsMenu rebuilds
 * the items from them.
 */
package com.brareno.android.app.team

import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewCache
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.ads.AdViewObserver
import com.brareno.android.app.ads.AdsEnabledData
import com.brareno.android.app.messaging.views.IndependentTeamNewStateCardView
import com.brareno.android.app.onboarding.dialog.NewFeatureDialogFragment
import com.brareno.android.app.team.base.ImageIntentData
import com.brareno.android.app.team.base.IntentViewModel
import com.brareno.android.app.team.base.getIntentActivity
import com.brareno.android.core.base.ImageHeaderMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.utils.ShareUtility
import com.brareno.android.schedule.ui.teameventcards.TeamEventsFragment
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.views.ViewUtils
import com.brareno.android.views.dialog.SNModalDialog
import com.brareno.android.views.modalbottomsheet.BottomSheetAdapter
import com.brareno.android.views.modalbottomsheet.ModalBottomSheet
import com.brareno.android.views.zerostate.ZeroState
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Extends the image-header base fragment. getLayoutRes, photoPressed, bindViewModel and
 * sendScreenViewAnalytics are overrides of that base class.
 */
class TeamFragment : ImageHeaderMVVMFragment<TeamViewModel>() {
    override fun getLayoutRes() = R.layout.fragment_team_content

    override var screenName = GA_SCREEN_NAME
    /**
     * Koin's sharedViewModel scopes this to the host activity. Its intentLiveData carries back the
     * image picked after photoPressed starts the media chooser.
     */
    private val intentViewModel: IntentViewModel by sharedViewModel()
    /**
     * The adapter is lazy, so requireContext and viewModel are first read in setupTeamTools. That
     * runs after viewModel has been assigned in onViewCreated.
     */
    private val teamDifferAdapter: TeamDifferAdapter by lazy {
        TeamDifferAdapter(requireContext(), viewModel)
    }
    private lateinit var teamId: String
    /**
     * Set only when teamInfo emits, in setTeamNameAndSeasonOrOrganization. shareTeamLink reads it,
     * so teamInfo must have emitted before a share completes.
     */
    private lateinit var teamName: String
    /**
     * These are taken from the favorite item's action view in onCreateOptionsMenu. Until that item
     * is shown they stay null, and setUpdatingFavorite then changes nothing.
     */
    private var favoritesProgress: ProgressBar? = null
    private var favoritesButton: LottieAnimationView? = null
    /**
     * Non-null after the first setupTeamCards call, so the events fragment is created and added
     * once per instance of this fragment.
     */
    private var teamCardsFragment: TeamEventsFragment? = null
    /**
     * Non-null after the first prompt and never reset in this class. Dismissing it does not clear
     * it, so the favorites prompt appears at most once per fragment instance.
     */
    private var favoritesDialog: SNModalDialog? = null
    private var arrivedFromMyTeams: Boolean = false
    private lateinit var teamAnalyticsUtils: TeamAnalyticsUtils
    private var canShare = false
    private var canFavorite = false
    /**
     * Keeps showAd from building a second ad view if adLiveData emits more than once.
     */
    private var adLoaded = false
    /**
     * The same cache is handed to AdViewModel in its params and read again in showAd, so the ad
     * view that the view model creates is the one attached here.
     */
    private val adViewCache = AdViewCache()

    /**
     * Koin builds the ad view model with this screen's ad name, the shared cache and a fluid ad
     * size.
     */
    private val adViewModel: AdViewModel by viewModel(parameters = {
        parametersOf(
            AdViewModel.Params(
                AD_SCREEN_NAME,
                adViewCache,
                AdSize.FLUID
            )
        )
    })

    /**
     * The order matters. Arguments and analytics come first. viewModel must be assigned before
     * bindViewModel, setupTeamTools (which creates the lazy adapter) and the callout listeners use
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // TEAM_ID must be a string argument; if it is missing, the !! throws a
        // NullPointerException.
        teamId = requireArguments().getString(TEAM_ID)!!
        arrivedFromMyTeams = requireArguments().getBoolean("arrived_from_my_teams", false)
        teamAnalyticsUtils = TeamAnalyticsUtils(teamId, screenName)
        setHeaderMedium()

        viewModel = getViewModel<TeamViewModel> {
            parametersOf(teamId, arrivedFromMyTeams)
        }

        bindViewModel()
        setupTeamTools()
        setupCalloutCallbacks()
        // The whole arguments bundle goes to the view model only after every observer is bound, so
        // any LiveData it posts while processing is observed.
        viewModel.processPushPacket(requireArguments())
    }

    override fun photoPressed() {
        // If getIntentActivity returns null, nothing happens. A chosen image comes back through
        // intentLiveData in bindViewModel.
        getIntentActivity()?.launchMediaChooser()
    }

    /**
     * Set when the roster or schedule CTA is pressed, whichever sheet option is picked, if any.
     * The next onResume clears it and asks the view model to check the schedule and roster again,
     * once.
     */
    private var onResumeAfterCTAPressed: Boolean = false
    override fun onResume() {
        super.onResume()
        if (onResumeAfterCTAPressed) {
            onResumeAfterCTAPressed = false
            viewModel.verifyUpdatesForScheduleAndRoster()
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu from the visibility setters. Items are only
     * made visible here, based on canFavorite and canShare.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_team, menu)
        val favItem = menu.findItem(R.id.action_teams)
        val shareItem = menu.findItem(R.id.action_share)
        if (canFavorite) {
            //Show favorite button
            favItem.isVisible = true
            val actionLayout = favItem.actionView as FrameLayout
            favoritesProgress = actionLayout.findViewById(R.id.pb_favorite_spinner)
            favoritesButton = actionLayout.findViewById(R.id.lav_favorite_icon)
            // Taps on the custom favorite view go through onOptionsItemSelected with favItem. They
            // take the same path as a normal menu tap to onStarUnStar.
            favoritesButton?.let { favButton -> favButton.setOnClickListener { onOptionsItemSelected(favItem) } }
            ViewUtils.colorProgressBar(favoritesProgress, ContextCompat.getColor(requireContext(), R.color.colorAccent))
            // The action views are new after each rebuild. displayFavorite sets the star from the
            // last Success value so it does not fall back to its default frame.
            displayFavorite()
        }
        if (canShare) {
            shareItem.isVisible = true
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for the two team items to mark them handled. Any other item is left to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_teams -> {
                viewModel.onStarUnStar()
                true
            }
            R.id.action_share -> {
                viewModel.shareTeamClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupTeamTools() {
        val teamToolsRecyclerView = view?.findViewById<RecyclerView>(R.id.rvTeamTools)
        teamToolsRecyclerView?.apply {
            adapter = teamDifferAdapter
        }
    }

    /**
     * Creates the events fragment only once. It is placed in rlTeamEvents through the activity's
     * fragment manager. commitAllowingStateLoss avoids the IllegalStateException a plain commit
     * throws after the state has been saved.
     */
    private fun setupTeamCards(teamId: String) {
        if (teamCardsFragment == null) {
            teamCardsFragment = TeamEventsFragment.createFragment(teamId)
            activity?.run {
                supportFragmentManager?.beginTransaction()?.apply {
                    replace(R.id.rlTeamEvents, teamCardsFragment!!)?.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The disabled and private callout dialogs have one button and no tag, so their listener takes
     * the non-fan branches. The roster and schedule CTA cards open option bottom sheets instead.
     */
    private fun setupCalloutCallbacks() {
        view?.findViewById<CardView>(R.id.cvFan)?.apply {
            setOnClickListener { viewModel.privateFanCalloutClicked() }
        }
        view?.findViewById<CardView>(R.id.cvDisabledTeamCallout)?.apply {
            setOnClickListener {
                showTeamStatusDialog(
                    R.layout.layout_disabled_team_dialog,
                    R.drawable.disabled_modal_icon,
                    R.string.team_dialog_button1_text,
                    null,
                    null
                )
            }
        }
        view?.findViewById<CardView>(R.id.cvPrivateTeamCallout)?.apply {
            setOnClickListener {
                showTeamStatusDialog(
                    R.layout.layout_private_team_dialog,
                    R.drawable.private_modal_icon,
                    R.string.team_dialog_button1_text,
                    null,
                    null
                )
            }
        }

        view?.findViewById<IndependentTeamNewStateCardView>(R.id.ctaRoster)?.apply {
            setButtonListener {
                onResumeAfterCTAPressed = true
                viewModel.logCtaRosterPressed()
                // Options come from the string array by position. Position 0 calls
                // goToRosterScreen(true, false) and position 1 calls goToRosterScreen(false,
                // true). Any other position only dismisses the sheet.
                val modalBottomSheet = ModalBottomSheet(R.array.roster_cta_options)
                modalBottomSheet.setBottomSheetListener(object :
                    BottomSheetAdapter.ViewHolder.BottomSheetClickListener {
                    override fun onOptionClick(position: Int) {
                        when (position) {
                            0 -> viewModel.goToRosterScreen(true, false)
                            1 -> viewModel.goToRosterScreen(false, true)
                        }
                        modalBottomSheet.dismiss()
                    }
                })
                modalBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "BottomSheetRoster"
                )
            }
        }

        view?.findViewById<IndependentTeamNewStateCardView>(R.id.ctaSchedule)?.apply {
            setButtonListener {
                onResumeAfterCTAPressed = true
                viewModel.logCtaSchedulePressed()
                // Works like the roster sheet. Positions 0 and 1 call goToScheduleScreen with the
                // flag pair swapped, and any other position only dismisses.
                val modalBottomSheet = ModalBottomSheet(R.array.roster_schedule_options)
                modalBottomSheet.setBottomSheetListener(object :
                    BottomSheetAdapter.ViewHolder.BottomSheetClickListener {
                    override fun onOptionClick(position: Int) {
                        when (position) {
                            0 -> viewModel.goToScheduleScreen(true, false)
                            1 -> viewModel.goToScheduleScreen(false, true)
                        }
                        modalBottomSheet.dismiss()
                    }
                })
                modalBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "BottomSheetSchedule"
                )
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so callbacks only arrive while the view exists. That
     * is why requireView is used inside them.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.teamInfo.observe(viewLifecycleOwner) { teamInfo ->
            setTeamNameAndSeasonOrOrganization(
                teamInfo.teamName,
                teamInfo.teamSubseason
            )
            // A null logo URL is passed on as an empty string. Each teamInfo emission also
            // re-applies the FAB setup.
            setHeaderImage(teamInfo.teamLogoUrl ?: "", teamInfo.teamColor, teamInfo.teamSportKey)
            setupIndependentTeamFab()
        }
        // These are two separate checks. Failure shows an error and Success processes the data.
        // Then Loading shows the progress indicator, and any other state hides it. A Success
        // therefore hides the indicator both in processTeamPageData and here.
        viewModel.teamPageDataLiveData.observe(viewLifecycleOwner) { viewModelResource ->
            if (viewModelResource is ViewModelResource.Failure) {
                showError(viewModelResource.message, viewModelResource.exitMsecs)
            } else if (viewModelResource is ViewModelResource.Success) {
                processTeamPageData(viewModelResource.data)
            }
            if (viewModelResource is ViewModelResource.Loading) {
                showProgressIndicator(viewModelResource.message)
            } else {
                hideProgressIndicator()
            }
        }

        adViewModel.adLiveData.observe(viewLifecycleOwner) {
            showAd(it)
        }

        viewModel.shareTeamLiveEvent.observe(viewLifecycleOwner) {
            // The event carries a DynamicLink builder, which showDynamicLink turns into a link to
            // share.
            showDynamicLink(it)
        }

        viewModel.updatingFavoriteLiveEvent.observe(viewLifecycleOwner) {
            setUpdatingFavorite(it.updating, it.favorite, it.animate)
        }

        viewModel.showUnfavoriteConfirmationSingleEvent.observe(viewLifecycleOwner) {
            showUnFavoriteConfirmation(it.first, it.second)
        }

        viewModel.showDialogLiveEvent.observe(viewLifecycleOwner) {
            // 1 opens the fan dialog and 2 opens the roster guardians onboarding. Any other value
            // is ignored.
            when (it) {
                1 -> showFanCTADialog()
                2 -> showRosterGuardiansOnboarding()
            }
        }

        viewModel.showRosterCTALiveEvent.observe(viewLifecycleOwner) {
            val v = requireView().findViewById<IndependentTeamNewStateCardView>(R.id.ctaRoster)
            v.setVisible(it)
        }

        viewModel.showScheduleCTALiveEvent.observe(viewLifecycleOwner) {
            val v = requireView().findViewById<IndependentTeamNewStateCardView>(R.id.ctaSchedule)
            v.setVisible(it)
        }

        viewModel.showNewTeamBannerLiveEvent.observe(viewLifecycleOwner) {
            view?.findViewById<CardView>(R.id.cvNewTeamBanner)
                ?.run { setVisible(it) }
        }

        intentViewModel.intentLiveData.observe(viewLifecycleOwner) {
            if (it is ImageIntentData) {
                // The header shows the local image URI right away, without waiting for the upload
                // started on the line before.
                viewModel.uploadTeamImage(it.uri)
                setHeaderImage(it.uri.toString())
            }
        }
    }

    /**
     * If handleAccessExceptions shows a zero state, this returns early. In that case the events
     * fragment, tool list, favorites prompt, star and share flags are left as they were.
     */
    private fun processTeamPageData(teamPageData: TeamViewModelData.TeamPageData) {
        hideProgressIndicator()
        if (handleAccessExceptions(teamPageData)) {
            return
        }
        setupTeamCards(teamId)
        teamPageData.menuItems?.run { setTeamToolList(this) }
        if (teamPageData.showFavoritesDialog) {
            showFavoritesDialog(teamPageData.teamName)
        }
        setFavoriteStarVisibility(teamPageData.favoriteStarVisibility)
        setUpdatingFavorite(false, teamPageData.starFavorited, false)
        setShareButtonVisibility(teamPageData.shareButtonVisibility)
    }

    /**
     * Callouts are only ever made visible, and several can show together. Zero states are checked
     * in a fixed order: general, disabled, private, then not in season. The first one that is set
     * is shown and returns true. For example, showFanCallout plus showPrivateTeamZeroState shows
     * the fan group and the private zero state, then returns true.
     */
    private fun handleAccessExceptions(
        teamPageData: TeamViewModelData.TeamPageData
    ): Boolean {
        if (teamPageData.showFanCallout) {
            showFanCallout()
        }
        if (teamPageData.showPrivateTeamCallout) {
            showPrivateTeamCallout()
        }
        if (teamPageData.showDisabledTeamCallout) {
            showDisabledTeamCallout()
        }
        if (teamPageData.showZeroState) {
            showZeroState()
            return true
        }
        if (teamPageData.showDisabledTeamZeroState) {
            showDisabledTeamZeroState()
            return true
        }
        if (teamPageData.showPrivateTeamZeroState) {
            showPrivateTeamZeroState()
            return true
        }

        if (teamPageData.showNotInSeasonZeroState) {
            showNotInSeasonZeroState()
            return true
        }
        return false
    }

    private fun setTeamToolList(list: List<TeamViewModelData.TeamToolData>) {
        // An empty list changes nothing, so the team container stays as it was. A non-empty list
        // shows the container and hides all three zero states.
        if (list.isNotEmpty()) {
            teamDifferAdapter.submitList(list)
            setZeroStatesVisibility(false, false, false, true)
        }
    }

    private fun showZeroState() {
        // This shows the same disabled-team view as showDisabledTeamZeroState.
        setZeroStatesVisibility(false, true, false, false)
    }

    private fun showPrivateTeamZeroState() {
        // The CTA listener is attached again each time. Its action matches the fan dialog's first
        // button.
        view?.findViewById<ZeroState>(R.id.zsPrivateTeam)
            ?.run { setCTAListener { viewModel.onPrivateTeamCTA() } }
        setZeroStatesVisibility(true, false, false, false)
    }

    private fun showNotInSeasonZeroState() {
        setZeroStatesVisibility(false, false, true, false)
    }

    private fun showDisabledTeamZeroState() {
        setZeroStatesVisibility(false, true, false, false)
    }

    /**
     * Every call in this class passes exactly one true, so one of the four views ends up visible
     * and the rest are hidden.
     */
    private fun setZeroStatesVisibility(
        privateZS: Boolean,
        disabledZS: Boolean,
        inSeasonZS: Boolean,
        teamContainer: Boolean
    ) {
        view?.findViewById<ZeroState>(R.id.zsPrivateTeam)?.run { setVisible(privateZS) }
        view?.findViewById<ZeroState>(R.id.zsDisabledTeam)?.run { setVisible(disabledZS) }
        view?.findViewById<ZeroState>(R.id.zsNotInSeason)?.run { setVisible(inSeasonZS) }
        view?.findViewById<NestedScrollView>(R.id.nsvTeamContainer)?.run { setVisible(teamContainer) }
    }

    private fun setTeamNameAndSeasonOrOrganization(
        teamName: String,
        seasonOrOrganizationName: String
    ) {
        this.teamName = teamName
        headerTitle = teamName
        headerSubTitle = seasonOrOrganizationName
    }

    /**
     * While updating, the spinner is shown and the star is hidden. With animate, the animation
     * plays from its current progress. Without it, the star jumps to the end frame for favorite or
     * the start frame otherwise; for example, (false, true, false) shows the star fully on.
     */
    private fun setUpdatingFavorite(updating: Boolean, favorite: Boolean, animate: Boolean) {
        favoritesProgress?.run { setVisible(updating) }
        favoritesButton?.run { setVisible(!updating) }
        if (animate) {
            favoritesButton?.playAnimation()
        } else {
            favoritesButton?.progress = if (favorite) 1f else 0f
        }
    }

    private fun showFavoritesDialog(teamName: String) {
        // Ensures the prompt is built and shown at most once.
        if (favoritesDialog != null) {
            return
        }
        favoritesDialog = SNModalDialog.newInstance(
            R.layout.layout_favorites_dialog,
            R.drawable.ic_star_graphic,
            getString(R.string.favorite_dialog_yes),
            getString(R.string.favorite_dialog_no)
        )
        favoritesDialog?.setActionListener(object : SNModalDialog.SNModalDialogListener {
            override fun onAction1() {
                SNLog.v(
                    TeamActivity.TAG,
                    "onClick yes button"
                )
                hideFavoritesDialog()
                // The dialog is dismissed before the favorite toggle. The toggle goes through the
                // same onStarUnStar path as the menu item.
                viewModel.onStarUnStar()
            }

            override fun onAction2() {
                SNLog.v(
                    TeamActivity.TAG,
                    "onClick close button"
                )
                hideFavoritesDialog()
            }

            override fun onClose() {
                SNLog.v(
                    TeamActivity.TAG,
                    "onClick close button"
                )
                hideFavoritesDialog()
            }

            override fun onInflated(parent: View?) {
                val title = parent?.findViewById<TextView>(R.id.tvTitle)
                // The team name is put into the title format string once the dialog layout is
                // inflated.
                title?.run { text = String.format(getString(R.string.favorite_dialog_title), teamName) }
            }

            private fun hideFavoritesDialog() {
                favoritesDialog?.dismiss()
            }
        })
        favoritesDialog?.show(activity?.supportFragmentManager)
    }

    private fun showFanCTADialog() {
        // FAN_MODAL_TAG makes showTeamStatusDialog wire the fan actions to the buttons and close.
        showTeamStatusDialog(
            R.layout.layout_fan_dialog,
            R.drawable.fan_graphic,
            R.string.private_team_cta,
            R.string.fan_modal_continue_fan,
            FAN_MODAL_TAG
        )
    }

    private fun setFavoriteStarVisibility(visible: Boolean) {
        //Only redraw menu/action items if there's something to change
        if (canFavorite == visible) {
            return
        }
        // The flag is stored before invalidating, because the rebuilt menu reads it in
        // onCreateOptionsMenu.
        canFavorite = visible
        activity?.invalidateOptionsMenu()
    }

    private fun setShareButtonVisibility(visible: Boolean) {
        //Only redraw menu/action items if there's something to change
        if (canShare == visible) {
            return
        }
        canShare = visible
        activity?.invalidateOptionsMenu()
    }

    private fun showAd(enabledData: AdsEnabledData) {
        // Later emissions are ignored once an ad view has been requested. The cache then receives
        // an observer that wraps the ad frame and its card.
        if (!adLoaded) {
            adViewModel.createAdView(requireContext(), enabledData)
            adViewCache.getAdView(
                AdViewObserver(requireView().findViewById(R.id.flAdContainer),
                    requireView().findViewById(R.id.cardAdContainer))
            )
            adLoaded = true
        }
    }

    /**
     * button2Text may be null, in which case the second label is null. A null tag becomes an empty
     * string, so only calls passing FAN_MODAL_TAG get the fan behaviour.
     */
    private fun showTeamStatusDialog(
        @LayoutRes layout: Int,
        @DrawableRes graphic: Int,
        @StringRes button1Text: Int,
        @StringRes button2Text: Int?,
        tag: String?
    ) {
        val dialog: SNModalDialog = SNModalDialog.newInstance(
            layout,
            graphic,
            getString(button1Text),
            button2Text?.let { getString(it) }
        )
        dialog.internalTag = tag ?: ""
        // Computed once, before the listener is built; every callback below branches on it.
        val isFanModal = dialog.internalTag?.equals(FAN_MODAL_TAG) == true
        dialog.setActionListener(object : SNModalDialog.SNModalDialogListener {
            override fun onAction1() {
                // The fan dialog's first button asks the view model for the private-team action.
                // Other dialogs only log and close.
                if (isFanModal) {
                    viewModel.onPrivateTeamCTA()
                    SNLog.v(
                        TeamActivity.TAG,
                        "onClick request access button"
                    )
                } else {
                    SNLog.v(
                        TeamActivity.TAG,
                        "onClick got it button"
                    )
                }
                hideDialog()
            }

            override fun onAction2() {
                if (isFanModal) {
                    viewModel.onContinueAsFanClicked()
                }
                hideDialog()
            }

            override fun onClose() {
                if (isFanModal) {
                    viewModel.onFanPromptClosed()
                }
                SNLog.v(
                    TeamActivity.TAG,
                    "onClick close button"
                )
                hideDialog()
            }

            private fun hideDialog() {
                dialog.dismiss()
            }

            override fun onInflated(parent: View?) {}
        })
        dialog.show(activity?.supportFragmentManager)
    }

    private fun displayFavorite() {
        // Reads the current LiveData value directly rather than observing it. A null or
        // non-Success value leaves the star untouched.
        val resource = viewModel.teamPageDataLiveData.value
        if (resource != null && resource is ViewModelResource.Success) {
            setUpdatingFavorite(false, resource.data.starFavorited, false)
        }
    }

    private fun showFanCallout() {
        view?.findViewById<Group>(R.id.clGroupViewAsFan)?.run { visibility = View.VISIBLE }
    }

    private fun showPrivateTeamCallout() {
        view?.findViewById<CardView>(R.id.cvPrivateTeamCallout)?.run { visibility = View.VISIBLE }
    }

    private fun showDisabledTeamCallout() {
        view?.findViewById<CardView>(R.id.cvDisabledTeamCallout)?.run { visibility = View.VISIBLE }
    }

    /**
     * Remove calls unFavoriteConfirmed. Cancel has no listener, so it just closes the dialog
     * without telling the view model.
     */
    private fun showUnFavoriteConfirmation(title: String, message: String) =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.remove) { _, _ -> viewModel.unFavoriteConfirmed() }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()

    /**
     * Stops a second onboarding dialog from stacking. The flag is reset only by the dismiss
     * callback. If there is no activity, nothing is shown and the flag stays false.
     */
    private var showingRosterContactGuardianModal = false
    private fun showRosterGuardiansOnboarding() {
        if (showingRosterContactGuardianModal) {
            return
        }
        val manager: FragmentManager? = activity?.supportFragmentManager
        if (manager != null) {
            showingRosterContactGuardianModal = true
            val action1Title =
                getString(R.string.roster_guardians_onboarding_button1_title)
            val action2Title =
                getString(R.string.roster_guardians_onboarding_button2_title)
            val dialog =
                NewFeatureDialogFragment.newInstance(
                    "RosterGuardianContactOnboarding",
                    R.layout.layout_new_feature_roster_guardians_contact,
                    action1Title,
                    action2Title
                )
            dialog.action1Subscriber = Consumer {
                teamAnalyticsUtils.rosterContactModalGotIt()
            }
            dialog.action2Subscriber = Consumer {
                // Opens account settings through the view model, then logs the manage-account
                // analytics event.
                viewModel.goToAccountSettingsPressed()
                teamAnalyticsUtils.rosterContactModalManageAccount()
            }
            dialog.dismissSubscriber = Consumer {
                showingRosterContactGuardianModal = false
                teamAnalyticsUtils.rosterContactModalX()
            }
            dialog.show(manager, "new_feature_guardians")
        }
    }

    private fun showDynamicLink(builder: DynamicLink.Builder) {
        // Tries to build a short link first. If the result or its link is null, or the task fails,
        // shortLinkError shares the long link instead. The listeners are bound to the activity, so
        // the Tasks API drops them when that activity stops.
        builder.buildShortDynamicLink()
            .addOnSuccessListener(
                requireActivity(),
                object : OnSuccessListener<ShortDynamicLink> {
                    override fun onSuccess(shortDynamicLink: ShortDynamicLink?) {
                        if (shortDynamicLink != null && shortDynamicLink.shortLink != null) {
                            SNLog.v(this, "Short Dynamic link: " + shortDynamicLink.shortLink)
                            shareTeamLink(shortDynamicLink.shortLink.toString())
                        } else {
                            shortLinkError("unable to create short dynamic link from long link", builder)
                        }
                    }
                }
            )
            .addOnFailureListener(
                requireActivity()
            ) { shortLinkError("error getting firebase short link", builder) }
    }

    /**
     * Logs the failure and falls back to the long dynamic link from the same builder. A share
     * sheet still opens even when shortening fails.
     */
    private fun shortLinkError(error: String, linkBuilder: DynamicLink.Builder) {
        SNLog.e(this, error)
        shareTeamLink(linkBuilder.buildDynamicLink().uri.toString())
    }

    private fun shareTeamLink(url: String) {
        val resources: Resources = requireContext().resources
        // Both the subject and the body format in teamName, and the body also formats in the URL.
        val subject = resources.getString(R.string.share_team_subject, teamName)
        val content = resources.getString(R.string.share_team_content, teamName, url)
        ShareUtility.shareText(requireContext(), subject, content)
    }

    /**
     * Runs on each teamInfo emission. The FAB and the header photo option both follow
     * isIndependentTeamAdmin. Only admins get the scroll listener: the FAB hides while scrolling
     * down and shows otherwise, so scrollY 300 from 250 hides it, and 200 from 250 shows it.
     */
    private fun setupIndependentTeamFab() {
        val fab: FloatingActionButton = requireView().findViewById(R.id.fab_edit_team)
        fab.setVisible(viewModel.isIndependentTeamAdmin())
        takePhotoVisible = viewModel.isIndependentTeamAdmin()
        fab.setOnClickListener { viewModel.goToEditScreen() }
        if (viewModel.isIndependentTeamAdmin()) view?.findViewById<NestedScrollView>(R.id.nsvTeamContainer)
            ?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                if (scrollY > oldScrollY) {
                    fab.hide()
                } else {
                    fab.show()
                }
            })
    }

    override fun sendScreenViewAnalytics() {
        // Posts the screen view with the activity through the analytics helper built from teamId
        // and screenName.
        teamAnalyticsUtils.createAndPostTeamScreenView(activity)
    }

    companion object {
        val TAG: String = TeamFragment::class.java.simpleName
        /**
         * TEAM_ID is the argument key read in onViewCreated. FAN_MODAL_TAG marks the fan dialog.
         * AD_SCREEN_NAME is passed only to the ad view model.
         */
        const val TEAM_ID = "team_id"
        const val GA_SCREEN_NAME = "Team Page"
        private const val FAN_MODAL_TAG = "fan.modal.dialog"
        private const val AD_SCREEN_NAME = "Team_Page"
    }
}
