/*
 * Loads a team's gallery photos or videos from a repository and publishes them as a list for the
 * view, with approved items first, then a blank separator item, then unapproved items. It also
 * builds the intents that open the detail and upload screens. Construction reads the Intent and
 * then the Bundle; each one fills the media fields and subscribes to the repository. Every
 * repository emission goes through processMediaData, then processPhotos or processVideos, then
 * combineAndSend, which writes mediaList. Because the repository is lazy and reads the media
 * fields when it is built, those fields must be set before subscribeToRepo first touches it.
 */
package com.brareno.android.app.team.media.list.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.team.media.MediaIntent
import com.brareno.android.app.team.media.MediaItem
import com.brareno.android.app.team.media.detail.MediaDetailActivity
import com.brareno.android.app.team.media.detail.MediaDetailIntent
import com.brareno.android.app.team.media.upload.MediaUploadActivity
import com.brareno.android.app.team.media.upload.MediaUploadIntent
import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto
import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.floatingactionbutton.FabData
import org.koin.core.parameter.parametersOf

/**
 * When teamId is null or empty, no fields are read and nothing is subscribed. Only error feedback
 * is posted, so mediaList stays unset.
 */
class MediaListViewModel(val teamId: String?,
                         intent: Intent?,
                         arguments: Bundle?) : BaseViewModel() {

    /**
     * Resolved from the Koin root scope on first use, so it is only fetched once a string or
     * intent is built.
     */
    private val context : Context by lazy { getKoin().rootScope.get<Context>() }
    private val repository: MediaListRepository by lazy {
        // The parameters are captured once, on the first access. Changes made to galleryId
        // afterwards, such as those in updateGalleryId, do not reach the repository.
        getKoin().rootScope.get<MediaListRepository> { parametersOf(teamId, mediaType, galleryId, gameId)  }
    }

    val mediaList = MutableLiveData<ViewModelResource<List<MediaListItem>>>()
    val showMediaPicker = SingleLiveEvent<Boolean>()

    /**
     * isPhotos treats only 1 as photos, and any other value is handled as video.
     */
    var mediaType: Int = 1
    /**
     * A value of 0 tells subscribeToRepo to adopt the gallery id of the first item received.
     */
    private var galleryId : Int? = null
    private var gameId : Int? = null
    private var objectId: Int? = null
    private var objectType: String? = null

    private val isPhotos : Boolean
        get() = mediaType == 1

    init {
        intent?.apply{ processMediaIntent(this) }
        arguments?.apply { processMediaBundle(this) }
    }

    private fun processMediaIntent(mediaIntent: Intent) {
        if(teamId.isNullOrEmpty()) {
            val msg = context.getString(R.string.media_list_arg_error)
            userFeedback.value = UserFeedback(msg, true)
        } else {
            mediaType = MediaIntent.getMediaType(mediaIntent)
            galleryId = MediaIntent.getMediaId(mediaIntent)
            objectType = MediaIntent.getObjectType(mediaIntent)
            objectId = MediaIntent.getObjectId(mediaIntent)

            // gameId is only filled for game objects; for any other object type it stays null when
            // the repository is built.
            if(objectType == "game") {
                gameId = objectId
            }

            subscribeToRepo()
        }

    }

    private fun processMediaBundle(mediaBundle: Bundle) {
        if(teamId.isNullOrEmpty()) {
            val msg = context.getString(R.string.media_list_arg_error)
            userFeedback.value = UserFeedback(msg, true)
        } else {
            mediaType = MediaIntent.getMediaType(mediaBundle)
            galleryId = MediaIntent.getMediaId(mediaBundle)
            objectType = MediaIntent.getObjectType(mediaBundle)
            objectId = MediaIntent.getObjectId(mediaBundle)

            if(objectType.equals("game")) {
                gameId = objectId
            }

            subscribeToRepo()
        }
    }

    private fun subscribeToRepo() {
        teamId?.apply {
            if(isNotEmpty()) {
                // The same string resource serves as the loading text and as the error feedback
                // below.
                val errorMsg = if(isPhotos) R.string.media_getting_gallery_photos else R.string.media_getting_gallery_videos
                mediaList.value = ViewModelResource.Loading(context.getString(errorMsg))

                //Add a disposable to the hook so it can be cleared automatically by BaseViewModel
                onClearedDisposable.add(repository.getData().subscribe({
                    processMediaData(it)
                    // This runs on every emission while galleryId is 0. If the first list is
                    // empty, the id stays 0 and the next emission tries again.
                    if(galleryId == 0) updateGalleryId(it)
                    SNLog.e(TAG, "observing new data")
                }, {
                    SNLog.e(TAG, "Error in media list repo")
                    val msg = context.getString(errorMsg)
                    userFeedback.value = UserFeedback(msg, true)
                }))
            }
        }
    }

    private fun processMediaData(mediaData: MediaListRepository.MediaData) {
        when (mediaData) {
            is MediaListRepository.MediaData.Photos -> processPhotos(mediaData.photos)
            is MediaListRepository.MediaData.Videos -> processVideos(mediaData.videos)
        }
    }

    private fun updateGalleryId(mediaData: MediaListRepository.MediaData) {
        when (mediaData) {
            is MediaListRepository.MediaData.Photos -> if (mediaData.photos.isNotEmpty()) {
                galleryId = mediaData.photos.first().photo_gallery_id
            }
            is MediaListRepository.MediaData.Videos -> if (mediaData.videos.isNotEmpty()) {
                galleryId = mediaData.videos.first().video_gallery_id
            }
        }
    }

    private fun processPhotos(photos: List<MediaGalleryPhoto>) {
        // With true and false on the left of the comparison, an item whose is_approved is null
        // lands in neither list and is not shown.
        val approvedList = photos.filter { true == it.is_approved }.map { MediaListItem(it.id,it.thumbnailUrl) }
        val unapprovedList = photos.filter { false == it.is_approved }.map { MediaListItem(it.id,it.thumbnailUrl) }
        // combineAndSend appends the separator and the unapproved items to approvedList in place.
        combineAndSend(approvedList as MutableList<MediaListItem>, unapprovedList)
    }

    private fun processVideos(videos: List<MediaGalleryVideo>) {
        val approvedList = videos.filter { true == it.is_approved }.map { MediaListItem(it.id,it.previewImage) }
        val unapprovedList = videos.filter { false == it.is_approved }.map { MediaListItem(it.id,it.previewImage) }
        combineAndSend(approvedList as MutableList<MediaListItem>, unapprovedList)
    }

    private fun combineAndSend(approvedList: MutableList<MediaListItem>,
                               unapprovedList: List<MediaListItem>) {

        // With no unapproved items, no separator is added. For example, 3 approved items give
        // Success with 3 items, and 0 approved items give ZeroState.
        if(unapprovedList.isEmpty()) {
            if(approvedList.isNotEmpty()) {
                mediaList.value = ViewModelResource.Success(approvedList)
            } else {
                mediaList.value = ViewModelResource.ZeroState()
            }
            return
        }

        // Empty item placed between approved and unapproved media
        if(approvedList.isNotEmpty()) approvedList.add(MediaListItem(0, "", false))
        // For example, 2 approved and 1 unapproved give 4 items, with the separator at index 2.
        // With 0 approved and 2 unapproved, the result is just the 2 items and no separator.
        approvedList.addAll(unapprovedList)
        if (approvedList.isNotEmpty()) {
            mediaList.value = ViewModelResource.Success(approvedList)
        } else {
            mediaList.value = ViewModelResource.ZeroState()
        }
    }

    /**
     * Wraps a TeamIntent aimed at MediaDetailActivity inside a MediaIntent and then a
     * MediaDetailIntent. A null galleryId is sent as 0. The result is posted on
     * launchIntentLiveEvent for the view to start.
     */
    fun mediaSelected(mediaId: Int) {
        val teamIntent = TeamIntent.Builder()
                .setClass(MediaDetailActivity::class.java)
                .setTeamId(teamId)
                .build(context)

        val mediaIntent = MediaIntent.Builder()
                .setTeamIntent(teamIntent)
                .setMediaType(mediaType)
                .setMediaId(mediaId)
                .build()

        val detailIntent = MediaDetailIntent.Builder()
                .setMediaIntent(mediaIntent)
                .setGalleryId(galleryId ?: 0)
                .build()

        launchIntentLiveEvent.value = detailIntent
    }

    /**
     * Here the gallery id goes in the media id slot, and the object type and id are passed along.
     * A null galleryId or objectId becomes 0, and the picked Uri travels as a string.
     */
    fun mediaUploadRequest(mediaUri: Uri) {
        val teamIntent = TeamIntent.Builder()
                .setClass(MediaUploadActivity::class.java)
                .setTeamId(teamId)
                .build(context)

        val mediaIntent = MediaIntent.Builder()
                .setTeamIntent(teamIntent)
                .setMediaType(mediaType)
                .setMediaId(galleryId ?: 0)
                .setObjectType(objectType)
                .setObjectId(objectId ?: 0)
                .build()

        val uploadIntent = MediaUploadIntent.Builder()
                .setMediaIntent(mediaIntent)
                .setMediaUrl(mediaUri.toString())
                .build()

        launchIntentLiveEvent.value = uploadIntent
    }

    /**
     * The icon follows MediaItem.isPhoto for the current mediaType. Tapping the button sets
     * showMediaPicker to true, a single-shot event for the view to observe.
     */
    override fun showFabInAdapter() {
        val res = if(MediaItem.isPhoto(mediaType)) R.drawable.ic_photo_camera_black_24dp else R.drawable.ic_videocam_black_24dp
        fabDataAdapterLiveEvent.value = FabData(true, res, { showMediaPicker.value = true }, null)
    }
}
