package com.brareno.android.core.base

import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/**
 * A manually ended scope: bound subscriptions end when onComplete or onError is called.
 */
class CompletableScopeProvider : ScopeProvider, CompletableSource {

    private var completableObserver: CompletableObserver? = null

    override fun subscribe(cs: CompletableObserver) {
        // Only the latest observer is kept. Calls made before any subscribe do nothing.
        completableObserver = cs
    }

    fun onComplete() {
        completableObserver?.onComplete()
    }

    fun onError(throwable: Throwable) {
        completableObserver?.onError(throwable)
    }

    override fun requestScope(): CompletableSource {
        return this
    }
}
