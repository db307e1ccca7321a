/*
 * Collects subscriptions that onDetached clears; clear leaves the CompositeDisposable usable for
 * later additions.
 */
package com.brareno.android.core.list

import io.reactivex.disposables.CompositeDisposable

abstract class BaseListViewModel {
    protected var onDetachedDisposable: CompositeDisposable = CompositeDisposable()

    fun onDetached() {
        onDetachedDisposable.clear()
    }
}
