/*
 * Shows a scrollable list of events, either for one team (the team id comes from the hosting
 * activity's intent) or a global schedule when no id is given. onCreateView reads the team id and
 * finds the views. onViewCreated then gets a ScheduleViewModel keyed by that id, sets up the list
 * and the Upcoming/All toggle, and binds LiveData observers. Through those observers the view
 * model drives the list contents, scroll targets, the today button and the create options on the
 * floating action button. The fragment passes user actions (toggle, today button, RSVP, card
 * clicks, share menu) back to the view model. firstLoad and upcomingShown are shared between the
 * toggle listener and onStart, and extraActionsDone makes any creation screen requested by the
 * intent open at most once.
 */
package com.brareno.android.schedule.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.schedule.R
import com.brareno.android.schedule.ScheduleAnalyticsUtils
import com.brareno.android.schedule.ScheduleUtils
import com.brareno.android.schedule.listitems.ListItemActions
import com.brareno.android.schedule.listitems.ScheduleListItem
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.utils.Device
import com.brareno.android.utils.views.ViewUtils
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton
import com.brareno.android.views.layoutmanager.NonPredictiveAnimationLinearLayoutManager
import com.brareno.android.views.scrollbackbutton.ScrollBackButton
import com.brareno.android.views.zerostate.ZeroState
import info.hoang8f.android.segmented.SegmentedGroup
import it.sephiroth.android.library.tooltip.Tooltip
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.threeten.bp.ZonedDateTime

class ScheduleFragment : BaseMVVMFragment<ScheduleViewModel>(), ListItemActions, KoinComponent {

    companion object {
        /**
         * Matched in onActivityResult; the result may carry EVENT_ID_TO_CLEAR, naming a list item
         * to remove.
         */
        const val VIEW_EVENT_DETAIL_REQUEST_CODE = 13597

        const val TEAM_ID_KEY = "team_id"
        const val EVENT_ID_TO_CLEAR = "EVENT_ID_TO_CLEAR"

        const val GO_TO_EVENT_CREATION_SCREEN = "go_to_event_creation_screen"
        const val GO_TO_GAME_CREATION_SCREEN = "go_to_game_creation_screen"
        const val ONBOARDING_SHARE_TEAM_CALENDAR = "TeamScheduleShareCalendar"
        const val GLOBAL_SCHEDULE_PAGE = "Global Schedule Page"
        const val TEAM_SCHEDULE_PAGE = "Schedule Page"
    }

    private var teamId: String? = null
    private lateinit var todayButton: ScrollBackButton
    private var adapter: ScheduleListAdapter? = null
    private lateinit var segmentedGroup: SegmentedGroup
    private lateinit var recyclerView: RecyclerView
    private var stickyDateBottomPadding: Int = 0
    private lateinit var stickyDateContainer: View
    private lateinit var stickyDate: LinearLayout
    private lateinit var stickyDateDay: TextView
    private lateinit var stickyDateDate: TextView
    private lateinit var stickyDateMonth: TextView
    private lateinit var zeroState: ZeroState
    private lateinit var loadingScheduleLayout: FrameLayout
    private lateinit var loadingScheduleText: TextView
    private var tooltip: Tooltip.TooltipView? = null
    private lateinit var scheduleAnalyticsUtils: ScheduleAnalyticsUtils

    private var extraActionsDone: Boolean = false

    /**
     * teamId is still null when this initializer runs, so it always starts as
     * GLOBAL_SCHEDULE_PAGE; onCreateView recomputes it after reading the intent.
     */
    override var screenName: String = if (teamId == null) GLOBAL_SCHEDULE_PAGE else TEAM_SCHEDULE_PAGE

    private val configurationManager: ConfigurationManager by inject()
    private lateinit var layoutManager: NonPredictiveAnimationLinearLayoutManager

