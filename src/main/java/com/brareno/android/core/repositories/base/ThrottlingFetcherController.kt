package com.brareno.android.core.repositories.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Tells screens that the server is throttling the app (HTTP 429). [throttlingObservable] emits the
 * time (epoch millis) until which requests are refused; presenters and view models show the
 * throttle error while that time lies ahead. Stores report throttling through [reportThrottled]
 * and skip refreshes that are not forced while it lasts. Every instance shares one state.
 */
class ThrottlingFetcherController {

    /**
     * Replays the latest throttle end to new subscribers; delivered on the main thread.
     */
    val throttlingObservable: Observable<Long>
        get() = throttleEnd.observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val DEFAULT_RETRY_SECONDS = 60L
        private val throttleEnd = BehaviorSubject.create<Long>()

        @JvmStatic
        fun reportThrottled(retryAfterSeconds: Long?) {
            val seconds = retryAfterSeconds?.takeIf { it > 0 } ?: DEFAULT_RETRY_SECONDS
            throttleEnd.onNext(System.currentTimeMillis() + seconds * 1000)
        }

        @JvmStatic
        fun isThrottled(): Boolean = (throttleEnd.value ?: 0L) > System.currentTimeMillis()
    }
}
