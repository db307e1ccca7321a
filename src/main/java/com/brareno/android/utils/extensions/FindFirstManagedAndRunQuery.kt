/*
 * Receives a Realm query and returns Unit, doing nothing with the query.
 */
package com.brareno.android.utils.extensions

import io.realm.RealmQuery

internal object FindFirstManagedAndRunQuery : Function1<RealmQuery<*>, Unit> {
    override fun invoke(it: RealmQuery<*>) {}
}
