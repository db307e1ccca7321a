/*
 * Wraps a list of Realm results with pagination, metadata and a json string.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

class ResultsModel<M : RealmObject> {
    /**
     * Starts as an empty list, never null.
     */
    var result: List<M> = ArrayList()
    var pagination: Pagination? = null
    var metadata: MetaData? = null
    var json: String? = null
}
