/*
 * Holds the AutoDispose scope a repository binds its subscriptions to. Built with a lifecycle
 * owner, it uses that owner's lifecycle scope; otherwise it uses a CompletableScopeProvider, which
 * ends only when its onComplete or onError is called.
 */
package com.brareno.android.core.base

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

open class BaseRepository : LifecycleObserver {

    protected var scopeProvider: ScopeProvider = CompletableScopeProvider()

    constructor() : super()

    constructor(scopeProvider: ScopeProvider) : this() {
        this.scopeProvider = scopeProvider
    }

    @SuppressLint("LeakingThis")
    constructor(lifecycleOwner: LifecycleOwner?) : this() {
        // A null owner falls back to the same default scope as the no-argument constructor.
        if (lifecycleOwner == null) {
            scopeProvider = CompletableScopeProvider()
        } else {
            scopeProvider = AndroidLifecycleScopeProvider.from(lifecycleOwner)
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }
}
