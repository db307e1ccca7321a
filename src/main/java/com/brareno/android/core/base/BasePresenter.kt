/*
 * Gives presenters a weakly held view and ties them to that view's lifecycle. The constructor that
 * takes a view registers the presenter as an observer and builds an AutoDispose scope from the
 * view. Each ON_START subscribes to the shared throttling stream for as long as that scope allows.
 * ON_DESTROY unregisters the presenter and drops the view, after which view yields null.
 */
package com.brareno.android.core.base

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brareno.android.core.repositories.base.ThrottlingFetcherController
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.lang.ref.WeakReference
import java.util.Date
import org.koin.core.KoinComponent

open class BasePresenter : BasePresenterContract, LifecycleObserver, KoinComponent {

    private var weakView: WeakReference<BaseViewContract>? = null
    /**
     * Set only when a non-null view is passed. listenForApiThrottling checks for a view first,
     * because reading this property while it is unset throws.
     */
    protected lateinit var scopeProvider: ScopeProvider
    private val throttlingFetcherControllerLazy = lazy { getKoin().get<ThrottlingFetcherController>() }
    private val throttlingFetcherController: ThrottlingFetcherController by throttlingFetcherControllerLazy
    @JvmField
    protected val analyticsUtils: AnalyticsUtils = AnalyticsUtils()

    constructor() : super()

    @Suppress("LeakingThis")
    constructor(view: BaseViewContract?) : this() {
        view?.let {
            weakView = WeakReference(view)
            // A failed registration is only logged, and the lifecycle callbacks below then never
            // fire.
            try {
                it.lifecycle.addObserver(this)
            } catch (e: Exception) {
                SNLog.e(TAG, "Caught exception", e)
            }
            scopeProvider = AndroidLifecycleScopeProvider.from(it)
        }
    }

    val view: BaseViewContract?
        get() = weakView?.get()

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        listenForApiThrottling()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() { }

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        weakView?.let {
            it.get()?.lifecycle?.removeObserver(this)
            it.clear()
        }
    }

    private fun listenForApiThrottling() {
        if (view?.lifecycle != null) {
            // The lifecycle scope disposes this ON_START subscription at ON_STOP, so each start
            // holds one subscription.
            throttlingFetcherController.throttlingObservable
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({ timeout ->
                    val secsUntilExpiry = timeout - Date().time
                    // The difference is in Date().time milliseconds: a timeout 5000 ahead of now
                    // gives 5000 and shows the error, while one already passed gives a negative
                    // value and is ignored.
                    if (secsUntilExpiry > 0) {
                        view?.showThrottleError(timeout)
                    }
                }, { e -> // on general error
                    SNLog.w(TAG, "Error listening for api throttling observer $e")
                })
        }
    }

    companion object {
        val TAG: String = BasePresenter::class.java.simpleName
    }
}
