/*
 * Gives version 3 endpoints a "v3/" version path; each subclass supplies its own remaining path.
 */
package com.brareno.android.core.api.rx.config

import io.realm.RealmObject

/**
 * Version 3 specific implementation of EndPointConfig
 */
abstract class EndPointConfigV3<M : RealmObject>(modelClass: Class<M>) : EndPointConfig<M>(modelClass) {

    override fun getVersionPath() = "v3/"

    init {
        // Set in init so every subclass gets header API version 2.
        mHeaderApiVersion = 2
    }
}
