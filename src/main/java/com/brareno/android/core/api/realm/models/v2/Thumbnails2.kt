/*
 * Realm object that stores up to five thumbnail URL variants and picks one for display. A copy
 * constructor duplicates every field into a new unmanaged instance.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class Thumbnails2() : RealmObject() {
    var large_square: String? = null
    var medium_square: String? = null

    var large: String? = null
    var medium: String? = null

    var small: String? = null

    constructor(thumbnails: Thumbnails2) : this() {
        large_square = thumbnails.large_square
        medium_square = thumbnails.medium_square
        large = thumbnails.large
        medium = thumbnails.medium
        small = thumbnails.small
    }

    /**
     * Returns the first non-blank variant in the order large_square, medium_square, large, medium,
     * small. For example, a blank large_square and a null medium_square give large. When all are
     * blank, it returns an empty string.
     */
    val thumbnailUrl: String get() {
        return when {
            !large_square.isNullOrBlank() -> large_square
            !medium_square.isNullOrBlank() -> medium_square
            !large.isNullOrBlank() -> large
            !medium.isNullOrBlank() -> medium
            !small.isNullOrBlank() -> small
            else -> ""
        } ?: ""
    }
}
