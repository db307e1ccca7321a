/*
 * Realm object holding a single note text, with no key.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class ReleaseNote : RealmObject() {
    var note: String? = null
}
