/*
 * Hosts one team's schedule page. When its view is created, it hides its own toolbar and FAB,
 * reads the team id from the hosting TeamScheduleActivity, and adds a fresh ScheduleFragment with
 * that id to the activity's fragment manager. Building the options menu inflates the share menu
 * and, until the onboarding flag is set, registers a one-shot layout listener that anchors a
 * tooltip under the share button. Choosing share opens ShareScheduleActivity and logs an analytics
 * event. onDestroyView removes the added fragment and any pending listener, and onCreateView must
 * run again to create a new fragment.
 */
package com.brareno.android.app.team.schedule

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brareno.android.app.R
import com.brareno.android.app.team.base.BaseTeamNavFragment
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.schedule.ScheduleAnalyticsUtils
import com.brareno.android.schedule.share.ShareScheduleActivity
import com.brareno.android.schedule.ui.ScheduleFragment
import it.sephiroth.android.library.tooltip.Tooltip
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class TeamScheduleFragment : BaseTeamNavFragment(), TeamScheduleContract.View {
    /**
     * Resolved from Koin only when value is first read, in onCreateOptionsMenu or the tooltip
     * listener.
     */
    private val configurationManager: Lazy<ConfigurationManager> = KoinJavaComponent.inject(ConfigurationManager::class.java)

    private var tooltip: Tooltip.TooltipView? = null
    /**
     * Created anew in each onCreateView and held by the activity's fragment manager rather than a
     * child manager, so onDestroyView has to remove it explicitly.
     */
    private var scheduleFragment : Fragment? = null
    /**
     * Non-null only while a tooltip listener is registered, so showTooltip can skip adding a
     * second one and onDestroyView can unregister it.
     */
    private var tooltipLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        scheduleFragment = ScheduleFragment()
        return super.inflateView(inflater, R.layout.fragment_team_schedule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ScheduleFragment placed here heads the page with its own bar (team name, subtitle,
        // share) and its own FAB, whose create options follow the team's permissions (self-managed
        // teams too). This host's bar and FAB stay hidden, so the page shows one of each.
        (toolbar.parent as View).visibility = View.GONE
        snFab.visibility = View.GONE
        // The cast throws if the host is any other activity, and a null id is stored as an empty
        // string.
        teamId = (activity as TeamScheduleActivity).teamId ?: ""
        launchScheduleFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scheduleFragment?.let {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        }
        tooltipLayoutListener?.let {
            // Covers the case where the share button was never laid out, because the listener then
            // never removed itself.
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        tooltipLayoutListener = null
    }

    private fun launchScheduleFragment() {
        val arguments = Bundle().apply {
            putString("team_id", teamId)
        }

        // The arguments are set before the fragment is added, so they are in place when it is
        // created.
        scheduleFragment?.arguments = arguments
        scheduleFragment?.let {
            // With no activity attached, nothing is added.
            val fragmentManager = activity?.supportFragmentManager ?: return
            val transaction = fragmentManager.beginTransaction()
            // A schedule fragment restored by the activity after recreation is replaced by this one.
            fragmentManager.findFragmentById(R.id.flScheduleFragmentHolder)?.let { restored -> transaction.remove(restored) }
            // The removal of a restored fragment and this add share one transaction, so the holder
            // ends up with only this fragment.
            transaction.add(R.id.flScheduleFragmentHolder, it).commitAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // showTooltip sets this flag once the tooltip is made, so later menu builds skip the
        // tooltip.
        if(!configurationManager.value.isOnboardingDismissed("TeamScheduleShareCalendar")) {
            showTooltip()
        }
        inflater.inflate(R.menu.menu_schedule, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every item, whether it is share or not, is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = item.run{
        if (itemId == R.id.action_share) showShareScheduleScreen()
        true
    }

    override fun setAddMenuVisible(visible: Boolean) {
        mFloatingActionButton.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun createFabMenu(showNewGame: Boolean, showNewEvent: Boolean) {
        // Clearing first keeps repeated calls from stacking duplicate options.
        mFloatingActionButton.clearFabOptions()

        if (showNewGame) {
            mFloatingActionButton.addFabOption(R.drawable.ic_add_black, getString(R.string.new_game), View.OnClickListener {
                setAddMenuVisible(false)
                findNavController().navigate(TeamScheduleFragmentDirections.actionTeamScheduleFragmentToGameCrudFragment(teamId))
            })
        }
        if (showNewEvent) {
            mFloatingActionButton.addFabOption(R.drawable.ic_add_black, getString(R.string.new_event), View.OnClickListener {
                setAddMenuVisible(false)
                findNavController().navigate(TeamScheduleFragmentDirections.actionTeamScheduleFragmentToEventCrudFragment(teamId))
            })
        }
    }

    private fun showTooltip() {
        // The menu can be built more than once, and this stops a second tooltip or listener.
        if (tooltip != null || tooltipLayoutListener != null) {
            return
        }

        val viewTreeObserver = activity?.window?.decorView?.viewTreeObserver ?: return

        // An object rather than a lambda, so that this in the removal call below refers to the
        // listener itself.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Each layout pass calls this; the tooltip is made once, when the share button is laid out.
                if (tooltip != null) return
                run {
                    // Until the menu is inflated the button is absent, nothing happens, and the
                    // listener waits for a later pass.
                    toolbar.findViewById<View>(R.id.action_share)?.let { shareBtn ->
                        val location = IntArray(2)
                        shareBtn.getLocationInWindow(location)

                        val builder = Tooltip.Builder(101).apply {
                            // The anchor is the button's centre in window coordinates; for
                            // example, a 48x48 button at (1000, 60) gives (1024, 84).
                            anchor(
                                Point(shareBtn.width / 2 + location[0], shareBtn.height / 2 + location[1]),
                                Tooltip.Gravity.BOTTOM
                            )
                            text(activityContext.resources, R.string.calendar_share_tooltip)
                            withStyleId(R.style.ToolTipCustom)
                            build()
                        }

                        tooltip = Tooltip.make(
                            activityContext,
                            builder
                        )?.apply {
                            setTextColor(Color.WHITE)
                            show()
                        }

                        // Mark the tooltip as dismissed
                        configurationManager.value.setOnboardingDismissed("TeamScheduleShareCalendar", true)

                        // Hide the tooltip in 5 seconds
                        Handler().postDelayed({ tooltip?.hide() }, 5000)

                        // After removal, tooltip is normally non-null, so showTooltip returns
                        // early and does not register again.
                        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        tooltipLayoutListener = null
                    }
                }
            }
        }
        tooltipLayoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun showShareScheduleScreen() {
        val shareActivityIntent = Intent(context, ShareScheduleActivity::class.java).apply {
            putExtra("team_id", teamId)
        }
        launchActivity(shareActivityIntent)
        // The event is logged after the share screen is started.
        ScheduleAnalyticsUtils(teamId, screenName).iCalSubscribeEvent()
    }

    // Activity-for-result launches are ignored
    override fun startActivityForResult(intent: Intent, requestCode: Int) = Unit
}
