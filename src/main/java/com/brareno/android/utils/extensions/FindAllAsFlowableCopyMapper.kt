package com.brareno.android.utils.extensions

import io.reactivex.functions.Function
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Maps the Realm results to an unmanaged copy of them.
 */
internal class FindAllAsFlowableCopyMapper<T : RealmModel>(
    private val realm: Realm
) : Function<RealmResults<T>, List<T>> {

    override fun apply(results: RealmResults<T>): List<T> {
        // The unmanaged copy stays readable after the Realm closes, unlike the managed results.
        return realm.copyFromRealm(results)
    }
}
