/*
 * Maps a managed Realm object to the detached copy that copyFromRealm returns from the held Realm.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Function
import io.realm.Realm
import io.realm.RealmObject

internal class CopyFromRealm<T : RealmObject, R>(private val realm: Realm) : Function<T, T> {
    @Throws(Exception::class)
    override fun apply(it: T): T = realm.copyFromRealm(it)
}
