/*
 * Turns process-wide ON_START and ON_STOP callbacks into FOREGROUND and BACKGROUND events held in
 * a BehaviorSubject, exposed as a Flowable that keeps only the latest event under backpressure.
 */
package com.brareno.android.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class BackgroundTracker : LifecycleObserver {
    enum class Event {
        BACKGROUND,
        FOREGROUND
    }

    private val eventSubject: BehaviorSubject<Event> = BehaviorSubject.create<Event>()

    /**
     * Kept after eventSubject is initialized, since registering can replay ON_START at once, which
     * calls onNext.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun listenToBackgroundChanges(): Flowable<Event> {
        return eventSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        eventSubject.onNext(Event.FOREGROUND)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        eventSubject.onNext(Event.BACKGROUND)
    }
}
