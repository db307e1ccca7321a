/*
 * Puts three RSVP buttons on a notification in the order yes, maybe, no. Each button points
 * FcmNotificationKoinActionReceiver at an intent tagged with its own action string and carrying
 * the payload. Unlike the approvable, commentable and replyable handlers, this one has no sign-in,
 * approval or API level check, so every notification it edits gets all three buttons.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.actions.FcmNotificationKoinActionReceiver

abstract class BaseRsvpableHandler(context: Context, payload: FcmPayload) : BaseNotificationHandler(context, payload), IRsvpable {
    /**
     * The base version is not called, so the builder gets only these three actions from this
     * method.
     */
    override fun editNotificationBuilder(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // Actions are shown in the order they are added, so this call order sets the button order.
        builder.addAction(yesAction);
        builder.addAction(maybeAction);
        builder.addAction(noAction);

        return builder;
    }

    override val yesAction: NotificationCompat.Action get() {
        return NotificationCompat.Action(R.drawable.ic_check_circle_o, context.getString(R.string.yes),
                FcmNotificationKoinActionReceiver.createPendingIntent(context,
                        FcmNotificationKoinActionReceiver.createIntent(context, "fcm_action_rsvp_yes", fcmPayload)))
    }

    override val noAction: NotificationCompat.Action get() {
        return NotificationCompat.Action(R.drawable.ic_times_circle_o, context.getString(R.string.no),
                FcmNotificationKoinActionReceiver.createPendingIntent(context,
                        FcmNotificationKoinActionReceiver.createIntent(context, "fcm_action_rsvp_NO", fcmPayload)))
    }

    override val maybeAction: NotificationCompat.Action get() {
        return NotificationCompat.Action(R.drawable.ic_question_circle_o, context.getString(R.string.rsvp_maybe),
                FcmNotificationKoinActionReceiver.createPendingIntent(context,
                        FcmNotificationKoinActionReceiver.createIntent(context, "fcm_action_rsvp_maybe", fcmPayload)))
    }
}
