/*
 * Declares a source that streams media data as a Flowable; each emission holds either a photo list
 * or a video list, never both.
 */
package com.brareno.android.app.team.media.list.fragment

import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto
import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo

import io.reactivex.Flowable

interface MediaListRepository {
    fun getData(): Flowable<MediaData>

    sealed class MediaData {
        data class Photos(val photos: List<MediaGalleryPhoto>) : MediaData()
        data class Videos(val videos: List<MediaGalleryVideo>) : MediaData()
    }
}
