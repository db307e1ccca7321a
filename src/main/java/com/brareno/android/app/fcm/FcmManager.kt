/*
 * Keeps Android notification channels in step with the user's teams and picks the channel for each
 * incoming push. Its collaborators come lazily from the Koin root scope. Constructing it touches
 * myTeamsMetaRepo, so those definitions must be registered first. Each team list the repository
 * emits goes through handleTeams to the chat channel manager and, on Oreo and above, to the
 * channel helper. checkPlayServices, removeAllSubscriptions and getPushChannelId are called from
 * outside and share no mutable state.
 */
package com.brareno.android.app.fcm

import android.app.Activity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.brareno.android.app.myteams.MyTeamsMetaRepository
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.utils.Device
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Observer

import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class FcmManager : KoinComponent {

    companion object {
        private val TAG = FcmManager::class.java.simpleName
        /**
         * Request code passed to getErrorDialog, so the resolution result comes back to the
         * activity under this code.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

        /**
         * Fixed channel id for chat pushes, returned directly by getPushChannelId instead of a
         * per-team id.
         */
        const val CHAT_MSG_NTF_CHANNEL_ID = "messages"
        const val MEDIA_UPLOAD_CHANNEL_ID = "media_upload"

    }

    /**
     * Resolved on first access only, so nothing is looked up in Koin until a dependency below is
     * first used.
     */
    private val rootScope: Scope by lazy {
        getKoin().rootScope
    }

    private val channelHelper: FcmChannelHelper by lazy {
        rootScope.get()
    }
    private val chatChannelManager: FcmChatChannelManager by lazy {
        rootScope.get()
    }
    private val userRepository: UserRepository by lazy {
        rootScope.get()
    }
    private val myTeamsMetaRepo: MyTeamsMetaRepository by lazy {
        rootScope.get()
    }

    /**
     * Each emitted team list is passed whole to handleTeams, so channel setup reruns on every
     * emission, not only once.
     */
    init {
        // load and listen for new permissions changes
        myTeamsMetaRepo.loadMyTeams(false).subscribe {
            SNLog.d("MyTeamsMetaRepository", "received new team/permission")
            handleTeams(it)
        }

    }

    /**
     * Returns true only for SUCCESS; any other result returns false, whether or not a
     * resolvable-error dialog was shown.
     */
    fun checkPlayServices(activity: Activity): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)

        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                val dialog =
                    googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST)
                dialog?.show()
            } else {
                SNLog.i(TAG, "This device is not supported.")
            }
            return false
        }
        return true

    }

    // called when we need to un-subscribe from all our channels
    fun removeAllSubscriptions(observer: Observer<Void>?) {
        // Notification channels exist only from API 26, so older devices skip deletion but still
        // get onComplete.
        if (Device.isOreoOrAbove()) {
            channelHelper.deleteAllChannels()
            channelHelper.deleteChatNotificationChannel()
        }
        observer?.onComplete()
    }

    /**
     * Throws if teamId is null because of the !!; a null nginTeamId becomes the string "null". For
     * example, EVENTS gives the team's events update channel, and a null messageType falls to the
     * else branch and gives the media channel.
     */
    fun getPushChannelId(fcmPayload: FcmPayload): String {
        val topics = TeamSubscribeTopics(
            fcmPayload.teamId!!,
            fcmPayload.nginTeamId.toString(),
            userRepository.getUUID()
        )
        // override the channel based on message type, else default to media channel

        return when (fcmPayload.messageType) {
            FcmPayload.MessageType.MESSAGE_CREATED -> CHAT_MSG_NTF_CHANNEL_ID
            FcmPayload.MessageType.EVENTS, FcmPayload.MessageType.GAMES -> topics.eventsUpdateNotificationChannelId
            FcmPayload.MessageType.EVENT_INVITATIONS_REMIND -> topics.eventsRemindersNotificationChannelId
            FcmPayload.MessageType.PHOTOS, FcmPayload.MessageType.VIDEOS, FcmPayload.MessageType.NEWS -> topics.mediaNotificationChannelId
            else -> topics.mediaNotificationChannelId // default: showing pushes is better than nothing
        }
    }

    /**
     * The chat channel manager is told about teams on every API level, while channel creation runs
     * only on Oreo and above.
     */
    private fun handleTeams(teams: List<V3Team>) {
        chatChannelManager.onMyTeamsChanged(teams)
        if (Device.isOreoOrAbove()) {
            channelHelper.addNotificationChannelsToTeams(teams)
            channelHelper.addChatNotificationChannel()
            channelHelper.addMediaUploadChannel()
        }
    }
}
