package com.brareno.android.utils.extensions

import java.util.ArrayList

/**
 * Returns a list containing only elements matching the given predicate, mapping the result to element of type [F].
 */
inline fun <T, F> Collection<T>.filterAndMap(predicate: (T) -> Boolean, transform: (T) -> F): List<F> {
    // Single pass; transform runs only for matching elements, and order is kept.
    val list = ArrayList<F>()
    for (element in this) {
        if (predicate(element)) {
            list.add(transform(element))
        }
    }
    return list
}

/**
 * Returns a Map containing key-value pairs provided by [transformToKey] function
 * applied to elements of the given list.
 */
inline fun <T, F> List<T>.toMutableMap(transformToKey: (T) -> F): MutableMap<F, T> {
    // On duplicate keys the later element replaces the earlier one.
    return associateByTo(mutableMapOf(), transformToKey)
}
