/*
 * Realm-stored poster details with no primary key: display name, image URL, first and last names.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class FeedPoster : RealmObject() {
    var name: String? = null
    var image_url: String? = null
    var first_name: String? = null
    var last_name: String? = null
}
