/*
 * A query-configuring function that adds no conditions, so the query passed in is left unchanged.
 */
package com.brareno.android.utils.extensions

import io.realm.RealmQuery

/**
 * No-operation query for exists.
 */
internal object ExistsNoOpQuery2 : (RealmQuery<out Any?>) -> Unit {
    override fun invoke(query: RealmQuery<out Any?>) {
    }
}
