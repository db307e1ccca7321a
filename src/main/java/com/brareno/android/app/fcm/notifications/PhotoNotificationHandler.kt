/*
 * Handles a photo push. It downloads the photo as a bitmap with Glide and, at the same time,
 * starts a PhotoFetcherWorker for the gallery. mPhotoBitmap is the state shared between the Glide
 * callback, which fills it, and editNotificationBuilder, which turns it into a big-picture style
 * when present. approveItem and deleteItem call MediaDetailPresenter for the media resource and
 * confirm the result with toasts. On either failure they also call displayCyneLioNotification.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brareno.android.app.R
import com.brareno.android.app.fcm.notifications.workers.PhotoFetcherWorker
import com.brareno.android.app.fcm.payloads.PhotoFcmPayload
import com.brareno.android.app.team.media.detail.MediaDetailPresenter
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.views.ViewUtils

internal open class PhotoNotificationHandler(context: Context, override val payload: PhotoFcmPayload) : MediaNotificationHandler(context, payload) {

    /**
     * Set by the Glide callback once the image is decoded. If loading fails it stays null, and
     * editNotificationBuilder then adds no big picture.
     */
    private var mPhotoBitmap: Bitmap? = null

    override fun loadData() {
        SNLog.v(TAG, "loadPhoto")
        // The image load and the worker are started together. Each Glide outcome (ready, failed or
        // cleared) calls checkAndDisplayNotification.
        loadPhotoUrlIntoBitmap()
        val galleryId = payload.galleryId
        // Throws if nginTeamId is null; by this point the bitmap request has already been started.
        val teamId = payload.nginTeamId!!
        startWorker(PhotoFetcherWorker::class.java, PhotoFetcherWorker.createInputData(galleryId, teamId))
    }


    private fun loadPhotoUrlIntoBitmap() {
        val width: Int = ViewUtils.dpToPx(context, PHOTO_NOTIFICATION_WIDTH)
        val options = RequestOptions()
            .centerCrop()
            .placeholder(imagePlaceholder)
        Glide.with(context)
            .asBitmap()
            .load(payload.url)
            .apply(options)
            .into(object: CustomTarget<Bitmap>(width, width / 2) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    SNLog.v(TAG, "loaded photo into bitmap")
                    mPhotoBitmap = resource
                    checkAndDisplayNotification()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    SNLog.v(TAG, "error loading photo into bitmap")
                    checkAndDisplayNotification()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    checkAndDisplayNotification()
                }
            })
    }

    /**
     * Built anew on each access: the photo vector drawable tinted with the light content colour,
     * shown while the image loads.
     */
    private val imagePlaceholder: Drawable?
        get() {
            val fillColor = ContextCompat.getColor(context, R.color.color_content_light)
            return ViewUtils.getColoredDrawableFromVectorDrawable(context, R.drawable.photo, fillColor)
        }

    override fun editNotificationBuilder(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // The base adjustments are applied first. The big-picture style is set only once a bitmap
        // has arrived; otherwise the builder leaves this method unchanged.
        super.editNotificationBuilder(builder)
        var newBuilder = builder
        mPhotoBitmap?.apply {
            newBuilder = newBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(this))
        }
        return newBuilder
    }

    override fun approveItem() {
        SNLog.v(TAG, "approvePhoto")
        // Approves the item by mediaResourceId. Success only shows a toast. Failure shows a toast
        // and then calls displayCyneLioNotification.
        MediaDetailPresenter.approveMediaItem(payload.mediaResourceId, true, object :
            ApiCompletable() {
            override fun onComplete() {
                SNLog.v(TAG, "approvePhoto onSuccess")
                Toast.makeText(context, R.string.approved_photo, Toast.LENGTH_SHORT).show()
            }

            override fun onError(e: Throwable) {
                SNLog.e(TAG, "approvePhoto onError $e")
                Toast.makeText(context, R.string.unable_to_approve_media, Toast.LENGTH_SHORT).show()
                displayCyneLioNotification()
            }
        })
    }

    override fun deleteItem() {
        SNLog.v(TAG, "deletePhoto")
        // Follows the same pattern as approveItem but deletes the item, with the same handling on
        // failure.
        MediaDetailPresenter.deleteMediaItem(payload.mediaResourceId, true, object : ApiCompletable() {
            override fun onComplete() {
                SNLog.v(TAG, "deletePhoto onSuccess")
                Toast.makeText(context, R.string.deleted_photo, Toast.LENGTH_SHORT).show()
            }

            override fun onError(e: Throwable) {
                SNLog.e(TAG, "deletePhoto onError $e")
                Toast.makeText(context, R.string.unable_to_delete_media, Toast.LENGTH_SHORT).show()
                displayCyneLioNotification()
            }
        })
    }

    companion object {

        internal val TAG = PhotoNotificationHandler::class.java.simpleName
        private const val PHOTO_NOTIFICATION_WIDTH = 450f
    }
}
