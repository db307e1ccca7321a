/*
 * Realm-stored object with no primary key, holding only an entity name.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class FeedRefObject : RealmObject() {
    var entity_name: String? = null
}
