/*
 * Realm object that pairs two v1 Thumbnails sets, one of them named with an _ssl suffix.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.v1.Thumbnails

import io.realm.RealmObject

open class ThumbnailSet : RealmObject() {
    var thumbnails: Thumbnails? = null
    var thumbnails_ssl: Thumbnails? = null
}
