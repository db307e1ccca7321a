/*
 * Uploads one photo or video as a WorkManager job, then registers it with the server and shows the
 * result as a notification. doWork reads the input built by createInputData. It makes the file
 * body, PUTs it to the signed URL, then posts a multipart form whose field names and endpoint come
 * from uploadJsonKey. The IS_PHOTO field is shared state: doWork sets it first, and the form, the
 * endpoint and the message parsing all read it. The worker reports success on every path, so a
 * failed upload is only shown in the notification and is never retried.
 */
package com.brareno.android.app.team.media.upload

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.brareno.android.app.R
import com.brareno.android.app.BrareNoApplication
import com.brareno.android.app.team.media.MediaItem
import com.brareno.android.core.api.okhttp.OkHttpMultipartPost
import com.brareno.android.core.api.okhttp.OkHttpRawSyncRequests
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.bitmaps.BitmapUtility
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.media.MediaUtils

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.format.DateTimeFormatter

class UploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Set in doWork before anything reads uploadJsonKey or the gallery id key; until then it holds
     * true.
     */
    private var IS_PHOTO = true
    /**
     * Gives the form field prefix, the JSON wrapper key and the endpoint stem for the current
     * media kind.
     */
    private val uploadJsonKey: String
        get() = if (IS_PHOTO) "gallery_photo" else "uploaded_video"


    companion object {
        private const val MEDIA_TYPE = "MEDIA_TYPE"
        private const val MIME_TYPE = "MIME_TYPE"
        private const val FILE_NAME = "FILE_NAME"
        private const val SIGNED_URL = "SIGNED_URL"
        private const val S3_KEY = "S3_KEY"
        private const val URI = "URI"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val GALLERY_ID = "GALLERY_ID"
        private const val OBJECT_TYPE = "OBJECT_TYPE"
        private const val OBJECT_ID = "OBJECT_ID"
        private const val TEAM_ID = "TEAM_ID"
        private const val PENDING_MESSAGE = "PENDING_MESSAGE"
        private const val SUCCESS_MESSAGE = "SUCCESS_MESSAGE"
        private const val ERROR_MESSAGE = "ERROR_MESSAGE"

        private const val MAX_IMAGE_DIM = 1632

        const val NOTIFICATION_ID = 111

        /**
         * Packs every upload parameter under the keys declared above, which doWork and its helpers
         * read back; the pairs are put one at a time into a single Data object.
         */
        @JvmStatic
        fun createInputData(
            mediaType: Int, mimeType: String?, fileName: String?, signedUrl: String, s3Key: String, uri: String,
            description: String, galleryId: Int, objectType: String, objectId: Int, teamId: Int, pendingMsg: String,
            successMsg: String, errorMsg: String
        ): Data {
            val builder = Data.Builder()
            listOf(
                MEDIA_TYPE to mediaType,
                MIME_TYPE to mimeType,
                FILE_NAME to fileName,
                SIGNED_URL to signedUrl,
                S3_KEY to s3Key,
                URI to uri,
                DESCRIPTION to description,
                GALLERY_ID to galleryId,
                OBJECT_TYPE to objectType,
                OBJECT_ID to objectId,
                TEAM_ID to teamId,
                PENDING_MESSAGE to pendingMsg,
                SUCCESS_MESSAGE to successMsg,
                ERROR_MESSAGE to errorMsg
            ).forEach {(key, value) ->
                builder.put(key, value)
            }
            return builder.build()
        }
    }

    override fun doWork(): Result {
        var videoFile: File? = null
        try {
            val mediaType = inputData.getInt(MEDIA_TYPE, 0)
            val mediaUri = Uri.parse(inputData.getString(URI))
            // A missing MIME type becomes an empty string here, and OkHttp gives a null MediaType
            // for a string it can't parse, so the body is then sent without a content type.
            val contentType = MediaType.parse(inputData.getString(MIME_TYPE) ?: "")
            val fileBody: RequestBody = if (MediaItem.isPhoto(mediaType)) {
                IS_PHOTO = true
                val byteArray = uriToByteArray(mediaUri)
                // A photo that can't be turned into a bitmap ends the work without a notification
                // or a bus event.
                if (byteArray == null) {
                    return Result.success()
                }
                RequestBody.create(contentType, byteArray)
            } else {
                IS_PHOTO = false
                val file = createCopyVideoFile(mediaUri)
                videoFile = file
                RequestBody.create(contentType, file)
            }
            // The response is closed at once; only its status code is checked afterward.
            val response = uploadToS3(fileBody).also { it.close() }
            if (!response.isSuccessful) throw Exception("Error uploading to S3")

            val uploadResponse = uploadGalleryMediaSync()
            // use closes the response; a non-2xx status or a missing body yields null, which
            // selects the error message.
            val uploadBody = uploadResponse.use { if (it.isSuccessful && it.body() != null) it.body()!!.string() else null }
            displayNotification(uploadBody)
        }
        catch (e: Exception) {
            // Any exception, including the S3 status check above, leads to the error notification
            // rather than a retry.
            displayNotification(null)
        }
        finally {
            // The cached video copy is removed on every path; it stays null for photos.
            videoFile?.delete()
        }

        return Result.success()
    }

    /**
     * A missing signed URL becomes an empty string.
     */
    private fun uploadToS3(fileBody: RequestBody, signedUrl: String = inputData.getString(SIGNED_URL) ?: ""): Response {
        return OkHttpRawSyncRequests.putRawSync(
            signedUrl,
            fileBody,
            BrareNoApplication.sContext,
            BrareNoApplication.sIsDebugBuild)
    }

    private fun uploadGalleryMediaSync(): Response {
        val jsonKey = uploadJsonKey
        // For a photo the fields read like gallery_photo[s3_key]; for a video,
        // uploaded_video[s3_key].
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("$jsonKey[s3_key]", inputData.getString(S3_KEY) ?: "")
            .addFormDataPart("$jsonKey[filename]", inputData.getString(FILE_NAME) ?: "")
            .addFormDataPart("$jsonKey[description]", inputData.getString(DESCRIPTION) ?: "")
            .addFormDataPart("$jsonKey[object_type]", inputData.getString(OBJECT_TYPE) ?: "")
            .addFormDataPart("$jsonKey[object_id]", inputData.getInt(OBJECT_ID, 0).toString())

        val galleryId = inputData.getInt(GALLERY_ID, 0)
        // The default 0 means no gallery, so the id is only sent when it is positive.
        if (galleryId > 0) {
            val galleryIdKey = if (IS_PHOTO) "photo_gallery_id" else "video_gallery_id"
            requestBody.addFormDataPart(galleryIdKey, galleryId.toString())
        }

        // Appending "s" gives /gallery_photos or /uploaded_videos.
        val endpoint = "/${jsonKey}s"
        val requestBodyBuilt = requestBody.build()
        return OkHttpMultipartPost.postSync(
            endpoint,
            requestBodyBuilt,
            BrareNoApplication.sContext,
            BrareNoApplication.sIsDebugBuild)
    }

    private fun uriToByteArray(contentUri: Uri): ByteArray? {
        // MAX_IMAGE_DIM is passed as the dimension limit; a null bitmap becomes a null result,
        // which doWork treats as nothing to upload.
        val bitmap = BitmapUtility.convertScaledDownBitmap(BrareNoApplication.sContext, contentUri, MAX_IMAGE_DIM)
        if (bitmap == null) {
            return null
        } else {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 gives the least JPEG compression; any size saving comes from the scaling
            // step.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }
    }

    private fun createCopyVideoFile(videoUri: Uri): File {
        val context = BrareNoApplication.sContext
        // The timestamp has second precision, so the work id keeps uploads started within the same
        // second on separate cache files.
        val filename = "video_${DateUtils.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH_mm_ss"))}_$id"
        // The copy goes in the app cache directory, and doWork deletes it once the upload
        // finishes.
        val videoFile = File(context.cacheDir, filename)
        MediaUtils.saveUriToFile(context.contentResolver, videoUri, Uri.fromFile(videoFile))
        return videoFile
    }

    private fun displayNotification(response: String?) {
        val notificationMessage = notificationMessage(response)
        // Uses the media_upload channel. The fixed NOTIFICATION_ID makes each upload replace the
        // previous notification, and setProgress(0, 0, false) hides any progress bar.
        // Notifications are grouped per team id.
        val builder = NotificationCompat.Builder(BrareNoApplication.sContext, "media_upload")
        builder.setContentTitle(notificationMessage)
            .setContentText("")
            .setSmallIcon(R.drawable.ic_notification)
            .setProgress(0, 0, false)
            .setGroup("team_id=${inputData.getInt(TEAM_ID, 0)}")

        val notificationManager = BrareNoApplication.sContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, builder.build())

        // The bus event is posted for both success and error outcomes and carries the media type.
        BusProvider.getInstance().post(MediaUploadCompleteEvent(inputData.getInt(MEDIA_TYPE, 0)))
    }

    /**
     * A null or empty body gives the error text. Otherwise the JSON, unwrapped from uploadJsonKey
     * when present, decides between the two texts: an approved upload gets the success text alone.
     * Any other case joins both texts, so "Uploaded" and "Awaiting approval" give "Uploaded.
     * Awaiting approval.".
     */
    private fun notificationMessage(response: String?): String? {
        if (response == null || response.isEmpty()) {
            return inputData.getString(ERROR_MESSAGE)
        }

        // Unparseable responses are treated as not yet approved
        var approved = false
        try {
            var json = JSONObject(response)
            if (json.has(uploadJsonKey)) {
                json = json.getJSONObject(uploadJsonKey)
            }
            // A missing is_approved field counts as not approved.
            approved = json.has("is_approved") && json.getBoolean("is_approved")
        }
        catch (ex: JSONException) { }
        catch (ex: NullPointerException) { }

        val successMessage = inputData.getString(SUCCESS_MESSAGE)
        val pendingMessage = inputData.getString(PENDING_MESSAGE)
        return if (approved) {
            successMessage
        } else {
            "$successMessage. $pendingMessage."
        }
    }
}
