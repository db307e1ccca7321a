/*
 * Wraps one Realm result with its pagination and metadata; not itself stored.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

class ResultModel<M : RealmObject> {
    var result: M? = null
    var pagination: Pagination? = null
    var metadata: MetaData? = null
}
