/*
 * Realm object pairing a score name with its value, both nullable strings.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class Score : RealmObject() {

    var name: String? = null
    var value: String? = null
}
