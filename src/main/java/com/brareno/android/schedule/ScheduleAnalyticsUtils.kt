/*
 * Turns user actions on a schedule screen into analytics events and posts them through an injected
 * AnalyticsManager. Each public method picks a ScheduleEventLabel and ScheduleEventAction pair and
 * passes it to createAndPostActionEvent. Most methods pick the UCSV variant when the instance has
 * no teamId and the TeamSchedule variant otherwise. createAndPostActionEvent turns the enums into
 * strings, throttles, collects user and team metadata from AnalyticsMetaDataRepository, and sends
 * either a UserActionEvent or a UserTeamActionEvent. All action events from one instance share one
 * timestamp, so of any events less than a second apart only the first is sent.
 * createAndPostTeamScreenView takes a separate path: it sends a screen view without the throttle,
 * and only for team schedules.
 */
package com.brareno.android.schedule

import android.app.Activity

import com.brareno.android.core.repositories.meta.AnalyticsMetaDataRepository
import com.brareno.android.core.utils.analytics.AnalyticsManager
import com.brareno.android.core.utils.analytics.EventAction
import com.brareno.android.core.utils.analytics.EventCategory
import com.brareno.android.core.utils.analytics.EventLabel
import com.brareno.android.utils.busevents.analytics.ActionAnalyticsData
import com.brareno.android.utils.busevents.analytics.ScreenAnalyticsData
import com.brareno.android.utils.busevents.analytics.UserActionEvent
import com.brareno.android.utils.busevents.analytics.UserTeamActionEvent
import com.brareno.android.utils.busevents.analytics.UserTeamScreenViewEvent
import com.brareno.android.utils.logging.SNLog

import java.util.Date

import org.koin.core.KoinComponent

