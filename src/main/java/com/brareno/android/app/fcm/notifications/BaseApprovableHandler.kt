/*
 * Adds approve and delete buttons to a notification for an item that still awaits approval, but
 * only when the current user is a team admin. Each button wraps an intent for
 * FcmNotificationKoinActionReceiver that carries its own action string and the original payload.
 * The receiver can then tell which button was pressed and which item it applies to.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.brareno.android.app.R
import com.brareno.android.app.fcm.ApprovablePayload
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.actions.FcmNotificationKoinActionReceiver

abstract class BaseApprovableHandler(context: Context, payload: FcmPayload): BaseNotificationHandler(context, payload), IApprovable {
    override fun editNotificationBuilder(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // The payload must be an ApprovablePayload or this cast throws ClassCastException;
        // approved items and non-admin users get no buttons.
        if (!(fcmPayload as ApprovablePayload).isApproved && isTeamAdmin) {
            builder.addAction(approveAction).addAction(deleteAction)
        }

        return builder
    }

    /**
     * Each read of this property builds a new Action, intent and PendingIntent.
     */
    override val approveAction: NotificationCompat.Action get() {
        return NotificationCompat.Action(R.drawable.ic_done_black, context.getString(R.string.fcm_action_approve),
                FcmNotificationKoinActionReceiver.createPendingIntent(context,
                        FcmNotificationKoinActionReceiver.createIntent(context, "fcm_action_approve", fcmPayload)))
    }

    override val deleteAction: NotificationCompat.Action get() {
        return NotificationCompat.Action(R.drawable.ic_delete_black_24dp, context.getString(R.string.fcm_action_delete),
                FcmNotificationKoinActionReceiver.createPendingIntent(context,
                        FcmNotificationKoinActionReceiver.createIntent(context, "fcm_action_delete", fcmPayload)))
    }
}
