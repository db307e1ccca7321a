/*
 * Turns taps on push-notification action buttons into work. Each incoming intent carries an action
 * string and a serialized FcmPayload, and onReceive dispatches on the action. Comment and reply
 * read typed text from RemoteInput and pass it to the payload's notification handler, while the
 * RSVP actions send a status through RsvpRepository. Delete and approve take two steps: the
 * notification is swapped for an undo view, and a "_pending" copy of the intent is registered with
 * FcmPendingNotificationManager, which an undo tap cancels. When that copy is delivered back, the
 * item is approved or deleted.
 */
package com.brareno.android.app.fcm.actions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmAnalyticsUtils
import com.brareno.android.app.fcm.FcmManager
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.FcmPendingNotificationManager
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.fcm.notifications.IApprovable
import com.brareno.android.app.fcm.notifications.ICommentable
import com.brareno.android.app.fcm.notifications.IReplyable
import com.brareno.android.app.fcm.payloads.EventRelatedFcmPayload
import com.brareno.android.core.repositories.stores.UserProfileDataStore
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent

/**
 * Handles FCM notification action intents using Koin-injected dependencies.
 */
class FcmNotificationKoinActionReceiver : KoinComponent {

    /**
     * Action and extra keys shared by the intent builders and onReceive. Each pending variant is
     * its base action plus the postfix, so "fcm_action_delete" + "_pending" gives
     * "fcm_action_delete_pending".
     */
    companion object {
        const val FCM_ACTION_COMMENT = "fcm_action_comment"
        const val FCM_ACTION_DELETE = "fcm_action_delete"
        const val FCM_ACTION_REPLY = "fcm_action_reply"
        const val FCM_ACTION_APPROVE = "fcm_action_approve"
        const val FCM_ACTION_PENDING_POSTFIX = "_pending"
        const val FCM_ACTION_DELETE_PENDING = FCM_ACTION_DELETE + FCM_ACTION_PENDING_POSTFIX
        const val FCM_ACTION_APPROVE_PENDING = FCM_ACTION_APPROVE + FCM_ACTION_PENDING_POSTFIX
        const val FCM_ACTION_UNDO = "fcm_action_undo"
        const val FCM_ACTION_RSVP_YES = "fcm_action_rsvp_yes"
        const val FCM_ACTION_RSVP_MAYBE = "fcm_action_rsvp_maybe"
        const val FCM_ACTION_RSVP_NO = "fcm_action_rsvp_NO"
        const val EXTRA_FCM_COMMENT = "extra_fcm_comment"
        const val EXTRA_FCM_REPLY = "extra_fcm_reply"
        const val EXTRA_FCM_PAYLOAD = "extra_fcm_payload"
        private val TAG = FcmNotificationKoinActionReceiver::class.java.simpleName

        /**
         * Builds an explicit intent addressed to FcmNotificationActionReceiver, carrying the
         * action and the payload as a Serializable extra that onReceive and createPendingIntent
         * read back.
         */
        fun createIntent(context: Context, action: String, fcmPayload: FcmPayload): Intent {
            return Intent(context, FcmNotificationActionReceiver::class.java)
                    .apply {
                        this.action = action
                        putExtra(EXTRA_FCM_PAYLOAD, fcmPayload)
                    }
        }

        /**
         * The request code is the notification id, so with FLAG_UPDATE_CURRENT a later intent with
         * the same id and action replaces the earlier extras. Different actions on one
         * notification still get separate PendingIntents. The cast throws if the payload extra is
         * missing.
         */
        fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
            val fcmPayload = intent.getSerializableExtra(EXTRA_FCM_PAYLOAD) as FcmPayload
            // Android 12 and later require an explicit mutability flag. The mutable flag lets the
            // system fill in RemoteInput text for the comment and reply actions.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getBroadcast(
                    context,
                    fcmPayload.notificationId,
                    intent,
                    flags
            )
        }

        /**
         * The undo button's intent shares the notification's request code but differs from the
         * other intents by its action.
         */
        private fun getUndoPendingIntent(context: Context, fcmPayload: FcmPayload): PendingIntent {
            return createPendingIntent(context, createIntent(context, FCM_ACTION_UNDO, fcmPayload))
        }
    }


    /**
     * Each dependency is resolved from Koin's root scope on first use, not when the object is
     * built.
     */
    private val rootScope = getKoin().rootScope
    private val rsvpRepository: RsvpRepository by lazy {rootScope.get()}
    private val userProfileDataStore: UserProfileDataStore by lazy {rootScope.get()}

    private val fcmManager: FcmManager by lazy {rootScope.get()}
    /**
     * Reassigned at the start of every onReceive. The pending-action helpers use it null-safely,
     * so they do nothing while it is null.
     */
    private var fcmNotificationManager: FcmPendingNotificationManager? = null


    fun onReceive(context: Context, intent: Intent) {

        fcmNotificationManager = FcmPendingNotificationManager.getInstance()

        val action = intent.action
        // Every action must carry the payload; a missing extra throws here, before dispatch.
        val fcmPayload = intent.getSerializableExtra(EXTRA_FCM_PAYLOAD) as FcmPayload
        SNLog.v(TAG, "FcmNotificationActionReceiver onReceive() = $action")
        // Branches that return skip analytics. DELETE, APPROVE and UNDO fall through to
        // postAnalyticsEvent, as do unknown actions, which match nothing there.
        when (action) {
            FCM_ACTION_COMMENT -> {
                postComment(context = context, intent = intent, fcmPayload = fcmPayload)
                return
            }
            FCM_ACTION_REPLY -> {
                postReply(context = context, intent = intent, fcmPayload = fcmPayload)
                return
            }
            FCM_ACTION_DELETE, FCM_ACTION_APPROVE -> {
                // The undo view is posted under the same notification id, replacing the original,
                // before the pending intent is registered.
                showUndoNotification(context, fcmPayload, action)
                setPendingAction(context, action, fcmPayload)
            }
            FCM_ACTION_DELETE_PENDING, FCM_ACTION_APPROVE_PENDING -> {
                // Reached when the registered pending intent is delivered: the undo view is
                // removed, then the item is approved or deleted.
                dismissCurrentNotification(context, fcmPayload)
                continuePendingAction(context, action, fcmPayload)
                return
            }
            FCM_ACTION_UNDO -> {
                // Drops the registered pending action and rebuilds the original notification from
                // the payload.
                cancelPendingAction()
                showFullNotification(context, fcmPayload)
            }
            FCM_ACTION_RSVP_YES,
            FCM_ACTION_RSVP_MAYBE,
            FCM_ACTION_RSVP_NO -> {
                // The cast throws if an RSVP action arrives with a payload that is not an
                // EventRelatedFcmPayload.
                setRsvpResponse(context = context, action = action, fcmPayload = fcmPayload as EventRelatedFcmPayload)
                return
            }
        }
        postAnalyticsEvent(action, fcmPayload)
    }

    private fun createIntentForPendingAction(
            context: Context,
            action: String?,
            fcmPayload: FcmPayload
    ): Intent {
        SNLog.v(TAG, "createIntentForPendingAction action = $action$FCM_ACTION_PENDING_POSTFIX")
        // For example, "fcm_action_approve" becomes "fcm_action_approve_pending", which matches
        // FCM_ACTION_APPROVE_PENDING in onReceive.
        return createIntent(context, action + FCM_ACTION_PENDING_POSTFIX, fcmPayload)
    }

    private fun setRsvpResponse(context: Context, action: String?, fcmPayload: EventRelatedFcmPayload) {
        // The notification is dismissed before the profile lookup. With no profile, the user sees
        // no toast and the notification stays gone.
        dismissCurrentNotification(context, fcmPayload)
        val profile = userProfileDataStore.loadCurrentUserProfile()

        // With no stored profile, no RSVP is sent.
        val userId: String = profile?.id?.toString() ?: return
        // Maps the tapped button to the numeric status sent to the repository: yes is 1, no is 2,
        // maybe is 3, and any other action gives 0.
        val response = when (action) {
            FCM_ACTION_RSVP_YES -> 1
            FCM_ACTION_RSVP_NO -> 2
            FCM_ACTION_RSVP_MAYBE -> 3
            else -> 0
        }
        val rsvpDto = UserRsvpEvent(rsvpStatus = response, personaId = userId)

        val eventId = fcmPayload.eventId
        val teamId = fcmPayload.teamId
        // Throws if the payload lacks an event or team id. On failure the original notification is
        // shown again so the user can retry; on success only a toast appears.
        rsvpRepository.updateRsvp(userRsvpEvent = rsvpDto, eventId = eventId!!, teamId = teamId!!)
                .subscribe(
                        { Toast.makeText(context, R.string.rsvp_success, Toast.LENGTH_LONG).show() },
                        {
                            Toast.makeText(context, R.string.rsvp_error, Toast.LENGTH_LONG).show()
                            showFullNotification(context, fcmPayload)
                        }
                )
    }

    /**
     * The handler gets the text only if it is IReplyable, and the notification is dismissed
     * whether or not a reply was sent.
     */
    private fun postReply(context: Context, intent: Intent, fcmPayload: FcmPayload) {
        SNLog.v(TAG, "postReply")
        val reply = getTextFromRemoteInput(intent, EXTRA_FCM_REPLY)
        // The text is empty when nothing was typed or the intent has no RemoteInput results.
        if (reply.isEmpty()) {
            SNLog.v(TAG, "Reply is empty. Return")
            dismissCurrentNotification(context, fcmPayload)
            return
        }

        val notificationHandler = BaseNotificationHandler.getNotificationHandler(context, fcmPayload)
        if (notificationHandler is IReplyable) {
            notificationHandler.replyItem(reply)
        }
        dismissCurrentNotification(context, fcmPayload)
    }

    /**
     * Unlike postReply, dismissal here waits for the handler's result callback.
     */
    private fun postComment(context: Context, intent: Intent, fcmPayload: FcmPayload) {
        SNLog.v(TAG, "postComment")
        val comment = getTextFromRemoteInput(intent, EXTRA_FCM_COMMENT)
        if (comment.isEmpty()) {
            SNLog.v(TAG, "Comment is empty. Return")
            dismissCurrentNotification(context, fcmPayload)
            return
        }

        val notificationHandler = BaseNotificationHandler.getNotificationHandler(context, fcmPayload)
        if (notificationHandler is ICommentable) {
            // On success the notification is removed and the group state for this id is reset. On
            // failure the full notification returns so the comment can be retried.
            notificationHandler.commentItem(comment) {
                if (it) {
                    dismissCurrentNotification(context, fcmPayload)
                    GroupedNotificationHelper.getInstance().resetGroupNotifications(fcmPayload.notificationId)
                } else {
                    showFullNotification(context, fcmPayload)
                }
            }
        } else {
            // A handler that cannot comment, including a null handler, only leads to dismissal.
            dismissCurrentNotification(context, fcmPayload)
        }
    }

    private fun getTextFromRemoteInput(intent: Intent, key: String): String {
        // Returns an empty string when the intent has no RemoteInput bundle or the key is absent.
        return RemoteInput.getResultsFromIntent(intent)?.getCharSequence(key)?.toString() ?: ""
    }


    private fun dismissCurrentNotification(context: Context, fcmPayload: FcmPayload) {
        BaseNotificationHandler.removeNotification(context, fcmPayload.notificationId)
    }

    private fun showUndoNotification(
            context: Context,
            fcmPayload: FcmPayload,
            action: String?
    ) {
        // The text reads "approving" only for APPROVE and "deleting" for any other action. The
        // button fires the UNDO intent for this notification.
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_undo)
        val text = context.getString(
                if (FCM_ACTION_APPROVE == action)
                    R.string.fcm_action_approving
                else
                    R.string.fcm_action_deleting
        )
        remoteViews.setTextViewText(R.id.tv_text, text)
        remoteViews.setOnClickPendingIntent(
                R.id.btn_undo, getUndoPendingIntent(context, fcmPayload)
        )

        // Posted on the payload's push channel under the same id, so it replaces the notification
        // the user acted on.
        val notification = NotificationCompat.Builder(context, fcmManager.getPushChannelId(fcmPayload))
                .setContent(remoteViews)
                .setSmallIcon(R.drawable.ic_notification)
                .build()

        BaseNotificationHandler.displayNotification(context, notification, fcmPayload.notificationId)
    }

    private fun showFullNotification(context: Context, fcmPayload: FcmPayload) {
        // Rebuilds the original notification through the payload's handler, and does nothing if no
        // handler is found.
        BaseNotificationHandler.getNotificationHandler(context, fcmPayload)?.displayCyneLioNotification()
    }

    private fun cancelPendingAction() {
        SNLog.v(TAG, "cancelPendingAction")
        // Takes no payload or action, so the manager decides which pending action is removed.
        fcmNotificationManager?.removePendingAction()
    }

    private fun setPendingAction(context: Context, action: String?, fcmPayload: FcmPayload) {
        SNLog.v(TAG, "setPendingAction $action")
        // Registers the "_pending" intent; when that intent is delivered, onReceive routes it to
        // continuePendingAction.
        fcmNotificationManager?.addPendingAction(context, createIntentForPendingAction(context, action, fcmPayload))
    }

    private fun continuePendingAction(context: Context, action: String?, fcmPayload: FcmPayload) {
        SNLog.v(TAG, "continuePendingAction $action")
        val notificationHandler = BaseNotificationHandler.getNotificationHandler(context, fcmPayload)
        // Approve and delete both need an IApprovable handler. Otherwise nothing is done, although
        // the notification has already been dismissed.
        if (notificationHandler is IApprovable) {
            if (FCM_ACTION_APPROVE_PENDING == action) {
                SNLog.v(TAG, "approveItem")
                notificationHandler.approveItem()
                // The group notification state for this id is reset after either action.
                GroupedNotificationHelper.getInstance()
                        .resetGroupNotifications(fcmPayload.notificationId)
            } else if (FCM_ACTION_DELETE_PENDING == action) {
                SNLog.v(TAG, "deleteItem")
                notificationHandler.deleteItem()
                GroupedNotificationHelper.getInstance()
                        .resetGroupNotifications(fcmPayload.notificationId)
            }
        }
    }

    private fun postAnalyticsEvent(action: String?, fcmPayload: FcmPayload) {
        // Maps tap actions to analytics types; only actions that fall through in onReceive reach
        // here.
        when (action) {
            FCM_ACTION_COMMENT -> {
                FcmAnalyticsUtils.postTapActionEvent(
                        fcmPayload, FcmAnalyticsUtils.TapAction.COMMENT
                )
            }
            FCM_ACTION_DELETE -> {
                FcmAnalyticsUtils.postTapActionEvent(
                        fcmPayload, FcmAnalyticsUtils.TapAction.DELETE
                )
            }
            FCM_ACTION_UNDO -> {
                FcmAnalyticsUtils.postTapActionEvent(
                        fcmPayload, FcmAnalyticsUtils.TapAction.UNDO
                )
            }
            FCM_ACTION_APPROVE -> {
                FcmAnalyticsUtils.postTapActionEvent(
                        fcmPayload, FcmAnalyticsUtils.TapAction.APPROVE
                )
            }
        }
    }

}