open class ScheduleAnalyticsUtils(val teamId: String?, val screenName: String) :
    KoinComponent {

    /**
     * Both dependencies are resolved lazily from the Koin root scope. Building an instance does
     * not need them registered, but the first event or screen view does.
     */
    private val analyticsManager: AnalyticsManager by getKoin().rootScope.inject()
    private val analyticsMetaDataRepository: AnalyticsMetaDataRepository by getKoin().rootScope.inject()

    // For UCS the teamId is null
    private val globalSchedule = teamId == null
    /**
     * Holds the time of the last sent action event and is shared by every event method of this
     * instance. Starting at 0 means the first event always passes the one-second check.
     */
    private var lastTime: Long = 0

    /**
     * The status codes 1, 2 and 3 map to yes, no and maybe. A change takes priority over the
     * status, so rsvpEvent(2, true) records RSVP_EDIT and not RSVP_NO. Any other status with
     * rsvpChanged false posts nothing.
     */
    open fun rsvpEvent(rsvpStatus: Int, rsvpChanged: Boolean) {
        when {
            rsvpChanged -> {
                val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_RSVP_EDIT
                else ScheduleEventLabel.TEAM_SCHEDULE_RSVP_EDIT
                val analyticsAction: ScheduleEventAction = ScheduleEventAction.RSVP_EDIT
                createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
            }
            rsvpStatus == 1 -> {
                val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_RSVP_YES
                else ScheduleEventLabel.TEAM_SCHEDULE_RSVP_YES
                val analyticsAction: ScheduleEventAction = ScheduleEventAction.RSVP_YES
                createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
            }
            rsvpStatus == 2 -> {
                val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_RSVP_NO
                else ScheduleEventLabel.TEAM_SCHEDULE_RSVP_NO
                val analyticsAction: ScheduleEventAction = ScheduleEventAction.RSVP_NO
                createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
            }
            rsvpStatus == 3 -> {
                val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_RSVP_MAYBE
                else ScheduleEventLabel.TEAM_SCHEDULE_RSVP_MAYBE
                val analyticsAction: ScheduleEventAction = ScheduleEventAction.RSVP_MAYBE
                createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
            }
        }
    }

    fun iCalSubscribeEvent() {
        val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_SUBSCRIBE_ICAL
        else ScheduleEventLabel.TEAM_SCHEDULE_SUBSCRIBE_ICAL
        val analyticsAction: ScheduleEventAction = ScheduleEventAction.ICAL
        createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
    }

    fun todayEvent() {
        val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_TODAY
        else ScheduleEventLabel.TEAM_SCHEDULE_TODAY
        val analyticsAction: ScheduleEventAction = ScheduleEventAction.TODAY
        createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
    }

    fun upcomingEvent() {
        val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_UPCOMING
        else ScheduleEventLabel.TEAM_SCHEDULE_UPCOMING
        val analyticsAction: ScheduleEventAction = ScheduleEventAction.UPCOMING
        createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
    }

    fun allEvent() {
        val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_ALL
        else ScheduleEventLabel.TEAM_SCHEDULE_ALL
        val analyticsAction: ScheduleEventAction = ScheduleEventAction.ALL
        createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
    }

    /**
     * Always uses the TeamSchedule label, whether or not the instance has a teamId.
     */
    fun scheduleFAB() {
        val analyticsAction: ScheduleEventAction = ScheduleEventAction.FAB
        createAndPostActionEvent(
            label = ScheduleEventLabel.TEAM_SCHEDULE_FAB,
            action = analyticsAction
        )
    }

    /**
     * Uses the ShareSchedule label in both global and team mode.
     */
    fun shareSubscribeEvent() {
        val analyticsAction: ScheduleEventAction = ScheduleEventAction.SUBSCRIBE_OK
        createAndPostActionEvent(label = ScheduleEventLabel.SUBSCRIBE_OK, action = analyticsAction)
    }

    fun eventClicked() {
        val analyticsLabel = if (globalSchedule) ScheduleEventLabel.UCSV_SCHEDULE_CARD
        else ScheduleEventLabel.TEAM_SCHEDULE_SCHEDULE_CARD

        val analyticsAction: ScheduleEventAction = ScheduleEventAction.SCHEDULE_CARD
        createAndPostActionEvent(label = analyticsLabel, action = analyticsAction)
    }

    /**
     * Does nothing when teamId is null, so the global schedule posts no screen view from here. It
     * does not touch lastTime and is never throttled.
     */
    fun createAndPostTeamScreenView(activity: Activity) {
        teamId?.let {
            val teamAnalyticsData = analyticsMetaDataRepository.getTeamAnalyticsData(teamId)
            val userAnalyticsData = analyticsMetaDataRepository.getUserAnalyticsData()
            val myTeamsAnalyticsData = analyticsMetaDataRepository.getMyTeamsAnalyticsData()
            analyticsManager.screenViewVisible(
                UserTeamScreenViewEvent(
                    ScreenAnalyticsData(activity, screenName),
                    userAnalyticsData,
                    myTeamsAnalyticsData,
                    teamAnalyticsData.organizationAnalyticsData,
                    teamAnalyticsData.teamAnalyticsData
                )
            )
        }
    }

    /**
     * Converts the enums to their strings. The category defaults to the single
     * ScheduleEventCategory entry, so callers in this class pass only label and action.
     */
    private fun createAndPostActionEvent(
        category: ScheduleEventCategory = ScheduleEventCategory.SPORTS_ENGINE_MOBILE,
        label: ScheduleEventLabel,
        action: ScheduleEventAction
    ) {
        createAndPostActionEvent(category.category, label.label, action.action)
    }

    /**
     * Protected, so subclasses of this open class can post raw strings; these go through the same
     * throttle and metadata lookup.
     */
    protected fun createAndPostActionEvent(category: String, label: String, action: String) {
        val createdActionEvent: UserActionEvent
        // Drop events fired less than a second after the previous one
        if (Date().time - lastTime < 1000)
            return
        lastTime = Date().time

        // The global branch names the screen with the category string and attaches no team data.
        // The team branch uses screenName and adds the organization and team metadata.
        if (globalSchedule) {
            createdActionEvent = UserActionEvent(
                ScreenAnalyticsData(null, category),
                analyticsMetaDataRepository.getUserAnalyticsData(),
                analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
                ActionAnalyticsData(action, category, label)
            )
        } else {
            // teamId is non-null here because globalSchedule is false only when teamId was
            // non-null at construction, and teamId is a val.
            val teamAnalyticsData = analyticsMetaDataRepository.getTeamAnalyticsData(teamId!!)
            createdActionEvent = UserTeamActionEvent(
                ScreenAnalyticsData(null, screenName),
                analyticsMetaDataRepository.getUserAnalyticsData(),
                analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
                teamAnalyticsData.organizationAnalyticsData,
                ActionAnalyticsData(action, category, label),
                teamAnalyticsData.teamAnalyticsData
            )
        }

        SNLog.d(ScheduleAnalyticsUtils::class.java.simpleName, "Sending GA event $createdActionEvent")
        // The event is logged first, then sent. The log covers only events that passed the
        // throttle.
        analyticsManager.sendEvent(createdActionEvent)
    }

    /**
     * This single entry is the default category for every event and the prefix of every label.
     */
    enum class ScheduleEventCategory(override val category: String) : EventCategory {
        SPORTS_ENGINE_MOBILE("CyneLioMobile")
    }

    /**
     * These strings are sent as the event action and are also built into the ScheduleEventLabel
     * strings.
     */
    enum class ScheduleEventAction(override val action: String) : EventAction {
        RSVP_EDIT("RSVPEdit"),
        RSVP_YES("RSVPYes"),
        RSVP_NO("RSVPNo"),
        RSVP_MAYBE("RSVPMaybe"),
        SCHEDULE_CARD("ScheduleCard"),
        ICAL("iCal"),
        TODAY("Today"),
        UPCOMING("Upcoming"),
        ALL("All"),
        FAB("ScheduleFAB"),
        SUBSCRIBE_OK("Subscribe OK")
    }

    /**
     * Each label is category, then scope, then action, joined by dots, e.g. UCSV_TODAY is
     * "CyneLioMobile.UCSV.Today". Changing an action string also changes every label built
     * from it.
     */
    enum class ScheduleEventLabel(override val label: String) : EventLabel {
        UCSV_SUBSCRIBE_ICAL(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.ICAL.action),
        TEAM_SCHEDULE_SUBSCRIBE_ICAL(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.ICAL.action),
        UCSV_TODAY(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.TODAY.action),
        TEAM_SCHEDULE_TODAY(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.TODAY.action),
        UCSV_UPCOMING(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.UPCOMING.action),
        TEAM_SCHEDULE_UPCOMING(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.UPCOMING.action),
        UCSV_ALL(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.ALL.action),
        TEAM_SCHEDULE_ALL(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.ALL.action),
        TEAM_SCHEDULE_FAB(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.FAB.action),
        UCSV_RSVP_EDIT(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.RSVP_EDIT.action),
        TEAM_SCHEDULE_RSVP_EDIT(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.RSVP_EDIT.action),
        UCSV_RSVP_YES(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.RSVP_YES.action),
        TEAM_SCHEDULE_RSVP_YES(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.RSVP_YES.action),
        UCSV_RSVP_NO(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.RSVP_NO.action),
        TEAM_SCHEDULE_RSVP_NO(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.RSVP_NO.action),
        UCSV_RSVP_MAYBE(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.RSVP_MAYBE.action),
        TEAM_SCHEDULE_RSVP_MAYBE(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.RSVP_MAYBE.action),
        UCSV_SCHEDULE_CARD(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".UCSV." + ScheduleEventAction.SCHEDULE_CARD.action),
        TEAM_SCHEDULE_SCHEDULE_CARD(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".TeamSchedule." + ScheduleEventAction.SCHEDULE_CARD.action),
        /**
         * Built the same way as the others, so the space in the action carries into the label:
         * "CyneLioMobile.ShareSchedule.Subscribe OK".
         */
        SUBSCRIBE_OK(ScheduleEventCategory.SPORTS_ENGINE_MOBILE.category + ".ShareSchedule." + ScheduleEventAction.SUBSCRIBE_OK.action)
    }
}
