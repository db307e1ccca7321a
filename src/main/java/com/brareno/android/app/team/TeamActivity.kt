/*
 * Hosts a team's pages in a navigation host, but only for a signed-in user; otherwise it forwards
 * the incoming intent to the sign-in screen and closes. A launch intent that carries team_id goes
 * straight to handleLaunchIntent, which installs the team navigation graph using the intent's
 * extras. A view intent without team_id goes to handleDeepLink and, through onInterceptDeepLink,
 * to TeamDeepLinkUtil, whose callbacks load the team here, hand a schedule link to
 * TeamScheduleActivity, or exit with an error. onNewIntent repeats the same sign-in check and
 * routing for intents delivered to a running instance, and navigateToEvent opens the event detail
 * screen.
 */
package com.brareno.android.app.team

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController

import com.brareno.android.app.team.schedule.TeamScheduleActivity
import com.brareno.android.app.R
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.app.independentteams.IndependentTeamsActivity
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.app.team.base.IntentMVVMActivity
import com.brareno.android.app.team.events.EventDetailActivity
import com.brareno.android.core.api.Api
import com.brareno.android.core.base.DeepLinkListener
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.schedule.ui.EventDetailHandler
import com.brareno.android.utils.logging.SNLog

class TeamActivity : IntentMVVMActivity(), DeepLinkListener, EventDetailHandler {

    companion object {
        val TAG: String = TeamActivity::class.java.simpleName
        /**
         * Extra key read by handleLaunchIntent and also checked by handleFirstIntent to tell a
         * ready team intent from a raw deep link.
         */
        const val TEAM_ID = "team_id"
        const val ARRIVED_FROM_MY_TEAMS = "arrived_from_my_teams"
        const val GA_SCREEN_NAME = "Team Page"
    }

    private val navHostId = R.id.navHostFragment
    override fun getNavHostId(): Int = navHostId

    private var handlingFirstIntent = true
    private var startFromDeepLink = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before setContentView, so an unauthenticated launch never inflates the layout;
        // the untouched intent is handed to SignInActivity.launch.
        if (!Api.getInstance().isAuthenticated) {
            SignInActivity.launch(this, intent)
            finish()
        } else {
            setContentView(R.layout.activity_team)
            handleFirstIntent(intent)
        }
    }

    private fun handleFirstIntent(intent: Intent?) {
        if (intent == null) return

        if (Intent.ACTION_VIEW == intent.action) {
            if (intent.hasExtra(TEAM_ID)) { // if we have 'team_id' from a deeplink intent
                handleLaunchIntent(intent)
            } else {
                startFromDeepLink = true
                handleDeepLink(intent, this)
            }
        } else {
            handleLaunchIntent(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes this page only when the screen started with REQUEST_INDEPENDENT_TEAM reports
        // RESULT_DELETE; any other request or result is left to the superclass.
        if (requestCode == MainActivity.REQUEST_INDEPENDENT_TEAM && resultCode == IndependentTeamsActivity.RESULT_DELETE) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (!Api.getInstance().isAuthenticated) {
            SignInActivity.launch(this, intent)
            finish()
        } else {
            handleFirstIntent(intent)
            handlingFirstIntent = false
        }
    }

    private fun handleLaunchIntent(intent: Intent) {
        val teamId = intent.getStringExtra(TEAM_ID)
        // isEmpty covers both a missing extra (null) and an empty string, and either one ends in
        // the error dialog instead of a graph.
        if (TextUtils.isEmpty(teamId)) {
            showTeamLoadErrorDialog()
            return
        }

        // The extras become the start destination's arguments, so team_id and every other launch
        // extra reach the first team screen.
        findNavController(navHostId).setGraph(R.navigation.team, intent.extras)
    }

    private fun showTeamLoadErrorDialog() {
        // Parsing callbacks can arrive after the activity is gone, and then no dialog is built for
        // a destroyed window.
        if (isDestroyed) return
        val builder = AlertDialog.Builder(this)
                .setTitle(R.string.team_load_error_title)
                .setMessage(R.string.team_load_error_msg)
                .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface?, _: Int ->
                    dialogInterface?.dismiss()
                    finish()
                }
        builder.create().show()
    }

    /* DeepLinkListener method */

    override fun onInterceptDeepLink(link: Uri) {
        SNLog.d(TAG, "Intercepted deep link $link")
        showProgressIndicator()
        TeamDeepLinkUtil.getDeepLinkIntent(intent, link, object : TeamDeepLinkUtil.OnParseTeamDeepLinkListener {
            override fun onTeamLinkParsed(intent: Intent) {
                // The parsed intent replaces the activity's own intent, so later getIntent calls
                // see the team_id it carries.
                setIntent(intent)
                hideProgressIndicator()
                handleLaunchIntent(intent)
            }

            override fun onTeamScheduleLinkParsed(intent: Intent) {
                // The team graph is set here first; then the same intent object is retargeted to
                // TeamScheduleActivity and started on top of this page.
                handleLaunchIntent(intent)
                intent.setClass(activityContext, TeamScheduleActivity::class.java)
                hideProgressIndicator()
                startActivity(intent)
            }

            override fun onError() {
                hideProgressIndicator()
                showErrorExit(R.string.team_load_error_msg, 3000)
            }
        })
    }

    /* Event Detail handler method */
    override fun navigateToEvent(teamId: String, eventBuilder: EventIntent.Builder) {
        // This team intent, aimed at EventDetailActivity, is attached to the caller's event
        // builder, and the intent that builder produces is the one started.
        val teamIntent = TeamIntent.Builder()
                .setClass(EventDetailActivity::class.java)
                .setTeamId(teamId)
                .build(this)

        eventBuilder.setTeamIntent(teamIntent)

        startActivity(eventBuilder.build())
    }
}
