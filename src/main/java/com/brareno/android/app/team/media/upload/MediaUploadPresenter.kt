/*
 * Uploads a photo or video the user picked: it first asks the API for a signed upload URL under a
 * fresh random key, then hands the file to a WorkManager job that runs once the device is online.
 * The media type given at construction picks the subtitle, the key prefix and every user-facing
 * string. After the team loads, the team logo is fetched as a 250x250 bitmap, with a team-tinted
 * default logo as fallback, and `getTeamLogo` exposes whatever has arrived so far.
 */
package com.brareno.android.app.team.media.upload

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brareno.android.app.R
import com.brareno.android.app.BrareNoApplication
import com.brareno.android.app.team.base.BaseTeamPresenter
import com.brareno.android.app.team.media.MediaItem
import com.brareno.android.core.api.realm.models.v2.S3SignedUrl
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.S3SignedUrlEndPoint
import com.brareno.android.utils.bitmaps.BitmapUtility
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.views.team.TeamLogoUtils
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import java.util.UUID
import org.json.JSONObject

class MediaUploadPresenter(view: MediaUploadContract.View, private val mMediaType: Int) :
    BaseTeamPresenter(view), MediaUploadContract.Presenter {

    /**
     * Stays null until the Glide target in `onTeamLoaded` delivers a bitmap or falls back to the
     * default logo.
     */
    private var teamBitmap: Bitmap? = null

    init {
        view.setPageSubtitle(if (MediaItem.isPhoto(mMediaType)) R.string.photo else R.string.video)
    }

    override fun uploadMedia(
        galleryId: Int,
        objectType: String,
        objectId: Int,
        uri: Uri,
        description: String?
    ) {
        // Nothing happens if the view is detached; the casts below assume the view implements
        // `MediaUploadContract.View`.
        view ?: return
        val uploadView = view as MediaUploadContract.View
        uploadView.hideKeyboard()
        // Blocks a second submission while the signed URL is requested; only the error branch
        // turns it back on.
        uploadView.setDoneMenuItemEnabled(false)

        val photo = MediaItem.isPhoto(mMediaType)

        // Gives a key such as "tmp_photo/" plus a random UUID, so every upload gets its own key.
        val s3Key = (if (photo) "tmp_photo" else "tmp_video") + "/" + UUID.randomUUID()

        getSignedUrlSingle(s3Key)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ s3SignedUrl ->
                (view as MediaUploadContract.View).notifyUserAndExit()
                // The worker is scheduled only when the response carries a signed URL; the view
                // has already been told to exit either way.
                s3SignedUrl.signed_url?.let {
                    setupWorker(it, s3Key, photo, uri, description ?: "", galleryId, objectType, objectId)
                }
            }, {
                // On failure the Done item comes back so the user can retry.
                with(view as MediaUploadContract.View) {
                    setDoneMenuItemEnabled(true)
                    showError(if (photo) R.string.photo_uploading_error else R.string.video_uploading_error)
                }
            })
    }

    private fun getSignedUrlSingle(s3Key: String): Single<S3SignedUrl> {
        val s3SignedUrlEndPoint = S3SignedUrlEndPoint(s3Key)
        // The request is sent with an empty JSON payload; only the key passed to the endpoint
        // varies.
        s3SignedUrlEndPoint.payload = JSONObject()
        s3SignedUrlEndPoint.doNotStoreModel()
        return RxApi.createSingle(s3SignedUrlEndPoint)
    }

    private fun setupWorker(url: String, key: String, isPhoto: Boolean, uri: Uri, description: String, galleryId: Int, objectType: String, objectId: Int) {
        // Falls back to the application context so MIME type, file name and strings can still be
        // read after the view detaches.
        val context = view?.activityContext ?: BrareNoApplication.sContext
        val type = context.contentResolver.getUriType(uri)
        val fileName = context.contentResolver.getFileName(uri)
        val uriString = uri.toString()
        // Uses 0 as the team id when no team is loaded.
        val teamId = nginTeam?.id ?: 0
        // Strings are resolved here and passed as input data because the worker runs later,
        // possibly after this screen is gone.
        val messgae = context.getString(R.string.media_uploading_needs_approval)
        val finished = context.getString(if (isPhoto) R.string.photo_uploading_finished else R.string.video_uploading_finished)
        val error = context.getString(if (isPhoto) R.string.photo_uploading_error else R.string.video_uploading_error)
        val data = UploadWorker.createInputData(mMediaType, type, fileName, url, key, uriString, description, galleryId, objectType, objectId, teamId, messgae, finished, error)
        // `NetworkType.CONNECTED` makes WorkManager hold the job until a network is available.
        val uploadWorkRequest =
            OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(data)
                .build()
        // The job is enqueued only while the view's context exists; the application-context
        // fallback above is not used here.
        view?.activityContext?.let {
            WorkManager.getInstance(it).enqueue(uploadWorkRequest)
        }
    }

    override fun onTeamLoaded() {
        view?.setPageSubtitle(if (MediaItem.isPhoto(mMediaType)) R.string.photo else R.string.video)
        val context = view?.activityContext ?: BrareNoApplication.sContext
        val defaultLogo = TeamLogoUtils.getDefaultLogo(context, nginTeam?.sport_id ?: 0)
        // Tints the default logo with the team color, so both the placeholder and the fallback
        // bitmap look like the team.
        ColorUtils.setDrawableTintColor(defaultLogo, nginTeam!!.teamColor)
        Glide.with(context).asBitmap().apply(RequestOptions().placeholder(defaultLogo))
            .load(nginTeam?.teamLogo)
            .into(object : CustomTarget<Bitmap>(250, 250) {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    teamBitmap = bitmap
                }

                // Failure and clearing both install the default logo, so `getTeamLogo` returns a
                // bitmap once Glide has responded.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    teamBitmap = BitmapUtility.getBitmapFromDrawable(defaultLogo)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    teamBitmap = BitmapUtility.getBitmapFromDrawable(defaultLogo)
                }
            })

    }

    override fun getTeamLogo() = teamBitmap

    private fun ContentResolver.getUriType(uri: Uri): String? {
        var type = getType(uri)
        if (type.isNullOrEmpty()) {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.let {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
        }
        return type
    }

    private fun ContentResolver.getFileName(uri: Uri): String {
        query(uri, null, null, null, null)?.use {
            val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Reads the display name from the first row only when the column exists; otherwise the
            // path fallback below is used.
            if (index > -1 && index < it.columnCount) {
                it.moveToFirst()
                return it.getString(index)
            }
        }
        // Fall back to the last path segment of the uri
        return uri.toString().split('/').last()
    }
}
