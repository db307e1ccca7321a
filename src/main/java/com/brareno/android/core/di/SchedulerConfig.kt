/*
 * Holds the main-thread and IO RxJava schedulers, defaulting to Android's main thread and the
 * shared IO pool.
 */
package com.brareno.android.core.di

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

data class SchedulerConfig(
    val main: Scheduler = AndroidSchedulers.mainThread(),
    val io: Scheduler = Schedulers.io()
)
