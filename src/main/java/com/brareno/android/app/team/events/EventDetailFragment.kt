/*
 * Shows an event or game as tabs in a ViewPager, driven by LiveData from EventDetailViewModel.
 * After the view exists, the view model is built from the fragment arguments and its observers are
 * bound. Tab results create the pager adapter or rebuild it, menu state is stored in flags that
 * the options menu reads when it is prepared, changed event data is merged back into the
 * arguments, and share requests open a text share. Each rebuild swaps the page listener, and the
 * activity's tab layout is linked to the pager only when there is more than one tab.
 */
package com.brareno.android.app.team.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.brareno.android.app.R
import com.brareno.android.app.team.base.BaseTeamContract
import com.brareno.android.app.team.events.details.EventDetailAnalytics
import com.brareno.android.app.team.events.gamescore.GameQuickScoreActivity
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.core.utils.ShareUtility
import androidx.core.view.isVisible
import com.brareno.android.utils.logging.SNLog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class EventDetailFragment : BaseMVVMFragment<EventDetailViewModel>() {

    companion object {
        private val TAG: String = EventDetailFragment::class.java.simpleName
        const val CHOICE_1_TEXT = 0
        const val CHOICE_2_TEXT = 1
        const val TITLE_TEXT = 2
    }

    private var pagerAdapter: EventDetailsPagerAdapter? = null
    private var shareItem: MenuItem? = null
    private var scoreItem: MenuItem? = null
    /**
     * Both flags are set by setMenuItems and read in onPrepareOptionsMenu, so the score item stays
     * hidden until the view model reports it as visible.
     */
    private var menuEnabled: Boolean = true
    private var menuQuickScoreEnabled: Boolean = false
    /**
     * The listener is kept so the next initPagerAdapter can remove it before adding a new one,
     * which stops old listeners from firing after a rebuild.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_event_detail_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The arguments bundle goes to the view model as a Koin parameter, and bindViewModel must
        // run after this assignment because it observes the view model's LiveData.
        viewModel = getViewModel<EventDetailViewModel>(parameters = { parametersOf(arguments) })
        bindViewModel()

        toolbarNavManager.toolbar?.setNavigationOnClickListener {
            if (viewModel.isEvent) EventDetailAnalytics.eventDetailsGoBack()
            else EventDetailAnalytics.gameDetailsGoBack()
            // popBackStack returns false when there is nothing to pop, and the host is finished in
            // that case.
            if (!findNavController().popBackStack()) {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_event, menu)
        // The items are cached so that onPrepareOptionsMenu can update them after
        // invalidateOptionsMenu.
        shareItem = menu.findItem(R.id.action_share)
        scoreItem = menu.findItem(R.id.action_score_game)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        shareItem?.let {
            getBaseActivity()?.setMenuItemEnabled(it, menuEnabled)
            it.isVisible = true
        }
        scoreItem?.let {
            getBaseActivity()?.setMenuItemEnabled(it, menuEnabled)
            it.isVisible = menuQuickScoreEnabled
        }
    }

    private fun createTeamIntent(clazz: Class<out BaseAppCompatActivity>) : TeamIntent? {
        return (activity as? BaseTeamContract.View)?.createTeamIntent(clazz)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_share -> {
                viewModel.shareEventPressed()
                if (viewModel.isEvent) EventDetailAnalytics.eventShareClicked()
                else EventDetailAnalytics.gameShareClicked()
                true
            }
            R.id.action_score_game -> {
                // When the activity is not a BaseTeamContract.View, no intent is made and no
                // analytics are sent, but the selection is still consumed by returning true.
                createTeamIntent(GameQuickScoreActivity::class.java)?.let {
                    viewModel.createEventIntent(it)
                    EventDetailAnalytics.quickScoreClicked()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.tabData.observe(viewLifecycleOwner, Observer { viewModelResult ->
            when(viewModelResult) {
                is ViewModelResource.Loading -> {
                    // While a tab reload is pending, loading shows no progress indicator and the
                    // current tabs stay on screen.
                    if (!viewModel.shouldReloadTabs)
                        showProgressIndicator(viewModelResult.message)
                }
                is ViewModelResource.ZeroState -> {

                }
                is ViewModelResource.Failure -> {
                    hideProgressIndicator()
                    showError(viewModelResult.message, viewModelResult.exitMsecs)
                }
                is ViewModelResource.Success -> {
                    hideProgressIndicator()
                    viewModelResult.data.let {
                        setupTabs(it)
                    }
                }
                else -> {}
            }
        })
        viewModel.menuItems.observe(viewLifecycleOwner, Observer {
            setMenuItems(it)
        })
        viewModel.eventChanged.observe(viewLifecycleOwner, Observer {
            // Merging into the arguments means the next initPagerAdapter hands the updated bundle
            // to the adapter.
            arguments?.putAll(it)
        })
        viewModel.shareEvent.observe(viewLifecycleOwner, Observer {
            // The triple's first value goes to shareText as its first text argument, and the
            // second and third values are joined by a newline to form the body.
            ShareUtility.shareText(requireContext(), it.first, "${it.second}\n${it.third}")
        })
    }

    override fun handleUserFeedback(userFeedback: UserFeedback) {
        // Errors and confirmations both go to the host EventDetailActivity, along with the message
        // and its display time in milliseconds.
        if (userFeedback.error)
            (activity as EventDetailActivity).showErrorExit(userFeedback.message, userFeedback.msecs)
        else (activity as EventDetailActivity).showConfirmExit(userFeedback.message, userFeedback.msecs)
    }

    private fun setupTabs(data: EventDetailViewModelData.Data) {
        val pAdapter = pagerAdapter
        // For example, if the adapter holds 3 tabs and new data also has 3 with no reload pending,
        // nothing is rebuilt. If the data has 2 tabs, the pager is cleaned up and built again.
        when {
            pAdapter == null -> {
                initPagerAdapter(data.tabs)
            }
            // Rebuild the pager when the tab count changes or a reload was requested
            pAdapter.count != data.tabs.size || viewModel.shouldReloadTabs -> {
                cleanupPager()
                initPagerAdapter(data.tabs)
                // Clearing the flag stops the next success with the same tab count from rebuilding
                // the pager again.
                if (viewModel.shouldReloadTabs) viewModel.shouldReloadTabs = false
            }
        }

        SNLog.d(TAG, "Done setting up tabs")
    }

    private fun initPagerAdapter(eventTabs: List<EventDetailViewModelData.EventTab>) {
        // The adapter gets the child fragment manager, the current arguments, nginGameId and the
        // snFab view.
        pagerAdapter = EventDetailsPagerAdapter(childFragmentManager, this, eventTabs, arguments, viewModel.nginGameId, requireView().findViewById(R.id.snFab))

        var pager: ViewPager = requireView().findViewById(R.id.vpEventTabs)
        pager?.adapter = pagerAdapter


        // The old listener is removed first, so page callbacks fire once per selection and not
        // once per earlier rebuild.
        pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
        requireView().findViewById<ViewPager>(R.id.vpEventTabs).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // position indexes the eventTabs list captured when this listener was created. Because
            // the listener is replaced on each rebuild, it matches the list of the current
            // adapter.
            override fun onPageSelected(position: Int) {
                setTabVisible(position)
                sendAnalyticsEventForTab(eventTabs[position].tabId)

                SNLog.d(
                    TAG,
                    "Clicked tab ${eventTabs[position].tabName} with id ${eventTabs[position].tabId}"
                )
            }
        }.also { pageChangeListener = it })

        pagerAdapter?.let{ pAdapter ->
            pAdapter.notifyDataSetChanged()
            // With a single tab this block is skipped, so the tab layout is not made visible here
            // and no position is marked as visible.
            if (pAdapter.count > 1) {
                getBaseActivity()?.tabLayout?.isVisible = true
                pager?.let {
                    // This return leaves initPagerAdapter at once when the activity has no tab
                    // layout.
                    val tabLayout = getBaseActivity()?.tabLayout ?: return
                    tabLayout.setupWithViewPager(it)
                    // onPageSelected fires only when the page changes, so the page already showing
                    // is marked visible here by hand.
                    setTabVisible(it.currentItem)
                }
            }
        }
    }

    private fun sendAnalyticsEventForTab(tabId: Int){
        // Tab id 1 sends the same event for events and games, while ids 2 and 3 split by isEvent.
        // Any other id sends nothing.
        when(tabId) {
            1 -> EventDetailAnalytics.gameSummaryTabClicked()
            2 -> {
                if (viewModel.isEvent) EventDetailAnalytics.eventDetailsTabClicked()
                else EventDetailAnalytics.gameDetailsTabClicked()
            }
            3 -> {
                if (viewModel.isEvent) EventDetailAnalytics.eventRsvpsTabClicked()
                else EventDetailAnalytics.gameRsvpsTabClicked()
            }
        }
    }

    private fun setMenuItems(menuItems: EventDetailViewModelData.MenuItems) {
        menuEnabled = menuItems.enabled
        menuQuickScoreEnabled = menuItems.scoreVisible
        // Invalidating the menu makes the system call onPrepareOptionsMenu again, which applies
        // the new flags to the cached items.
        activity?.invalidateOptionsMenu()
    }

    private fun setTabVisible(position: Int) {
        pagerAdapter?.setVisiblePosition(position)
    }

    /**
     * The adapter is destroyed and detached and its field is cleared, which is the state setupTabs
     * expects before it calls initPagerAdapter. The tabs in the activity's mTabLayout are removed
     * as well.
     */
    private fun cleanupPager() {
        pagerAdapter?.let {
            it.onDestroy()
            it.notifyDataSetChanged()
        }
        requireView().findViewById<ViewPager>(R.id.vpEventTabs).adapter = null
        pagerAdapter = null
        getBaseActivity()?.mTabLayout?.removeAllTabs()
    }

    fun reloadEvent(taskId: String) {
        // An id with no pending task does nothing. Otherwise the view model reloads using the
        // task's seriesId.
        val task = viewModel.getPendingTask(taskId)
        task?.run {
            viewModel.reload(seriesId)
        }
    }
}
