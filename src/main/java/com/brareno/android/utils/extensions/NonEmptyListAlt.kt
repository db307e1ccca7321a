/*
 * Accepts a list only if it has at least one element; instance is one shared untyped predicate.
 */
package com.brareno.android.utils.extensions

import io.reactivex.functions.Predicate

internal class NonEmptyListAlt<T> : Predicate<List<T>> {
    override fun test(it: List<T>): Boolean = it.isNotEmpty()

    companion object {
        val instance = NonEmptyListAlt<Any>()
    }
}
