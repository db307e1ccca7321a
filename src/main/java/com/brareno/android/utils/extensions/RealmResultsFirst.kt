/*
 * Returns the first entry of RealmResults through an RxJava Function; empty results throw, and
 * instance is one shared untyped object.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Function
import io.realm.RealmResults

internal class RealmResultsFirst<T, R> : Function<RealmResults<T>, T> {

    @Throws(Exception::class)
    override fun apply(it: RealmResults<T>): T = it.first()

    companion object {
        val instance = RealmResultsFirst<Any, Any>()
    }
}
