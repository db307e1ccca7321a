/*
 * Shared comment behaviour for media push handlers. commentsEnabled decides whether commenting is
 * offered. commentItem posts the text through CommentsPresenter and reports success or failure to
 * an optional callback. payload is open so that subclasses such as PhotoNotificationHandler can
 * narrow it to their own payload type.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import android.widget.Toast
import com.brareno.android.app.R
import com.brareno.android.app.fcm.payloads.MediaFcmPayload
import com.brareno.android.app.team.comments.CommentsPresenter
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.utils.logging.SNLog
import io.reactivex.functions.Consumer

internal abstract class MediaNotificationHandler(context: Context, open val payload: MediaFcmPayload) : BaseCommentableHandler(context, payload) {

    override fun commentItem(comment: String, subscriber: Consumer<Boolean>?) {
        SNLog.v(TAG, "commentItem $comment")
        CommentsPresenter.onSendComment(comment, payload.commentElementId, object : ApiCompletable() {
            override fun onComplete() {
                SNLog.v(TAG, "commentPhoto onSuccess")
                // Any exception thrown by the caller's consumer is caught and printed so it does
                // not escape the API callback. The error path below does the same after showing a
                // toast.
                subscriber?.let {
                    try {
                        subscriber.accept(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onError(e: Throwable) {
                SNLog.e(TAG, "commentPhoto onError")
                Toast.makeText(context, R.string.comment_error, Toast.LENGTH_SHORT).show()
                subscriber?.let {
                    try {
                        subscriber.accept(false)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            }

        })
    }

    override fun commentsEnabled(): Boolean {
        // Only a positive commentElementId enables commenting; a value of 0 or -1 gives false.
        return payload.commentElementId > 0
    }

    companion object {

        internal val TAG = MediaNotificationHandler::class.java.simpleName
    }
}
