/*
 * Uploads a picture and turns it into a ThumbnailSet in three steps. First it asks the backend for
 * a presigned asset for the image's file name. Then it PUTs the image bytes to the returned signed
 * URL. Last, it passes the URL-encoded asset key to the subclass's onS3LoadComplete. Subclasses
 * supply only that last step; the Context comes from Koin injection and is shared by the payload
 * and upload helpers.
 */
package com.brareno.android.app.media

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import com.brareno.android.app.BrareNoApplication
import com.brareno.android.core.api.okhttp.OkHttpRawSyncRequests
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ThumbnailSet
import com.brareno.android.core.api.realm.models.v3.PresignedAsset
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.PresignAssetEndPointConfig
import com.brareno.android.utils.media.MediaUtils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class MediaRepository : KoinComponent {

    private val context: Context by inject()

    /**
     * Any failure in the chain reaches the subscriber as an error, and then onS3LoadComplete is
     * not called.
     */
    protected fun uploadMediaPicture(
        mediaId: String,
        imageUri: Uri
    ): Single<ThumbnailSet> {

        val presignAssetEndPointConfig = PresignAssetEndPointConfig().apply {
            setMethod(1)
            setPayload(buildPresignImagePayload(context, imageUri))
            doNotStoreModel()
        }
        return RxApi.createResultSingle(presignAssetEndPointConfig)
                .flatMap { presignedAssetResponse: ResultModel<PresignedAsset> ->
                    val presignedAsset = presignedAssetResponse.result

                    // A response with no result ends the chain with the shared UPLOAD_THROWABLE,
                    // and no bytes are uploaded.
                    if (presignedAsset != null) {
                        // toSingleDefault turns the upload's completion into a value, so flatMap
                        // can continue into onS3LoadComplete only after the PUT has returned.
                        uploadToS3(imageUri, presignedAsset.signedURL)
                                .toSingleDefault(Unit)
                                .flatMap {
                                    // The key is form-encoded, so a key like "a b/c.jpg" becomes
                                    // "a+b%2Fc.jpg" before the subclass sees it.
                                    val encodedMediaKey = URLEncoder.encode(presignedAsset.key, "UTF-8")
                                    onS3LoadComplete(mediaId, encodedMediaKey)
                                }
                                .doOnError {
                                    //something happened with the call to the backend
                                }
                    } else {
                        Single.error(UPLOAD_THROWABLE)
                    }
                }
    }

    /***
     * Function to construct json payload which is required by backend to generate presign url
     * Payload json looks like now
     * {
     *  file_name
     * }
     */
    private fun buildPresignImagePayload(context: Context, imageUri: Uri): JSONObject {
        // The MIME type is used only to add an extension when the URI's last segment has none.
        val mimeType = MediaUtils.getMimeType(context, imageUri)
        val fileName = getFileName(imageUri, mimeType)
        val imagePayload = JSONObject()
        // If put throws, the exception is printed and the empty payload is still returned and
        // sent.
        try {
            imagePayload.put("file_name", fileName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return imagePayload
    }

    private fun uploadToS3(imageUri: Uri, signedUrl: String): Completable {
        // The whole image is read into memory as one byte array. The PUT runs on the IO scheduler
        // and its completion is delivered on the main thread. Any exception thrown inside create
        // is reported as onError, so onComplete runs only if putRawSync returns normally.
        return Completable.create {
            val mimeType = MediaUtils.getMimeType(context, imageUri)
            val body = RequestBody.create(MediaType.parse(mimeType), MediaUtils.convertUriFile2ByteArray(context, imageUri))

            OkHttpRawSyncRequests.putRawSync(signedUrl, body, context, BrareNoApplication.sIsDebugBuild)
            it.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Receives the already-encoded asset key and must produce the ThumbnailSet that
     * uploadMediaPicture emits.
     */
    abstract fun onS3LoadComplete(mediaId: String, encodedMediaKey: String): Single<ThumbnailSet>

    private fun getFileName(imageUri: Uri, type: String): String {
        // The URI must have a path segment, or this throws a NullPointerException.
        var name = imageUri.lastPathSegment!!
        if (name.lastIndexOf(".") == -1) {
            // For example, a segment "42" with type "image/jpeg" becomes "42.jpg". A segment that
            // already contains a dot is kept as it is.
            name = String.format(Locale.ROOT, "%s.%s", name,
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(type))
        }
        return name
    }

    companion object {

        private val TAG = MediaRepository::class.java.simpleName

        val UPLOAD_THROWABLE = Throwable("error uploading the media")
    }
}
