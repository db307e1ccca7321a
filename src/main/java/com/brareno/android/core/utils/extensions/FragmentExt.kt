/*
 * Finishes the host activity, doing nothing when the fragment or its activity is null.
 */
package com.brareno.android.core.utils.extensions

import androidx.fragment.app.Fragment

fun Fragment?.finish() {
    this?.let {
        it.activity?.finish()
    }
}
