/*
 * Realm-stored post field holding a key, a nullable string value and a nullable RealmHashMap
 * value.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.RealmHashMap

import io.realm.RealmObject

open class FeedPostField : RealmObject() {
    var key: String? = null
    var valueString: String? = null
    var valueHash: RealmHashMap? = null
}
