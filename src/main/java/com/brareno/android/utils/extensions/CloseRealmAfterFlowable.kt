/*
 * Closes the Realm it was given each time this RxJava Action runs.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Action
import io.realm.Realm

internal class CloseRealmAfterFlowable(private val realm: Realm) : Action {
    @Throws(Exception::class)
    override fun run() = realm.close()
}
