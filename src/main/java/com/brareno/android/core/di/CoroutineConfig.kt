/*
 * Groups the coroutine dispatchers so that callers can inject or replace them together.
 */
package com.brareno.android.core.di

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

data class CoroutineConfig(
		val singleThreadDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
		val bgDispatcher: CoroutineDispatcher = Dispatchers.IO,
		val compDispatcher: CoroutineDispatcher = Dispatchers.Default
)
