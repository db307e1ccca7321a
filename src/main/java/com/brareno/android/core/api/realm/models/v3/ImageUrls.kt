/*
 * Realm-stored set of image URLs in four sizes, read by Gson from the small, medium, large and
 * extra_large keys.
 */
package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date

open class ImageUrls : RealmObject() {
        @SerializedName("small")
        var small: String? = null
        @SerializedName("medium")
        var medium: String? = null
        @SerializedName("large")
        var large: String? = null
        /**
         * Only this key differs from its property name.
         */
        @SerializedName("extra_large")
        var extraLarge: String? = null
        var realmUpdatedAt: Date? = null
}
