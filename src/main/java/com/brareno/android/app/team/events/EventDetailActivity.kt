/*
 * Shows one team event's details by turning the launch intent into a Bundle and handing it to an
 * EventDetailFragment placed in the screen's container. onCreate and onNewIntent both go through
 * handleFirstIntent, which sends signed-out users to sign-in, passes ACTION_VIEW intents to
 * deep-link handling, and otherwise checks the event id and records the team id before building
 * the bundle. onInterceptDeepLink rewrites the activity's intent extras from the URI and runs the
 * same postOnCreate path, or opens the user schedule when no team id can be found. Results from
 * the edit screen either reload the fragment or close the screen, and the task id saved from an
 * edit decides whether a later success broadcast shows a dialog.
 */
package com.brareno.android.app.team.events

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brareno.android.app.R
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.app.fcm.FcmAnalyticsUtils
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.app.team.events.details.EventDetailTabViewModel
import com.brareno.android.core.api.Api
import com.brareno.android.core.base.DeepLinkListener
import com.brareno.android.core.base.crop.MediaChooserActivity
import com.brareno.android.core.broadcast.BroadCastIntentGlobal
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.utils.extensions.replaceFragment
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.strings.StringUtils
import org.koin.core.KoinComponent

class EventDetailActivity : BaseTeamActivity(), DeepLinkListener, KoinComponent {

    companion object {
        /**
         * Delay passed to showErrorExit on every error path in this class.
         */
        const val WAIT_TO_EXIT = 3000
        const val RESULT_IN_PROGRESS = 4000
        /**
         * Compared in onActivityResult for EDIT_REQUEST_CODE: an edit-OK result reloads the event,
         * while back-to-schedule and deleted both finish the screen.
         */
        const val RESULT_SERIES_EDIT_OK = 5000
        const val RESULT_SERIES_EDIT_BACK_TO_SCHEDULE = 5001
        const val RESULT_DELETED = 6000

    }

    override fun getScreenName(): String {
        return "ignore"
    }

    /**
     * Stays empty until an edit-OK result stores the edited task id, which handleGlobalBroadcast
     * then matches against incoming success broadcasts.
     */
    private var currentTaskId:String = ""