    /**
     * Stays true until the first onStart, so the toggle listener ignores the default check made in
     * setupSegmentedGroup.
     */
    private var firstLoad = true
    /**
     * Last toggle choice, used by onStart to reload the same segment when the fragment becomes
     * visible again.
     */
    private var upcomingShown = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on onCreateView having already set teamId, because the view model is created
        // with it as its parameter.
        viewModel = getViewModel<ScheduleViewModel> {
            parametersOf(teamId)
        }
        setupViews()
        bindViewModel()
        // Only the global schedule requests upcoming events here; the default toggle check does
        // not, because firstLoad is still true.
        if (teamId == null) {
            viewModel.upcomingEventsSelected()
        }
        // Created after setupViews, but the FAB listener registered there only reads it when the
        // menu is opened, by which time it is assigned.
        scheduleAnalyticsUtils = ScheduleAnalyticsUtils(teamId, screenName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only overwrites teamId when the extra is present; a fresh instance without it keeps null
        // and shows the global schedule.
        requireActivity().intent.getStringExtra(TEAM_ID_KEY)?.let { teamId = it }
        screenName = if (teamId == null) GLOBAL_SCHEDULE_PAGE else TEAM_SCHEDULE_PAGE
        // Team schedules are inflated through toolbarNavManager, which supplies the subtitle and
        // FAB used in setupViews; the global schedule inflates the layout directly.
        val view =
            if (teamId == null) inflater.inflate(R.layout.fragment_schedule, container, false)
            else toolbarNavManager.inflateContentView(inflater, R.layout.fragment_schedule, this)
        findViews(view)

        ScheduleUtils.init(applicationContext)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs 500 ms later, so the visible-position lookups in determineTodayButtonState read the
        // list after layout, not at start.
        Handler().postDelayed({
            determineTodayButtonState()
        }, 500)

        // The first start only clears firstLoad, since onViewCreated already requested data. Later
        // starts reload the last chosen segment: for example, if the user picked All, left and
        // came back, allEventsSelected is called.
        if (!firstLoad) {
            if (!upcomingShown) viewModel.allEventsSelected() else viewModel.upcomingEventsSelected()
        } else {
            firstLoad = false
        }
    }

    override fun onStop() {
        tooltip?.hide()

        super.onStop()
    }

