/*
 * Returns the first element of a list, and empty lists throw NoSuchElementException; instance is
 * one shared Any-typed object.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Function

internal class FirstOfListAlt<T, R> : Function<List<T>, T> {
    @Throws(Exception::class)
    override fun apply(it: List<T>): T = it.first()

    companion object {
        val instance = FirstOfListAlt<Any, Any>()
    }
}
