/*
 * Works like PhotoFetcherWorker but fetches videos. It reads the same inherited GALLERY_ID and
 * TEAM_ID keys, so Data built by PhotoFetcherWorker.createInputData fits this worker too.
 */
package com.brareno.android.app.fcm.notifications.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.brareno.android.app.team.media.detail.MediaDetailPresenter
import com.brareno.android.utils.logging.SNLog

class VideoFetcherWorker(context: Context, params: WorkerParameters):
    PhotoFetcherWorker(context, params) {
    /**
     * As in the parent, a missing ID reads as 0. Errors are logged and success is still returned.
     */
    override fun doWork(): Result {
        try {
            MediaDetailPresenter.fetchVideos(inputData.getInt(TEAM_ID, 0), inputData.getInt(
                GALLERY_ID, 0), null)
        } catch (e: Exception) {
            SNLog.e(TAG, "Caught exception in worker", e)
        }
        return Result.success()
    }

    /**
     * The parent's TAG is private to its companion, so TAG in doWork resolves here and log lines
     * name this class.
     */
    companion object {
        private val TAG = VideoFetcherWorker::class.java.simpleName
    }


}
