/*
 * Lets a Realm object pass only when it is both loaded and still valid; instance is shared.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Predicate
import io.realm.RealmObject

internal class LoadedAndValid<T : RealmObject> : Predicate<T> {
    override fun test(it: T): Boolean = it.isLoaded && it.isValid

    companion object {
        val instance = LoadedAndValid<RealmObject>()
    }
}
