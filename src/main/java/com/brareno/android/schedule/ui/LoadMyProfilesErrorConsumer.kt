/*
 * RxJava error handler that logs profile-loading failures, with the error attached, under the
 * schedule presenter's tag.
 */
package com.brareno.android.schedule.ui

import com.brareno.android.utils.logging.SNLog
import io.reactivex.functions.Consumer

internal object LoadMyProfilesErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {

        SNLog.e(SchedulePresenter.TAG, "Error loading my profiles", throwable as Exception)
    }
}
