/*
 * Builds the webcal subscription link for a team, when teamId is given, or else for the signed-in
 * user, and carries out the share the user picked. Page title and text are set once in init from
 * the team record or from string resources. The activity reports the radio choice through
 * setCalendarType and later calls onShare. onShare then emits an intent to launch or copies the
 * link to the clipboard. The webcal link and the Google Calendar link are both built from the same
 * query pair chosen by getQueryValues.
 */
package com.brareno.android.schedule.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brareno.android.core.api.loginmanager.LoginManager
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.schedule.R
import com.brareno.android.schedule.ScheduleAnalyticsUtils
import com.brareno.android.utils.Device
import com.brareno.android.utils.extensions.findFirst
import org.koin.core.KoinComponent
import org.koin.core.inject

class ShareScheduleViewModel(val teamId: String? = null) : ViewModel(), KoinComponent {
    private val context: Context by inject()
    private val runtimeBehavior: RuntimeBehavior by inject()

    /**
     * Stays OTHER until the activity's radio listener reports a choice.
     */
    private var shareCalendarType:ShareCalendarType = ShareCalendarType.OTHER
    /**
     * The webcal feed URL is appended directly after cid= by getGoogleCalendarUrl.
     */
    private val baseGoogleCalendarUrl: String = "https://calendar.google.com/calendar/u/0/r?cid="

    val titleLiveData = SingleLiveEvent<String>()
    val subtitleLiveData = SingleLiveEvent<String>()
    val pageContentLiveData = SingleLiveEvent<Pair<String, String>>()
    val showToastLiveData = MutableLiveData<Int>()
    val showErrorLiveData = MutableLiveData<Int>()
    val showProgressIndicatorLiveData = MutableLiveData<Boolean>()
    val finishLiveData = SingleLiveEvent<Boolean>()
    val launchActivityLiveData = MutableLiveData<Intent>()
    /**
     * Set only in init and only for user subscriptions; it stays null when no user is signed in.
     */
    private var userUuid: String? = null

    init {
        if (isTeamSubscription()) {
            // If no team matches the id, the title and page content stay unset and only the
            // subtitle is filled in.
            findFirst(Team()) { it.equalTo("id", teamId) }?.let {
                titleLiveData.value = it.name
                pageContentLiveData.value = context.getString(R.string.subscribe_team_calendar) to context.getString(R.string.subscribe_team_calendar_explanation)
            }
        } else {
            LoginManager.getInstance().me?.let {
                userUuid = it.uuid
            }

            titleLiveData.value = context.getString(R.string.favorite_teams)
            pageContentLiveData.value = context.getString(R.string.subscribe_user_calendar) to context.getString(R.string.subscribe_user_calendar_explanation)
        }
        subtitleLiveData.value = context.getString(R.string.subscribe)
    }

    fun setCalendarType(shareCalendarType: ShareCalendarType){
        this.shareCalendarType = shareCalendarType
    }

    private fun isTeamSubscription(): Boolean = teamId != null

    /**
     * The check builds the same webcal view intent that the DEVICE choice launches and asks
     * whether any activity can handle it.
     */
    fun systemSupportsWebcal(context: Context?): Boolean {
        return Device.isIntentAvailable(context, getSystemWebcalIntent())
    }

    private fun getSystemWebcalIntent(): Intent = Intent(Intent.ACTION_VIEW, getShareUrl())

    private fun getGoogleCalendarIntent() : Intent = Intent(Intent.ACTION_VIEW, Uri.parse(getGoogleCalendarUrl()))

    fun onShare(context: Context): Boolean {
        // The event is logged on every share attempt, including one that then fails for lack of a
        // clipboard.
        ScheduleAnalyticsUtils(null, ShareScheduleActivity.GA_PAGE_NAME).shareSubscribeEvent()

        when(shareCalendarType){
            ShareCalendarType.GOOGLE -> {
                launchActivityLiveData.value = getGoogleCalendarIntent()
            }
            ShareCalendarType.DEVICE ->{
                launchActivityLiveData.value = getSystemWebcalIntent()
            }
            ShareCalendarType.OTHER -> {
                // No clipboard service means nothing can be copied, so false keeps the activity
                // open.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (clipboard == null) {
                    return false
                } else {
                    clipboard.setPrimaryClip(ClipData.newPlainText("CyneLio iCal URL", getShareUrl().toString()))
                    showToastLiveData.value = R.string.schedule_copied_to_clipboard
                }
            }
        }
        return true
    }

    private fun getShareUrl(): Uri {
        val (key, value) = getQueryValues()
        val host = context.getString(R.string.share_host_teams)
        return generateUriBuilder(
                scheme = "webcal",
                authority = host,
                path = "/v3/calendar/ical",
                queryParam = key,
                queryValue = value
        ).build()
    }

    private fun getGoogleCalendarUrl() : String{
        val (key, value) = getQueryValues()
        val host = context.getString(R.string.share_host_teams)
        val icalUrl = "webcal://$host/v3/calendar/ical"
        return "$baseGoogleCalendarUrl$icalUrl${"?"}$key=$value"
    }

    // Query key and value for the team, or else the signed-in user
    private fun getQueryValues(): Pair<String, String> {
        val (teamIdKey, userUuidKey) = "team_ids" to "uuid"

        // A team id takes precedence, so a team subscription never uses the user's uuid.
        teamId?.let { return teamIdKey to it }
        userUuid?.let { return userUuidKey to it }
        return "" to ""
    }

    /**
     * The builder is returned unbuilt, so getShareUrl calls build() itself.
     */
    private fun generateUriBuilder(scheme: String,
                                   authority: String,
                                   path: String,
                                   queryParam: String,
                                   queryValue: String): Uri.Builder {
        val builder = Uri.Builder()
        return builder.scheme(scheme)
                .authority(authority)
                .path(path)
                .appendQueryParameter(queryParam, queryValue)
    }
}
