package com.brareno.android.utils.extensions

import io.reactivex.functions.Action
import io.realm.RealmResults

/**
 * Removes all change listeners from the Realm results.
 */
internal class FindAllAsFlowableRemoveListenersAction(
    private val results: RealmResults<*>
) : Action {

    override fun run() {
        // Removes every listener on these results, not only one added here.
        results.removeAllChangeListeners()
    }
}
