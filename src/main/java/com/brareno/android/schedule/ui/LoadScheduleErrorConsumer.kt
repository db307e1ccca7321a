/*
 * RxJava error handler that logs only a message built from the error's string form, under the
 * schedule presenter's tag.
 */
package com.brareno.android.schedule.ui

import com.brareno.android.utils.logging.SNLog
import io.reactivex.functions.Consumer

internal object LoadScheduleErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {

        SNLog.e(SchedulePresenter.TAG, "Error $throwable")
    }
}
