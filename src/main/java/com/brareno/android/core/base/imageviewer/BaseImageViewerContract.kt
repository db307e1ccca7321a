/*
 * Declares what the viewer screen and its presenter call on each other, plus the record for each
 * image.
 */
package com.brareno.android.core.base.imageviewer

import com.brareno.android.core.base.BaseViewContract
import java.io.Serializable

interface BaseImageViewerContract {
    interface View : BaseViewContract {
        fun initViewerData(images: ArrayList<ImageData>, position: Int)
        fun setToolbarTitles(title: String, subtitle: String)
    }

    interface Presenter {
        fun onImageChanged(position: Int)
    }

    /**
     * Serializable so it can travel in a fragment's argument Bundle; every field is optional.
     */
    data class ImageData(
        val thumbnailUrl: String? = null,
        val previewImage: String? = null,
        val contentUrl: String? = null
    ) : Serializable
}
