/*
 * Serves as an AutoDispose scope that is ended by hand. It is its own scope source and keeps each
 * observer that subscribes. onComplete or onError passes the signal to all of those observers,
 * ending the subscriptions bound to this scope.
 */
package com.brareno.android.core.base

import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

class CompletableScopeProvider : ScopeProvider, CompletableSource {

    private val completableObservers = mutableListOf<CompletableObserver>()

    override fun subscribe(cs: CompletableObserver) {
        // Every observer is kept. Calls made before any subscribe do nothing.
        completableObservers.add(cs)
    }

    fun onComplete() {
        completableObservers.forEach { it.onComplete() }
    }

    fun onError(throwable: Throwable) {
        completableObservers.forEach { it.onError(throwable) }
    }

    override fun requestScope(): CompletableSource {
        return this
    }
}
