/*
 * Holds a possibly null value inside a non-null wrapper; the value defaults to null.
 */
package com.brareno.android.utils.extensions

data class Optional<T>(val value: T? = null)
