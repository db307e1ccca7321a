/*
 * Plain, non-Realm holder for an optional Pagination value.
 */
package com.brareno.android.core.api.realm.models.v2

class MetaData {
    var pagination: Pagination? = null
}
