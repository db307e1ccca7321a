/*
 * Realm-stored labelled image whose URLs are held in a Thumbnails2 object.
 */
package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.api.realm.models.v2.Thumbnails2
import io.realm.RealmObject

open class Image : RealmObject() {
        var label: String? = null
        var image_urls: Thumbnails2? = null
}
