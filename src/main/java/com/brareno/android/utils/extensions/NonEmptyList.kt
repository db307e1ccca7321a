/*
 * Lets a list pass only when it holds at least one element; instance is one shared Any-typed
 * predicate.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Predicate

internal class NonEmptyList<T> : Predicate<List<T>> {
    override fun test(it: List<T>): Boolean = it.isNotEmpty()

    companion object {
        val instance = NonEmptyList<Any>()
    }
}
