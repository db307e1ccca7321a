/*
 * Realm-stored headshot read by Gson from image_type, label and image_urls keys, with its URL
 * sizes kept in a nested ImageUrls object.
 */
package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date

open class Headshot : RealmObject() {
        @SerializedName("image_type")
        var imageType: String? = null
        @SerializedName("label")
        var label: String? = null
        @SerializedName("image_urls")
        var imageURLs: ImageUrls? = null
        var realmUpdatedAt: Date? = null
}
