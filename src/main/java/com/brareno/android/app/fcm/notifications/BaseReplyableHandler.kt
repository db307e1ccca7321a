/*
 * Adds an inline reply action to a notification, for signed-in users on Android N and later. The
 * reply text is collected by a RemoteInput under "extra_fcm_reply" and delivered with an intent
 * tagged "fcm_action_reply" that carries the payload. ChatNotificationHandler supplies replyItem,
 * which posts the text to its channel.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.actions.FcmNotificationKoinActionReceiver

abstract class BaseReplyableHandler(context: Context, payload: FcmPayload):
        BaseNotificationHandler(context, payload), IReplyable {
    override var isNotificationImmutable: Boolean = false

    override fun editNotificationBuilder(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        super.editNotificationBuilder(builder)
        // Below Android N the builder is returned with only the base edits from super and no reply
        // button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return builder
        }
        if (isSignedIn) {
            builder.addAction(replyAction)
        }

        return builder
    }

    /**
     * Each read of this property builds a new RemoteInput, intent and PendingIntent.
     */
    override val replyAction: NotificationCompat.Action get() {
        val remoteInput = RemoteInput.Builder("extra_fcm_reply")
                .setLabel(context.resources.getString(R.string.fcm_action_reply_hint))
                .build()
        val intent = FcmNotificationKoinActionReceiver.createIntent(context, "fcm_action_reply", fcmPayload)
        val action = NotificationCompat.Action.Builder(R.drawable.chat, context.getString(R.string.fcm_action_reply),
                FcmNotificationKoinActionReceiver.createPendingIntent(context, intent))
                .addRemoteInput(remoteInput)
                .build()

        return action
    }
}
