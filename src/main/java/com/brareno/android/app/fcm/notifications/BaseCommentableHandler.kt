/*
 * Extends the approvable notification with an inline comment action. Once an item is approved, a
 * signed-in user with comments enabled can type a comment straight from the notification. The
 * typed text travels through a RemoteInput under the key "extra_fcm_comment", together with an
 * intent tagged "fcm_action_comment" that carries the payload.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.brareno.android.app.R
import com.brareno.android.app.fcm.ApprovablePayload
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.actions.FcmNotificationKoinActionReceiver

abstract class BaseCommentableHandler(context: Context, payload: FcmPayload):
        BaseApprovableHandler(context, payload), ICommentable {
    override var isNotificationImmutable: Boolean = false

    override fun editNotificationBuilder(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // The approve/delete logic runs first, so those buttons are still added on devices below
        // Android N even though the comment action is not.
        super.editNotificationBuilder(builder)
        //TODO: specify min api level from sdk app build gradle (24)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return builder
        }
        // Approve/delete buttons appear only for unapproved items and this action only for
        // approved ones, so the two sets never show together.
        if ((fcmPayload as ApprovablePayload).isApproved && isSignedIn && commentsEnabled()) {
            builder.addAction(commentAction)
        }

        return builder
    }

    override val commentAction: NotificationCompat.Action get() {
        val remoteInput = RemoteInput.Builder("extra_fcm_comment")
                .setLabel(context.resources.getString(R.string.fcm_action_comment_hint))
                .build()
        val action = NotificationCompat.Action.Builder(R.drawable.chat, context.getString(R.string.fcm_action_comment),
                FcmNotificationKoinActionReceiver.createPendingIntent(context,
                        FcmNotificationKoinActionReceiver.createIntent(context, "fcm_action_comment", fcmPayload)))
                .addRemoteInput(remoteInput)
                .build()

        return action
    }
}
