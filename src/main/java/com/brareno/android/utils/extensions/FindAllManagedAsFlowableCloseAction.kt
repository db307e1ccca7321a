/*
 * An RxJava Action holding one Realm, which it closes every time run is called; the instance is
 * fixed at construction.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Action
import io.realm.Realm

/**
 * Closes the Realm instance.
 */
internal class FindAllManagedAsFlowableCloseAction(
    private val realm: Realm
) : Action {

    override fun run() {
        return realm.close()
    }
}
