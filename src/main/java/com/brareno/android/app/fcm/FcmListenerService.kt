/*
 * Receives Firebase push messages and push token changes. For each message, onMessageReceived
 * records it in Realm on non-release builds, sends an analytics event when the zen mode check is
 * true, and parses the payload. It then posts a received event and hands the payload to a
 * notification handler. Team payloads first have their team identifiers resolved, from the local
 * cache or, on a miss, from a full teams fetch, and only then is the handler run. New tokens go to
 * both FcmMetaManager and the Marketing Cloud SDK.
 */
package com.brareno.android.app.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.brareno.android.app.BuildConfig
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.core.api.realm.models.local.PushLog
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.extensions.checkZenMode
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.strings.isNumber
import org.koin.android.ext.android.inject

class FcmListenerService : FirebaseMessagingService(), RealmInteractor {

    companion object {
        private val TAG = FcmListenerService::class.java.simpleName
    }

    private val fcmMetaManager: FcmMetaManager by inject()
    private val myTeamsRepository: MyTeamsRepository by inject()
    private val analyticsUtils = AnalyticsUtils()

    override fun onMessageReceived(message: RemoteMessage) {
        SNLog.i(TAG, "Received FCM message: " + message.data)
        logPush(message)

        // This only records the event, and the notification is still processed below.
        if (applicationContext.checkZenMode(TAG)) {
            analyticsUtils.sendActionEvent("Error", "Chat", "DND_Active")
        }

        // Parse or handling failures are logged and swallowed, so a bad payload never crashes the
        // service.
        try {
            FcmPayload.parse(message).apply {
                FcmAnalyticsUtils.postReceivedEvent(this)
                handleNotification(this, message)
            }
        } catch (ex: Exception) {
            SNLog.e(TAG, "Error handling notification", ex)
        }
    }

    private fun handleNotification(
        fcmPayload: FcmPayload,
        message: RemoteMessage
    ) = populateTeamDataIfNeeded(fcmPayload) {
        val notificationHandler = BaseNotificationHandler.getNotificationHandler(applicationContext, fcmPayload, message)
        // A null handler means this payload type produces no notification.
        notificationHandler?.processNotification()
    }

    private fun populateTeamDataIfNeeded(
        fcmPayload: FcmPayload,
        notificationHandler: () -> Unit
    ) {
        if (fcmPayload is TeamFcmPayload) {
           // The cache lookup returns true when a fetch is still needed, so a hit runs the handler
           // at once and a miss defers it to the API result.
           if (loadTeamFromCache(fcmPayload)) fetchTeamsFromApiAndHandleNotification(fcmPayload, notificationHandler)
           else notificationHandler.invoke()
        } else {
            // non team payload, we don't need a team
            notificationHandler.invoke()
        }
    }

    override fun onNewToken(token: String) {
        SNLog.v(TAG, "New token: $token")
        fcmMetaManager.pushTokenChanged(token)
        MarketingCloudSdk.requestSdk { sdk -> sdk.pushMessageManager.setPushToken(token) }
    }

    private fun logPush(message: RemoteMessage) {

        // Push history is kept only outside release builds.
        if (BuildConfig.BUILD_TYPE != "release") {
            executeRealmTransaction({
                PushLog().also {
                    // The new id is one more than the stored count, so with 3 logs the new entry
                    // gets id 4. Because copyToRealmOrUpdate is used, an existing row with that id
                    // would be overwritten.
                    it.id = PushLog().findAll().size + 1
                    // A message without a topic key is stored with an empty topic.
                    it.topic = message.data["topic"] ?: ""
                    it.data = message.data.toString()
                }.let(it::copyToRealmOrUpdate)
            })
        }

    }

    // The payload's teamId is either a numeric NginTeamId or a TeamId from the trophy server.
    private fun loadTeamFromCache(fcmPayload: TeamFcmPayload): Boolean {
        // This stays true when the payload has no teamId, so such payloads always go to the API
        // fetch.
        var fetchRequired = true

        fcmPayload.teamId?.let { teamId ->
            val teamFromId = when {
                // A numeric id such as "1234" is looked up with getFromNginId(1234), and any other
                // string is looked up by team id.
                teamId.isNumber() ->
                    myTeamsRepository.getFromNginId(teamId.toInt())
                else ->
                    myTeamsRepository.getFromTeamId(teamId)
            }

            if (teamFromId != null) {
                SNLog.v(TAG, "Team found in cache")
                fetchRequired = false
                // Both identifier fields are rewritten from the cached team, so handlers see the
                // canonical id and the numeric id whatever form arrived.
                fcmPayload.teamId = teamFromId.id
                fcmPayload.nginTeamId = teamFromId.nginTeamId
            } else {
                SNLog.i(TAG, "Team not found in cache")
            }
        }
        return fetchRequired
    }

    private fun fetchTeamsFromApiAndHandleNotification(
        fcmPayload: TeamFcmPayload,
        notificationHandler: () -> Unit
    ) {
        SNLog.v(TAG, "Fetching teams")
        // The id is captured before the fetch, because the payload fields are overwritten once a
        // match is found.
        val teamId = fcmPayload.teamId
        //TODO We should only get the team, not all teams
        myTeamsRepository.fetchTeamsFromApiAsSingle()
            .subscribe({ teams ->

                val nginTeam: MyTeam? = when {
                    // Matching uses the same rule as the cache lookup: numeric ids compare against
                    // nginTeamId, and others compare against id.
                    teamId.isNumber() ->
                        teams.firstOrNull { team ->
                            teamId != null && team.nginTeamId == teamId.toInt()
                        }
                    else ->
                        teams.firstOrNull { it.id == teamId }
                }

                // The handler runs only on a match, so a team missing from the API response means
                // no notification is shown.
                if (nginTeam != null) {
                    SNLog.v(TAG, "Team found in API call")
                    fcmPayload.teamId = nginTeam.id
                    fcmPayload.nginTeamId = nginTeam.nginTeamId
                    notificationHandler.invoke()
                } else {
                    SNLog.e(TAG, "Could not find the team from notifications api call")
                }
            }, {
                // Fetch errors are only logged, and the notification is dropped.
                SNLog.e(TAG, "Error fetching teams from notification")
            })
    }
}
