/*
 * An RxJava predicate that passes Realm results only when they hold at least one element, so an
 * empty result set is filtered out.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Predicate
import io.realm.RealmResults

/**
 * Accepts only non-empty Realm results for findFirstAsFlowable.
 */
internal object FindFirstAsFlowableNonEmptyPredicate : Predicate<RealmResults<out Any?>> {
    override fun test(results: RealmResults<out Any?>): Boolean {
        return results.isNotEmpty()
    }
}