    override fun onDestroyView() {
        adapter?.onDestroy()
        // Detaches the listener so toggle changes while the view is torn down do not reach the
        // view model.
        segmentedGroup.setOnCheckedChangeListener(null)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful event-detail results that carry data are handled; other request codes
        // are left to super.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == VIEW_EVENT_DETAIL_REQUEST_CODE) {
            // A missing extra becomes an empty string and is skipped below.
            val eventIdToClear = data.getStringExtra(EVENT_ID_TO_CLEAR) ?: ""
            if (eventIdToClear.isNotEmpty()) {
                // disable item animator while the item is removed
                val itemAnimator = recyclerView.itemAnimator
                // The current animator is kept in a local so it can be restored after the removal.
                recyclerView.itemAnimator = null

                adapter?.removeItemWithId(eventIdToClear)

                // re-enable animations.
                Handler().postDelayed({
                    adapter?.notifyDataSetChanged()
                    recyclerView.itemAnimator = itemAnimator
                }, 500)
            }
        }
    }

    override fun shouldSendAnalytics(): Boolean {
        // Screen analytics are sent only for a team schedule, never for the global one.
        return super.shouldSendAnalytics() && teamId != null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        //Show tooltip if onboarding is not dismissed
        if (!configurationManager.isOnboardingDismissed(ONBOARDING_SHARE_TEAM_CALENDAR)) {
            showTooltip()
        }

        inflater.inflate(R.menu.menu_schedule, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Share starts the calendar subscription through the view model, and super still decides
        // the returned value.
        if (item.itemId == R.id.action_share) {
            viewModel.iCalSubscribeClicked(applicationContext)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // On data the screen switches to the list: zero state and loading are hidden before the
        // list is shown and filled. The second callback shows the zero state with the given
        // message id, or hides it.
        viewModel.listLiveData.observerViewModelResourceZSMsg({
            hideZeroState()
            hideLoadingState()
            showScheduleList()
            setEventListData(it)
        }, { showMessage, msgId ->
            if (showMessage) showZeroState(msgId)
            else if (!showMessage) hideZeroState()
        })

        viewModel.scrollToDateLiveData.observe(viewLifecycleOwner, Observer<ZonedDateTime> { date ->
            scrollToDate(date)
        })

        viewModel.smoothScrollToDateLiveData.observe(viewLifecycleOwner, Observer<ZonedDateTime> { date ->
            smoothScrollToDate(date)
        })

        viewModel.showTodayButtonLiveData.observe(viewLifecycleOwner, Observer { (visible, showUp) ->
            showTodayButton(visible, showUp)
        })

        viewModel.launchEventDetailsLiveData.observe(viewLifecycleOwner, Observer { (builder, teamId) ->
            launchEventDetails(builder, teamId)
        })

        viewModel.revealPastEventsLiveData.observe(viewLifecycleOwner, Observer {
            revealPastEvents()
        })

        // Options are cleared and rebuilt on each emission. They are added only when the activity
        // implements EventCreateHandler, which supplies the navigation destinations.
        viewModel.createFabMenuLiveData.observe(viewLifecycleOwner, Observer { (canUserCreateGame, canUserCreateEvent) ->
            floatingActionButton?.clearFabOptions()
            val activity = activity

            if (activity is EventCreateHandler) {
                if (canUserCreateGame) configureFabOption(R.string.new_game, activity.gameCreateNavDestinationId)
                if (canUserCreateEvent) configureFabOption(R.string.new_event, activity.eventCreateNavDestinationId)
            }
            // Called after the options are built, so any creation screen requested by the intent
            // opens once permissions are known.
            verifyExtraActions()
        })

        viewModel.setAddMenuVisibilityLiveData.observe(viewLifecycleOwner, Observer {
           floatingActionButton?.visibility = (if(it) View.VISIBLE else View.GONE)
        })
    }

    /**
     * The message arguments are ignored; a fixed loading layout replaces the list and zero state.
     */
    override fun showProgressIndicator(message: String?, messageRes: Int?) {
        hideZeroState()
        hideScheduleList()
        showLoadingState()
    }

    override fun sendScreenViewAnalytics() {
        scheduleAnalyticsUtils.createAndPostTeamScreenView(requireActivity())
    }

    override fun userClickedRsvp(userRsvpEvent: UserRsvpEvent, eventId: String,
                                 teamId: String, action: ApiCompletable) {
        viewModel.rsvpResponseSetByUser(userRsvpEvent, eventId, teamId, action)
        // The second argument is whether prevRsvpStatus is below 4.
        scheduleAnalyticsUtils.rsvpEvent(userRsvpEvent.rsvpStatus, userRsvpEvent.prevRsvpStatus < 4)
    }

    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun showListItemError(error: Int) {
        showError(getString(error))
    }

    override fun onEventClicked(eventClicked: EventClicked) {
        viewModel.eventCardClicked(eventClicked)
        scheduleAnalyticsUtils.eventClicked()
    }

    /**
     * Each option hides the FAB and navigates with the team id and event_id "0", the same bundle
     * verifyExtraActions builds.
     */
    private fun configureFabOption(itemLabelRes: Int, navDestinationId: Int) {
        floatingActionButton?.addFabOption(
            R.drawable.ic_add_black,
            getString(itemLabelRes)
        ) {
            floatingActionButton?.visibility = View.GONE
            val bundle = bundleOf(
                Pair(TEAM_ID_KEY, teamId),
                Pair("event_id", "0")
            )
            findNavController().navigate(navDestinationId, bundle)
        }
    }

    private fun scrollToTop() {
        // The today button does not scroll here; the decision is left to the view model.
        viewModel.userNavigatedToday()
    }

    private fun showLoadingState() {
        hideFloatingViews()
        loadingScheduleLayout.visibility = View.VISIBLE
    }

    private fun hideLoadingState() {
        loadingScheduleLayout.visibility = View.GONE
    }

    private fun showScheduleList() {
        recyclerView.visibility = View.VISIBLE
        stickyDateContainer.visibility = View.VISIBLE
        // Rebuilding the menu calls onCreateOptionsMenu again, which can show the share tooltip if
        // it was not yet dismissed.
        activity?.invalidateOptionsMenu()
    }

    private fun hideScheduleList() {
        recyclerView.visibility = View.GONE
    }

    private fun showZeroState(@StringRes titleMsg: Int) {
        zeroState.setTitleString(titleMsg)
        zeroState.visibility = View.VISIBLE
        hideLoadingState()
        hideScheduleList()
        hideFloatingViews()

        activity?.invalidateOptionsMenu()
    }

    private fun hideZeroState() {
        zeroState.visibility = View.GONE
    }

    private fun setEventListData(data: List<ScheduleListItem<*, *>>) {
        replaceData(data)
        // When the first row is fully visible at position 0, the sticky date is hidden; INVISIBLE
        // keeps its layout space.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            stickyDateContainer.visibility = View.INVISIBLE
        }
    }

    private fun scrollToDate(date: ZonedDateTime?) {
        // Falls back to position 0 when there is no adapter or getIndexForDate gives null.
        val position = adapter?.getIndexForDate(date?.toLocalDate()) ?: 0
        layoutManager.scrollToPositionWithOffset(position, 0)

        // Hides the sticky date 300 ms after the jump.
        Handler().postDelayed(
            { stickyDateContainer.visibility = View.INVISIBLE},
            300)
    }

    private fun smoothScrollToDate(date: ZonedDateTime) {
        val position = adapter?.getIndexForDate(date.toLocalDate()) ?: 0

        // Far targets jump at once and near ones scroll smoothly. For example, with first visible
        // item 10 and target 40 the distance is 30 > 15, so it jumps. With target 20 the distance
        // is 10, so it scrolls smoothly.
        val minimumDistance = 15
        if (Math.abs(position - layoutManager.findFirstVisibleItemPosition()) > minimumDistance) {
            scrollToDate(date)
        } else {
            val scrollListener = object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    // Once the smooth scroll settles, scrollToDate aligns the target to the top
                    // with offset 0. The listener then removes itself, so it fires once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollToDate(date)
                        rv.removeOnScrollListener(this)
                    }
                }
            }

            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.smoothScrollToPosition(position)
        }
    }

    private fun showTodayButton(visible: Boolean, showUp: Boolean) {
        todayButton.animateVisibility(visible, showUp)
    }

    private fun launchEventDetails(builder: EventIntent.Builder, teamId: String) {
        if (activity is EventDetailHandler) {
            (activity as EventDetailHandler).navigateToEvent(teamId, builder)
        }
    }

    private fun revealPastEvents() {
        val delay = 300
        // Scrolls the list up by 100 dp, converted to pixels, 300 ms after the request.
        val size = -100
        Handler().postDelayed({
            recyclerView.smoothScrollBy(0, Device.convertDpToPixel(size.toFloat()).toInt())
        }, delay.toLong())
    }

    private fun findViews(view: View) {
        loadingScheduleLayout = view.findViewById(R.id.rl_schedule_loading_state)
        loadingScheduleText = view.findViewById(R.id.tvLoadingText)
        zeroState = view.findViewById(R.id.zsZeroState)
        recyclerView = view.findViewById(R.id.rv_schedule)
        segmentedGroup = view.findViewById(R.id.sg_upcoming_all)
        stickyDate = view.findViewById(R.id.view_floating_date)
        stickyDateContainer = view.findViewById(R.id.view_floating_date_container)
        stickyDateDay = view.findViewById(R.id.tv_schedule_event_day)
        stickyDateDate = view.findViewById(R.id.tv_schedule_event_date)
        stickyDateMonth = view.findViewById(R.id.tv_schedule_event_month)
        todayButton = view.findViewById(R.id.view_today_button)
    }

    private fun setupViews() {
        setHasOptionsMenu(true)

        loadingScheduleText.text = applicationContext.getString(R.string.getting_your_schedule)

        todayButton.setOnClickListener { scrollToTop() }
        setupScheduleList()
        setupSegmentedGroup()
        // Only team schedules get a subtitle and the toolbar's floating action button; the global
        // schedule has neither.
        if (teamId != null) {
            toolbarNavManager.setPageSubtitle(getString(R.string.schedules))
            floatingActionButton = this.toolbarNavManager.floatingActionButton
            floatingActionButton?.onMenuOptionsListener = object: SNFloatingActionButton.OnMenuOptionsListener {
                override fun onOpenMenuOptions() {
                    scheduleAnalyticsUtils.scheduleFAB()
                }

                override fun onCloseMenuOptions() {
                    //Do nothing
                }
            }
        }
    }

    private fun setupSegmentedGroup() {
        // clear checked state before setting the default below
        segmentedGroup.clearCheck()
        segmentedGroup.setOnCheckedChangeListener { _, checkedId ->
            // check changes are ignored during the first load
            if (!firstLoad) {
                if (checkedId == R.id.btn_upcoming) {
                    viewModel.upcomingEventsSelected()
                }

                if (checkedId == R.id.btn_all) {
                    viewModel.allEventsSelected()
                }

                // Updated only after the first load, so it stays true until the user changes the
                // toggle.
                upcomingShown = checkedId == R.id.btn_upcoming
            }
        }

        //set default
        segmentedGroup.check(R.id.btn_upcoming)
    }

    private fun setupScheduleList() {
        // Without a context, nothing below runs and no adapter is created.
        val context = context ?: return
        adapter = ScheduleListAdapter(this@ScheduleFragment)
        layoutManager = NonPredictiveAnimationLinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false

        stickyDateBottomPadding = ViewUtils.dpToPx(context, 4f)
        // adapter was assigned just above, so !! cannot fail here. The scroll listener gets the
        // view model, the sticky date views, 4 dp of padding and the layout manager.
        val params = ScheduleOnScrollListener.Params(viewModel, stickyDate, stickyDateContainer, stickyDateDay, stickyDateDate, stickyDateMonth, stickyDateBottomPadding, layoutManager, adapter!!)
        recyclerView.addOnScrollListener(ScheduleOnScrollListener(params))
    }

    private fun replaceData(data: List<ScheduleListItem<*, *>>) {
        // Clearing the recycled pool means views for the new list are bound from new holders, not
        // reused ones from the old data.
        recyclerView.recycledViewPool.clear()
        adapter?.replaceAll(data)
    }

    private fun hideFloatingViews() {
        stickyDateContainer.visibility = View.GONE
        todayButton.visibility = View.GONE
    }

    private fun determineTodayButtonState() {
        // Passes the first and last fully visible items to the view model, which decides whether
        // the today button shows; both are null when there is no adapter.
        val first = adapter?.getItem(layoutManager.findFirstCompletelyVisibleItemPosition())
        val last = adapter?.getItem(layoutManager.findLastCompletelyVisibleItemPosition())

        viewModel.determineTodayButtonState(first, last)
    }

    private fun showTooltip() {
        // Returns without showing anything if the fragment has no attached window.
        val viewTreeObserver = activity?.window?.decorView?.viewTreeObserver ?: return
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Each global layout retries until the share action view exists, then anchors the
                // tooltip to it.
                val shareItem: View = activity?.findViewById<View>(R.id.action_share) ?: return
                val location = IntArray(2)
                shareItem.getLocationInWindow(location)

                // The anchor is the centre of the share item. For example, location (900, 50) with
                // width 96 and height 96 gives (948, 98).
                tooltip = Tooltip.make(
                    activity,
                    Tooltip.Builder(101)
                        .anchor(
                            Point(
                                location[0] + shareItem.width / 2,
                                location[1] + shareItem.height / 2
                            ), Tooltip.Gravity.BOTTOM
                        )
                        .text(
                            context?.resources,
                            R.string.calendar_share_tooltip
                        )
                        .withStyleId(R.style.ToolTipCustom)
                        .build()
                )
                tooltip?.setTextColor(-0x1)
                tooltip?.show()

                // Marked dismissed as soon as it is shown, then hidden after 5 seconds.
                configurationManager.setOnboardingDismissed(ONBOARDING_SHARE_TEAM_CALENDAR, true)
                Handler().postDelayed({ tooltip?.hide() }, 5000)
                // Removing the listener here stops the tooltip being rebuilt on every later layout
                // pass.
                try {
                    // Remove the listener once the tooltip is shown
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    //Ignore: the listener is attached to an observer that might be no longer alive
                }
            }
        })
    }

    private fun verifyExtraActions() {
        // Runs its navigation at most once per fragment instance. Game creation wins when both
        // extras are true.
        if (!extraActionsDone) {
            val requestedAction = requireActivity().intent
            val goToGameCreation = requestedAction.getBooleanExtra(GO_TO_GAME_CREATION_SCREEN, false)
            val goToEventCreation = requestedAction.getBooleanExtra(GO_TO_EVENT_CREATION_SCREEN, false)
            // If the activity is not an EventCreateHandler, this returns before setting
            // extraActionsDone, so the check repeats on the next emission.
            val activity = activity as? EventCreateHandler ?: return
            if (goToGameCreation) {
                val bundle = bundleOf(
                    Pair(TEAM_ID_KEY, teamId),
                    Pair("event_id", "0")
                )
                findNavController().navigate(activity.gameCreateNavDestinationId, bundle)
            } else if (goToEventCreation) {
                val bundle = bundleOf(
                    Pair(TEAM_ID_KEY, teamId),
                    Pair("event_id", "0")
                )
                findNavController().navigate(activity.eventCreateNavDestinationId, bundle)
            }
            extraActionsDone = true
        }
    }

}
