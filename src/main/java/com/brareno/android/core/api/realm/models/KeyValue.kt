/*
 * Stores a key and a value string in Realm; the secondary constructor sets both at once.
 */
package com.brareno.android.core.api.realm.models

import io.realm.RealmObject

open class KeyValue() : RealmObject() {

    constructor(key: String, value: String) : this() {
        this.key = key
        this.value = value
    }

    var key: String? = null
    var value: String? = null
}
