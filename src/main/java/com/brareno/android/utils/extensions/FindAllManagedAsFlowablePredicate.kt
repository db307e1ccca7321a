package com.brareno.android.utils.extensions

import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Accepts Realm results only while the Realm is open and the results are loaded.
 */
internal class FindAllManagedAsFlowablePredicate<T : RealmModel>(
    private val realm: Realm
) : Predicate<RealmResults<T>> {

    override fun test(results: RealmResults<T>): Boolean {
        // Passes managed results only while readable: Realm still open and results loaded.
        return !realm.isClosed && results.isLoaded
    }
}
