/*
 * Background worker that fetches the photos of one team gallery through MediaDetailPresenter. The
 * team and gallery IDs are passed as ints under the GALLERY_ID and TEAM_ID keys, written by
 * createInputData. The class is open so that VideoFetcherWorker can reuse these keys.
 */
package com.brareno.android.app.fcm.notifications.workers

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.brareno.android.app.team.media.detail.MediaDetailPresenter
import com.brareno.android.utils.logging.SNLog

open class PhotoFetcherWorker(context: Context, params: WorkerParameters):
    Worker(context, params) {


    /**
     * An absent key reads as 0. Exceptions are only logged, and success is always returned, so
     * WorkManager does not retry.
     */
    override fun doWork(): Result {
        try {
            MediaDetailPresenter.fetchPhotos(inputData.getInt(TEAM_ID, 0), inputData.getInt(
                GALLERY_ID, 0), null)
        } catch (e: Exception) {
            SNLog.e(TAG, "Caught exception in worker", e)
        }
        return Result.success()
    }

    companion object {
        private val TAG = PhotoFetcherWorker::class.java.simpleName
        const val GALLERY_ID = "GALLERY_ID"
        const val TEAM_ID = "TEAM_ID"

        @JvmStatic
        fun createInputData(galleryId: Int, teamId: Int): Data {
            return workDataOf(
                GALLERY_ID to galleryId,
                TEAM_ID to teamId
            )
        }
    }
}
