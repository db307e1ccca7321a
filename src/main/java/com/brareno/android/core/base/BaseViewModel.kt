/*
 * Gives view models a set of LiveData channels that the UI observes for feedback, progress,
 * navigation, intents, results, the FAB, the title and the keyboard. It sets throttleError when
 * the shared throttling stream reports a timeout still in the future. The throttling subscription
 * is made during construction and kept in onClearedDisposable, which onCleared clears.
 */
package com.brareno.android.core.base

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.brareno.android.core.di.CoroutineConfig
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.repositories.base.ThrottlingFetcherController
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.floatingactionbutton.FabData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Date
import org.koin.core.KoinComponent
import org.koin.core.inject

open class BaseViewModel : ViewModel(), KoinComponent {

    val userFeedback = SingleLiveEvent<UserFeedback>()
    protected open val throttleError = MutableLiveData<Boolean>()
    val progressIndicatorLiveData = SingleLiveEvent<Pair<Boolean, String?>>()
    val returnResult = SingleLiveEvent<Pair<Int, Intent?>>()
    val launchIntentLiveEvent = SingleLiveEvent<Intent>()
    val launchIntentsLiveEvent = SingleLiveEvent<Array<Intent>?>()
    val launchUriIntentLiveEvent = SingleLiveEvent<Uri>()
    val fabDataAdapterLiveEvent = SingleLiveEvent<FabData>()
    val finishLiveEvent = SingleLiveEvent<Boolean?>()
    val launchDirectionsLiveEvent = SingleLiveEvent<NavDirections>()
    val navigateUpLiveEvent = SingleLiveEvent<Boolean?>()
    val fabLiveData = MutableLiveData<FabData>()
    val titleLiveData = MutableLiveData<String>()
    val hideKeyboardLiveEvent = SingleLiveEvent<Boolean?>()

    /**
     * inject returns Koin lazies, so coroutineConfig is resolved only when first read, while the
     * throttling controller is resolved in init.
     */
    private val coroutineConfigLazy = inject<CoroutineConfig>()
    private val throttlingFetcherControllerLazy = inject<ThrottlingFetcherController>()
    private val throttlingFetcherController: ThrottlingFetcherController get() = throttlingFetcherControllerLazy.value
    protected val coroutineConfig: CoroutineConfig get() = coroutineConfigLazy.value
    var onClearedDisposable: CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
        protected set
    protected val analyticsUtils: AnalyticsUtils = AnalyticsUtils()

    /**
     * This runs before any subclass initializer, so the throttling subscription exists from
     * construction on.
     */
    init {
        onClearedDisposable.add(listenForApiThrottling())
    }

    override fun onCleared() {
        // clear disposes every added subscription but keeps the composite usable, unlike dispose.
        onClearedDisposable.clear()
    }

    open fun handleListItemEvent(event: ListEvent) { }

    open fun showFabInAdapter() {
        fabDataAdapterLiveEvent.value = FabData(false, 0)
    }

    private fun listenForApiThrottling(): Disposable {
        return throttlingFetcherController.throttlingObservable.subscribe({ timeout ->
            val secsUntilExpiry = timeout - Date().time
            if (secsUntilExpiry > 0) {
                // setValue must run on the main thread, and no scheduler is applied to this
                // subscription, so emissions are expected to arrive there.
                throttleError.value = true
            }
        }, { e -> // on general error
            SNLog.w(TAG, "Error listening for api throttling observer $e")
        })
    }

    companion object {
        val TAG: String = BaseViewModel::class.java.simpleName
    }
}
