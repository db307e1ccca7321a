/*
 * Takes any Realm query, ignores it, and returns Unit with no effect.
 */
package com.brareno.android.utils.extensions

import io.realm.RealmQuery

internal object FindFirstManagedAndRunQueryAlt : Function1<RealmQuery<*>, Unit> {
    override fun invoke(p1: RealmQuery<*>) { }
}
