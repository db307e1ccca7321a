/*
 * Turns simple arguments into UserActionEvent and UserScreenViewEvent objects and hands them to
 * AnalyticsManager. User and my-teams data are attached from AnalyticsMetaDataRepository, and both
 * dependencies are resolved lazily from Koin's root scope. An instance may carry a default
 * category, which only createAndPostPressAction uses. The companion is a shared instance with no
 * category. Every string-based createAndPostEvent overload ends in sendActionEvent with value -999
 * and no extras. That method builds the event and passes it to the manager, which drops any event
 * whose category is null.
 */
package com.brareno.android.core.utils.analytics

import android.app.Activity
import com.brareno.android.core.repositories.meta.AnalyticsMetaDataRepository
import com.brareno.android.utils.busevents.analytics.ActionAnalyticsData
import com.brareno.android.utils.busevents.analytics.ButtonPressAnalyticsData
import com.brareno.android.utils.busevents.analytics.RsvpEventAnalyticsData
import com.brareno.android.utils.busevents.analytics.ScreenAnalyticsData
import com.brareno.android.utils.busevents.analytics.UserActionEvent
import com.brareno.android.utils.busevents.analytics.UserScreenViewEvent
import org.koin.core.KoinComponent

/**
 * Open so subclasses can fix a category. It defaults to null.
 */
open class AnalyticsUtils(private val category: String? = null) : KoinComponent {

    // A shared instance with no category, for Java callers (AnalyticsUtils.Companion.rsvpEvent).
    companion object : AnalyticsUtils()

    /**
     * Common action names, each carrying the display string sent as the event action.
     */
    enum class GenericEventAction(override val action: String) : EventAction {
        LONG_PRESS("Long-Press"),
        SEND("Send"),
        PRESS("Press"),
        SETTINGS("Settings"),
        MENU("Menu"),
        IMAGE_CHANGED("Image Changed"),
        VIEW("View"),
        DISPLAY("Display"),
        SWIPE("Swipe")
    }

    /**
     * Resolved on first send, not at construction.
     */
    private val analyticsManager: AnalyticsManager by lazy {
        getKoin().rootScope.get()
    }

    private val analyticsMetaDataRepository: AnalyticsMetaDataRepository by lazy {
        getKoin().rootScope.get()
    }

    /**
     * When category is null nothing is posted. For example,
     * AnalyticsUtils.createAndPostPressAction("Save") on the companion sends no event.
     */
    private fun createAndPostUsingCategory(action: EventAction, eventLabel: String) {
        category?.let {
            createAndPostEvent(action.action, category, eventLabel)
        }
    }

    fun createAndPostPressAction(eventLabel: String) {
        createAndPostUsingCategory(GenericEventAction.PRESS, eventLabel)
    }

    fun createAndPostEvent(action: EventAction, category: String, label: String = "") {
        createAndPostEvent(action.action, category, label)
    }

    fun createAndPostEvent(action: String, category: String, label: String = "") {
        // The -999 and null passed here match the defaults of the longer sendActionEvent overload.
        sendActionEvent(action, category, label, -999, null)
    }

    /**
     * Unwraps the three wrapper types and delegates to the string overload.
     */
    fun createAndPostEvent(action: EventAction, category: EventCategory, label: EventLabel) {
        createAndPostEvent(action.action, category.category, label.label)
    }

    fun sendScreenView(screenViewEvent: UserScreenViewEvent) {
        analyticsManager.screenViewVisible(screenViewEvent)
    }

    fun sendActionEvent(actionEvent: UserActionEvent) {
        analyticsManager.sendEvent(actionEvent)
    }

    /**
     * The activity may be null. The current user and team data are read from the repository at
     * send time.
     */
    fun sendScreenView(activity: Activity?, screenName: String) {
        val analyticEvent = UserScreenViewEvent(
            screenData = ScreenAnalyticsData(activity, screenName),
            userAnalyticsData = analyticsMetaDataRepository.getUserAnalyticsData(),
            myTeamsAnalyticsData = analyticsMetaDataRepository.getMyTeamsAnalyticsData()
        )
        this.sendScreenView(analyticEvent)
    }

    @JvmOverloads
    fun sendActionEvent(action: String, category: String, label: String = "", value: Long = -999, extras: LinkedHashMap<String, String>? = null) {
        // With no screen at hand, the category doubles as the screen name and the activity is
        // null.
        val analyticEvent = UserActionEvent(
            screenData = ScreenAnalyticsData(null, category),
            userAnalyticsData = analyticsMetaDataRepository.getUserAnalyticsData(),
            myTeamsAnalyticsData = analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
            actionData = ActionAnalyticsData(action, category, label, value, extras)
        )
        this.sendActionEvent(analyticEvent)
    }

    fun buttonPress(label: String) {
        // The !! below throws if this data object's category is null, so the event is never built
        // in that case.
        val actionData = ButtonPressAnalyticsData(label)
        val userActionEvent = UserActionEvent(
            screenData = ScreenAnalyticsData(null, actionData.category!!),
            userAnalyticsData = analyticsMetaDataRepository.getUserAnalyticsData(),
            myTeamsAnalyticsData = analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
            actionData = actionData)
        this.sendActionEvent(userActionEvent)
    }

    fun rsvpEvent(isEvent: Boolean, label: String) {
        // The isEvent flag is passed through to RsvpEventAnalyticsData, and the category is forced
        // with !! as in buttonPress.
        val actionData = RsvpEventAnalyticsData(isEvent, label)
        val userActionEvent = UserActionEvent(
            screenData = ScreenAnalyticsData(null, actionData.category!!),
            userAnalyticsData = analyticsMetaDataRepository.getUserAnalyticsData(),
            myTeamsAnalyticsData = analyticsMetaDataRepository.getMyTeamsAnalyticsData(),
            actionData = actionData)
        this.sendActionEvent(userActionEvent)
    }

    /**
     * Delegates to the manager, which reads the profile at the moment of the call.
     */
    fun updateLoggedInUserProperties(){
        analyticsManager.updateLoggedInUserProperties()
    }

    /**
     * Returns whatever the repository's invalidation returns.
     */
    fun invalidateMyTeamsCache() = analyticsMetaDataRepository.invalidateMyTeamsCache()
}
