/*
 * Uploads profile pictures for a user profile or a roster member and mirrors a user's new image
 * data into Realm. For a user, the image at the Uri is read and Base64 encoded on the computation
 * scheduler. It is wrapped as {"profile_image": {"filetype", "filename", "data"}} and sent through
 * a UserProfileEndPoint; the returned profile's image types and urls are then copied onto the
 * stored UserProfile. Roster member uploads go through the inherited uploadMediaPicture.
 * onS3LoadComplete sends the media id and encoded key to the headshot endpoint.
 */
package com.brareno.android.app.account.accountpage

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import com.brareno.android.app.media.MediaRepository
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ThumbnailSet
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserProfileEndPoint
import com.brareno.android.core.api.rx.config.v3.HeadshotEndPointConfig
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class ProfilePictureMediaRepositoryImpl : MediaRepository(), ProfilePictureMediaRepository, RealmInteractor {

    private val rootScope = getKoin().rootScope
    /**
     * Resolved from the Koin root scope on first use, which is inside createUploadProfileImageJSON
     * on a computation thread.
     */
    private val context : Context by lazy { rootScope.get() }

    companion object {
        private val TAG = ProfilePictureMediaRepository::class.java.simpleName
    }

    override fun uploadRosterMemberProfilePicture(memberId: String, imageUri: Uri, nginTeamOrgId: Int?): Single<ThumbnailSet> {
        return uploadPhoto(memberId, imageUri)
    }

    override fun uploadUserProfilePicture(userProfileId: Int, imageUri: Uri): Single<UserProfile> {
        return createUploadProfileImageJSON(imageUri).flatMap { imagePayload ->
            UserProfileEndPoint(userProfileId).also {
                it.payload = imagePayload
                it.method = 2
                it.doNotStoreModel()
            }.run {
                // doOnError only logs; the error still reaches the subscriber, and uploadResult
                // runs only on success.
                RxApi.createResultSingle(this)
                    .doOnError { SNLog.e(TAG, "Error uploading profile picture") }
                    .flatMap { resultModel -> uploadResult(userProfileId, resultModel) }
            }
        }
    }

    private fun uploadResult(userProfileId: Int, resultModel: ResultModel<*>): Single<UserProfile> {
        SNLog.v(TAG, "Successfully uploaded")
        // The cast accepts null; a non-null result of another type throws inside flatMap and so
        // errors the Single.
        val result = resultModel.result as UserProfile?
        return if(result != null) {
            // Copy the uploaded image types and urls onto the stored profile
            executeRealmAsyncTransaction {
                it.where(UserProfile::class.java).equalTo("id", userProfileId).findFirst()?.let {
                    // Images are paired by index. If 3 are stored and the result has 2, the third
                    // gets a null type and url; result images past the stored count are not added.
                    it.profile_images?.forEachIndexed { i, profileImage ->
                        profileImage.image_type = result.profile_images?.getOrNull(i)?.image_type
                        profileImage.url = result.profile_images?.getOrNull(i)?.url
                    }
                }
            }

            Single.just(result)
        }else{
            // Accepted without a profile: nothing to copy, and no new image to show.
            Single.just(UserProfile())
        }
    }

    private fun uploadPhoto(memberId: String, imageUri: Uri): Single<ThumbnailSet> {
        return uploadMediaPicture(memberId, imageUri)
    }

    private fun buildImagePayload(context: Context, imageUri: Uri, imageKey: String): JSONObject {
        // The whole file is read into memory. Base64.DEFAULT inserts line breaks into the encoded
        // text.
        val encodedImage = Base64.encodeToString(MediaUtils.convertUriFile2ByteArray(context, imageUri), Base64.DEFAULT)
        val type = MediaUtils.getMimeType(context, imageUri)
        val fileName = getFileName(imageUri, type)

        val payload = JSONObject()
        try {
            payload.put("filetype", type)
            payload.put("filename", fileName)
            payload.put(imageKey, encodedImage)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload
    }

    private fun getFileName(imageUri: Uri, type: String): String {
        // Throws if the Uri has no path segment; inside Single.create this becomes an error on the
        // Single.
        var fileName = imageUri.lastPathSegment!!
        // Only a name with no dot at all gets an extension. For example, segment "42" with type
        // "image/jpeg" becomes "42.jpg", while "photo.png" is kept unchanged.
        if (fileName.lastIndexOf(".") == -1) {
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            fileName = String.format(Locale.ROOT, "%s.%s", fileName, extension)
        }
        return fileName
    }

    override fun onS3LoadComplete(mediaId: String, encodedMediaKey: String): Single<ThumbnailSet> {
        val endPoint = HeadshotEndPointConfig().apply {
            roster_persona_id = mediaId
            headshot_image_key = encodedMediaKey
        }
        return RxApi.createResultSingle(endPoint)
                .flatMap {
                    val thumb = ThumbnailSet()
                    Single.just(thumb)
                }
    }

    private fun createUploadProfileImageJSON(imageUri: Uri): Single<JSONObject> {
        // Single.create moves the file read and encoding off the main thread. Anything thrown here
        // other than JSONException is delivered as onError. The payload is handed back on the main
        // thread, where the endpoint is built.
        return Single.create<JSONObject> {
            val payload = JSONObject()
            try {
                payload.put("profile_image",
                    buildImagePayload(context, imageUri, "data"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            it.onSuccess(payload)
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
    }
}
