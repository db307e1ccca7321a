package com.brareno.android.utils.extensions

import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Accepts Realm results only while the Realm is open and the results are loaded.
 */
internal class FindAllAsSinglePredicate<T : RealmModel>(
    private val realm: Realm
) : Predicate<RealmResults<T>> {

    override fun test(results: RealmResults<T>): Boolean {
        // Drops emissions after the Realm closes or before async results finish loading.
        return !realm.isClosed && results.isLoaded
    }
}