    /**
     * Must be assigned by loadEventDetailFragment before an edit-OK result arrives, because
     * reading an unassigned lateinit throws.
     */
    private lateinit var eventDetailFragment: EventDetailFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)

        // Null means the user was sent to sign-in, an error exit was started, or the intent went
        // to deep-link handling, so no fragment is loaded here.
        val bundle = handleFirstIntent(intent)

        bundle?.let { loadEventDetailFragment(it) }
    }

    override fun onInterceptDeepLink(link: Uri) {
        SNLog.d(MediaChooserActivity.TAG, "Intercepted deep link $link")
        var intent: Intent = this.intent

        try {
            // The extras of the activity's own intent are cleared so that ids from an earlier
            // launch cannot mix with the ones read from this link.
            intent.replaceExtras(Bundle())
            val pathParam: String = link.lastPathSegment ?: ""
            var teamId: String = ""
            // A numeric last segment holds an ngin id: for example, authority "game" with a path
            // ending in "123" stores ngin_game_id 123 and is_game true. A non-numeric segment is
            // kept as the event_id string, with the team taken from the team_id query parameter.
            if (StringUtils.isNumber(pathParam)) {
                when (link.authority) {
                    "event" -> intent.putExtra("ngin_event_id", pathParam.toInt())
                    "game" -> intent.putExtra("ngin_game_id", pathParam.toInt())
                    else -> SNLog.e(MediaChooserActivity.TAG, "Unable to parse deep link $link")
                }

                intent.putExtra("is_game", link.authority == "game")

                // A non-numeric value throws here; the catch below logs it and shows an error
                // before closing the screen.
                val nginTeamId = link.getQueryParameter("team_ids[]")?.toInt()
                if(nginTeamId != null) {
                    // Convert nginTeamId to teamId
                    val teamStore: TeamDataStore = getKoin().get()
                    // An unknown ngin team leaves teamId empty, which leads to handleMissingTeamId
                    // below.
                    val team = teamStore.loadFromNginId(nginTeamId)
                    teamId = team?.id ?: ""
                }
                intent.putExtra("start_date_time", link.getQueryParameter("event_start_time"))
                // When game_event_id is present, its value replaces any ngin_event_id stored
                // above.
                val gameEventIdString = link.getQueryParameter("game_event_id") ?: ""
                if(gameEventIdString.isNotEmpty()) {
                    intent.putExtra("ngin_event_id", gameEventIdString.toInt())
                }

            } else {
                intent.putExtra("event_id", pathParam)
                teamId = link.getQueryParameter("team_id") ?: ""
                intent.putExtra("is_game", link.getQueryParameter("type") == "game")
            }

            if (teamId.isNotEmpty()) {
                intent.putExtra("team_id", teamId)
                // Assigning the intent back makes later reads of this.intent see the rewritten
                // extras.
                this.intent = intent
                loadTeamIdFromIntent(this.intent)

                // postOnCreate returns null and starts an error exit when EventIntent finds no
                // event id in the rewritten extras.
                val bundle = postOnCreate(this.intent)
                bundle?.let { loadEventDetailFragment(it) }
            } else {
                handleMissingTeamId()
            }
        } catch (e: Exception) {
            SNLog.e(MediaChooserActivity.TAG, "Unable to parse deep link $link")
            SNLog.e(MediaChooserActivity.TAG, "Error processing deep link", e)
            showErrorExit(R.string.error_loading_event, WAIT_TO_EXIT)
        }
    }

    private fun loadEventDetailFragment(args: Bundle) {
        setInnerPage()
        eventDetailFragment = EventDetailFragment()
        eventDetailFragment.arguments = args
        replaceFragment(eventDetailFragment, R.id.flFragmentContainer)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The returned bundle, when present, loads the event from the new intent.
        handleFirstIntent(intent)?.let { loadEventDetailFragment(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EventDetailTabViewModel.EDIT_REQUEST_CODE) {
            when (resultCode) {
                RESULT_SERIES_EDIT_OK -> {
                    // The non-null assertion throws if the edit screen returns this code without
                    // data.
                    currentTaskId = EventIntent.getTaskId(data!!)
                    eventDetailFragment.reloadEvent(currentTaskId)
                }
                RESULT_SERIES_EDIT_BACK_TO_SCHEDULE, RESULT_DELETED -> finish()
            }
        }
    }

    private fun handleMissingTeamId() {
        val intent = Intent(this, MainActivity::class.java)

        // Without a team the event cannot be shown, so the user is sent to the schedule in
        // MainActivity through an ACTION_VIEW URI, and this screen finishes.
        val uri = Uri.parse("cynelio://user_schedule")
        intent.data = uri
        intent.action = Intent.ACTION_VIEW

        startActivity(intent)
        finish()
    }

    override fun handleGlobalBroadcast(broadCastIntentGlobal: BroadCastIntentGlobal) {
        if (broadCastIntentGlobal.isSuccessSnackBarEvent() &&
            broadCastIntentGlobal.taskId == currentTaskId) {
            showSuccessDialogAlert()
        } else {
            super.handleGlobalBroadcast(broadCastIntentGlobal)
        }
    }

    private fun handleFirstIntent(intent: Intent?): Bundle? {
        if (!Api.getInstance().isAuthenticated()) {
            // The original intent is handed to sign-in, and this screen finishes so it does not
            // stay open behind sign-in.
            SignInActivity.launch(this, intent)
            finish()
            return null
        }

        if (intent == null) {
            showErrorExit(R.string.error_loading_event, WAIT_TO_EXIT)
            return null
        }
        when (intent.action) {
            Intent.ACTION_VIEW -> {
                // This branch falls through to return null, so no bundle comes out of the
                // deep-link path.
                handleDeepLink(intent, this)
            }
            else -> {
                // Notification taps are recorded for analytics with their type, or an empty type
                // when the extra is missing.
                if ("push" == intent.getStringExtra("push")) {
                    val type = intent.getStringExtra("type")
                    FcmAnalyticsUtils.postTapNotificationEvent(type ?: "")
                }
                return postOnCreate(intent)
            }
        }

        return null
    }

    private fun postOnCreate(intent: Intent): Bundle? {
        val eventId = EventIntent.getEventId(intent)
        if (eventId.isNullOrEmpty()) {
            showErrorExit(R.string.error_loading_event, WAIT_TO_EXIT)
            return null
        }

        return loadEventDataFromIntent(intent)
    }

    private fun loadEventDataFromIntent(intent: Intent): Bundle {
        val teamId = EventIntent.getTeamId(intent)
        // A null team id leaves the inherited teamId unchanged.
        if (teamId != null) {
            this.teamId = teamId
        }
        return EventIntent.createBundle(intent)
    }

    private fun showSuccessDialogAlert() {
        MaterialAlertDialogBuilder(this@EventDetailActivity, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.event_edit_succes_dialog_title))
            .setMessage(getString(R.string.event_edit_succes_dialog_message))
            .setPositiveButton(R.string.ok){ dialog, _ -> dialog.dismiss() }
            .show()
    }
}
