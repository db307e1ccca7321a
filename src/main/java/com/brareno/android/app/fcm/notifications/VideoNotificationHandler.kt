/*
 * Handles a push about a video media item. It shows the notification first, then queues a
 * background fetch of the video. It also offers approve and delete actions that go through
 * MediaDetailPresenter. Each action reports its outcome with a short toast, and on failure it
 * calls displayCyneLioNotification.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import android.widget.Toast
import com.brareno.android.app.R
import com.brareno.android.app.fcm.notifications.workers.PhotoFetcherWorker
import com.brareno.android.app.fcm.notifications.workers.VideoFetcherWorker
import com.brareno.android.app.fcm.payloads.VideoFcmPayload
import com.brareno.android.app.team.media.detail.MediaDetailPresenter
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.utils.logging.SNLog

internal class VideoNotificationHandler(context: Context, override val payload: VideoFcmPayload) : MediaNotificationHandler(context, payload) {

    override fun loadData() {
        SNLog.v(TAG, "loadVideo")

        // The notification is displayed before the worker is queued, so showing it does not wait
        // on the fetch.
        checkAndDisplayNotification()

        val data = PhotoFetcherWorker.createInputData(
                payload.galleryId,
                payload.nginTeamId!!
        )
        startWorker(VideoFetcherWorker::class.java, data)
    }

    override fun approveItem() {
        SNLog.v(TAG, "approveVideo")
        // The outcome arrives asynchronously in the ApiCompletable callbacks, which run after
        // approveItem has returned.
        MediaDetailPresenter.approveMediaItem(payload.mediaResourceId, false, object : ApiCompletable() {
            override fun onComplete() {
                SNLog.v(TAG, "approveVideo onSuccess")
                Toast.makeText(context, R.string.approved_video, Toast.LENGTH_SHORT).show()
            }

            // A failed approval shows the error toast and then calls displayCyneLioNotification,
            // so the user sees something beyond the toast.
            override fun onError(e: Throwable) {
                SNLog.e(TAG, "approveVideo onError $e")
                Toast.makeText(context, R.string.unable_to_approve_media, Toast.LENGTH_SHORT).show()
                displayCyneLioNotification()
            }
        })
    }

    override fun deleteItem() {
        SNLog.v(TAG, "deleteVideo")
        MediaDetailPresenter.deleteMediaItem(payload.mediaResourceId, false, object : ApiCompletable() {
            override fun onComplete() {
                SNLog.v(TAG, "deleteVideo onSuccess")
                Toast.makeText(context, R.string.deleted_video, Toast.LENGTH_SHORT).show()
            }

            // A failed delete takes the same path as a failed approval: an error toast, then
            // displayCyneLioNotification.
            override fun onError(e: Throwable) {
                SNLog.e(TAG, "deleteVideo onError $e")
                Toast.makeText(context, R.string.unable_to_delete_media, Toast.LENGTH_SHORT).show()
                displayCyneLioNotification()
            }
        })
    }

    companion object {
        private val TAG = VideoNotificationHandler::class.java.simpleName
    }
}
