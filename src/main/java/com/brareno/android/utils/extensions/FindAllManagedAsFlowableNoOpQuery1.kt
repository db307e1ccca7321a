/*
 * A query-configuring function that adds no conditions, so the query it receives is left exactly
 * as passed in.
 */
package com.brareno.android.utils.extensions

import io.realm.RealmQuery

/**
 * No-operation query for findAllManagedAsFlowable.
 */
internal object FindAllManagedAsFlowableNoOpQuery1 : (RealmQuery<out Any?>) -> Unit {
    override fun invoke(query: RealmQuery<out Any?>) {
    }
}
