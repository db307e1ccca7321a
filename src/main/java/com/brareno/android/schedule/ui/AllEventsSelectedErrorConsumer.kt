/*
 * RxJava error handler that discards every error it receives.
 */
package com.brareno.android.schedule.ui

import io.reactivex.functions.Consumer

internal object AllEventsSelectedErrorConsumer : Consumer<Throwable> {

    // Errors are ignored
    override fun accept(throwable: Throwable?) {}
}
