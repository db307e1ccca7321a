/*
 * Accepts a Realm query and returns Unit without touching the query at all.
 */
package com.brareno.android.utils.extensions

import io.realm.RealmQuery

internal object FindFirstManagedAsFlowableQuery : Function1<RealmQuery<*>, Unit> {
    override fun invoke(it: RealmQuery<*>) {}
}
