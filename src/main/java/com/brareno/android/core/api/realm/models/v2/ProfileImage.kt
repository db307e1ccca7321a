/*
 * Realm-stored image with a URL and a type tag that isCroppedIcon checks.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class ProfileImage : RealmObject() {
    var url: String? = null
    var image_type: String? = null

    fun isCroppedIcon(): Boolean {
        // A null image_type simply compares unequal, giving false.
        return IMAGE_TYPE_CROPPED_ICON == image_type
    }

    companion object {
        private const val IMAGE_TYPE_CROPPED_ICON = "crop_icon"
    }
}
