/*
 * A sealed type with five states for data a view model hands to its view: loading with a message,
 * zero state, success carrying data, failure with a message, and an info-loading flag. Because T
 * is declared out, a resource of a subtype can be used wherever a resource of its supertype is
 * expected.
 */
package com.brareno.android.core.base

import androidx.annotation.StringRes

sealed class ViewModelResource<out T> {
    data class Loading<T>(val message: String): ViewModelResource<T>()
    data class ZeroState<T>(@StringRes val messageResId: Int? = null): ViewModelResource<T>()
    data class Success<T>(val data: T): ViewModelResource<T>()
    data class Failure<T>(val message: String, val exitMsecs: Int = 0): ViewModelResource<T>()
    data class LoadingInfo<T>(val isInfoLoading: Boolean): ViewModelResource<T>()
}
