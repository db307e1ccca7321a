/*
 * Serves a team's photo or video list as a Flowable read from the local Realm store, while network
 * requests refresh that store in the background. getData picks photos or videos, and the
 * get*Flowable methods choose a query by gallery id, by game id or, for a primary gallery, by the
 * team's nginTeamId. The fetch methods download galleries or items, delete the matching stored
 * rows and write the new ones in an async transaction. Callers therefore see fetched data only
 * through the stored rows, never from the response itself. nginTeamId is resolved once at
 * construction and is used both to filter and to tag stored items.
 */
package com.brareno.android.app.team.media.list.fragment

import com.brareno.android.core.api.realm.models.v1.MediaGallery
import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto
import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.MediaGalleriesEndPoint
import com.brareno.android.core.api.rx.config.v1.MediaGalleriesPhotosEndPoint
import com.brareno.android.core.api.rx.config.v1.MediaGalleriesVideosEndPoint
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.deleteAll
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.findAllAsFlowable
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Flowable
import io.realm.Sort

class MediaListRepositoryImpl(val teamId: String, val mediaType: Int, val galleryId: Int?, val gameId: Int?) : BaseRepository(),
    MediaListRepository, RealmInteractor {
    /**
     * Stays 0 when no Team with teamId is stored or it has no nginTeamId; 0 is then both the
     * filter for primary galleries and the tag written on fetched items.
     */
    var nginTeamId: Int = 0

    init {
        // Runs once, when the repository is built, so a Team stored later does not change this
        // value.
        nginTeamId = Team().findFirst { it.equalTo("id", teamId) }?.nginTeamId?.toInt() ?: 0
    }

    companion object {
        private val TAG = MediaListRepository::class.java.simpleName
    }

    override fun getData(): Flowable<MediaListRepository.MediaData> {
        // Only 1 selects photos; any other mediaType, such as 0 or 2, yields videos. flatMap with
        // Flowable.just wraps each emitted list in the matching MediaData case, one to one.
        return if (mediaType == 1) {
            getPhotosFlowable(galleryId, gameId).flatMap { Flowable.just(MediaListRepository.MediaData.Photos(it)) }
        } else {
            getVideosFlowable(galleryId, gameId).flatMap { Flowable.just(MediaListRepository.MediaData.Videos(it)) }
        }
    }

    /**
     * Returns false when no gallery with this id is stored, so an unknown gallery is treated as
     * non-primary and filtered by its own id.
     */
    internal fun galleryIsPrimary(galleryId: Int): Boolean {
        val gallery = MediaGallery().findFirst { it.equalTo("id", galleryId) }
        return gallery != null && gallery.primary
    }

    /**
     * Attempts to fetch photos for the specific gallery.  Photos will be downloaded asynchronously if not in the realm.
     * If neither a gallery id nor a game id is given, an empty list is emitted.
     */
    private fun getPhotosFlowable(galleryId: Int?, gameId: Int?): Flowable<List<MediaGalleryPhoto>> {

        // If no gallery id is passed in then first look for a game photo gallery.
        if (galleryId == null || galleryId == 0) {
            // A galleryId of 0 is handled like null. For example, galleryId 0 with gameId 7
            // queries the stored galleries with objectType "game" and objectId 7.
            if (gameId != null) {
                val findAllFlowable = MediaGallery().findAllAsFlowable { it.equalTo("objectType", "game").equalTo("objectId", gameId) }
                // switchMap replaces the inner photo query each time the gallery query emits. An
                // empty gallery list starts a network fetch as a side effect, but the stored
                // photos for the game are still returned at once, possibly empty until that fetch
                // writes them.
                return findAllFlowable.switchMap { list ->
                    if (list.isEmpty()) fetchGamePhotoGallery(gameId)
                    MediaGalleryPhoto().findAllAsFlowable { it.equalTo("gameId", gameId).sort("id", Sort.DESCENDING) }
                }
            } else {
                return Flowable.just(emptyList())
            }
        } else {
            // The network refresh starts before the local query is returned, and its result
            // reaches the caller only through the stored rows.
            fetchGamePhotos(galleryId, gameId)

            // A primary gallery lists every photo tagged with the team's nginTeamId, not only the
            // photos of this gallery id.
            if (galleryIsPrimary(galleryId)) {
                return MediaGalleryPhoto().findAllAsFlowable { it.equalTo("teamId", nginTeamId).sort("id", Sort.DESCENDING) }
            } else {
                return MediaGalleryPhoto().findAllAsFlowable { it.equalTo("photo_gallery_id", galleryId).sort("id", Sort.DESCENDING) }
            }
        }
    }

    /**
     * Fetches the game's photo galleries from the network.
     * If any exist, they are stored and the photos of the first gallery are downloaded asynchronously.
     */
    private fun fetchGamePhotoGallery(gameId: Int) {
        val endPoint = MediaGalleriesEndPoint().apply {
            setPhotos()
            setObject("game", gameId)
            doNotStoreModel()
        }

        RxApi.createArraySingle(endPoint).subscribe(
            { response ->
                if (response.isNotEmpty()) {
                    // Stored galleries for the game are deleted before the response is copied, so
                    // galleries missing from the response do not remain. Only the first returned
                    // gallery has its photos fetched.
                    executeRealmAsyncTransaction {realm ->
                        MediaGallery().deleteAll(realm) { it.equalTo("objectType", "game").equalTo("objectId", gameId) }
                        realm.copyToRealmOrUpdate(response)
                        // This call only subscribes to a request; its own write happens later in a
                        // separate transaction.
                        fetchGamePhotos(response.first().id, gameId)
                    }
                }
            },
            { error -> SNLog.e(TAG, "Error getting game gallery") }
        )
    }

    // Downloads the gallery's photos and replaces the stored ones, tagging them with the game and team.
    internal fun fetchGamePhotos(galleryId: Int?, gameId: Int?) {

        // Only a null galleryId skips the request; 0 is not excluded here.
        if (galleryId != null) {
            val endPoint = MediaGalleriesPhotosEndPoint().apply {
                setGalleryId(galleryId)
                doNotStoreModel()
            }

            RxApi.createArraySingle(endPoint).subscribe(
                { photos ->
                    executeRealmAsyncTransaction {realm ->
                        if (galleryIsPrimary(galleryId)) {
                            // The delete mirrors the query in getPhotosFlowable: a primary gallery
                            // replaces all of the team's photos, any other gallery replaces only
                            // its own photos.
                            MediaGalleryPhoto().deleteAll(realm) { it.equalTo("teamId", nginTeamId) }
                        } else {
                            MediaGalleryPhoto().deleteAll(realm) { it.equalTo("photo_gallery_id", galleryId) }
                        }
                        photos.forEach {
                            // The game tag is set only when gameId is given; otherwise each photo
                            // keeps whatever gameId the response carried.
                            gameId?.let {gId -> it.gameId = gId}
                            it.teamId = nginTeamId
                        }
                        realm.copyToRealmOrUpdate(photos)
                    }
                },
                { error -> SNLog.e(TAG, "Error fetching game photos") }
            )
        }
    }

    /**
     * Mirrors getPhotosFlowable for videos, but a nonzero galleryId falls through to the primary
     * check after starting the fetch.
     */
    private fun getVideosFlowable(galleryId: Int?, gameId: Int?): Flowable<List<MediaGalleryVideo>> {
        // If no gallery id is passed in then first look for a game video gallery.
        if (galleryId == null || galleryId == 0) {
            if (gameId != null) {
                val findAllFlowable = MediaGallery().findAllAsFlowable { it.equalTo("objectType", "game").equalTo("objectId", gameId)}
                return findAllFlowable.switchMap { list ->
                    if (list.isEmpty()) fetchGameVideosGallery(gameId)
                    MediaGalleryVideo().findAllAsFlowable { it.equalTo("gameId", gameId).sort("id", Sort.DESCENDING) }
                }
            } else {
                return Flowable.just(emptyList())
            }
        }
        else {
            fetchGameVideos(galleryId, gameId)
        }

        // Reached only with a nonzero galleryId, because both null-or-zero branches above return.
        if (galleryIsPrimary(galleryId)) {
            return MediaGalleryVideo().findAllAsFlowable { it.equalTo("teamId", nginTeamId).sort("id", Sort.DESCENDING) }
        } else {
            return MediaGalleryVideo().findAllAsFlowable { it.equalTo("video_gallery_id", galleryId).sort("id", Sort.DESCENDING) }
        }
    }

    /**
     * Fetches the game's video galleries from the network.
     * If any exist, they are stored and the videos of the first gallery are downloaded asynchronously.
     */
    private fun fetchGameVideosGallery(gameId: Int) {
        val endpoint = MediaGalleriesEndPoint().apply {
            setVideos()
            setObject("game", gameId)
            doNotStoreModel()
        }
        RxApi.createArraySingle(endpoint).subscribe(
            { response ->
                if (response.isNotEmpty()) {
                    executeRealmAsyncTransaction {realm ->
                        MediaGallery().deleteAll(realm) { it.equalTo("objectType", "game").equalTo("objectId", gameId) }
                        realm.copyToRealmOrUpdate(response)
                        // As with photos, only the first returned gallery has its videos
                        // downloaded, in a later transaction of its own.
                        fetchGameVideos(response.first().id, gameId)
                    }
                }
            },
            { error -> SNLog.e(TAG, "Error getting game gallery") }
        )
    }

    // Downloads the gallery's videos and replaces the stored ones, tagging them with the game and team.
    internal fun fetchGameVideos(galleryId: Int?, gameId: Int?) {
        if (galleryId != null) {
            val endPoint = MediaGalleriesVideosEndPoint().apply {
                setGalleryId(galleryId)
                doNotStoreModel()
            }
            RxApi.createArraySingle(endPoint).subscribe(
                { videos ->
                    executeRealmAsyncTransaction {realm ->
                        if (galleryIsPrimary(galleryId)) {
                            // Keeps stored rows consistent with the video queries: a primary
                            // gallery replaces all of the team's videos, any other gallery
                            // replaces only its own videos.
                            MediaGalleryVideo().deleteAll(realm) { it.equalTo("teamId", nginTeamId) }
                        } else {
                            MediaGalleryVideo().deleteAll(realm) { it.equalTo("video_gallery_id", galleryId) }
                        }
                        videos.forEach {
                            gameId?.let {gId -> it.gameId = gId}
                            it.teamId = nginTeamId
                        }
                        realm.copyToRealmOrUpdate(videos)
                    }
                },
                { error ->
                    SNLog.e(TAG, "Error fetching game photos")
                }
            )
        }
    }

}
