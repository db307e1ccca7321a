/*
 * Runs the given builder on a new transaction and commits whichever transaction the builder
 * returns.
 */
package com.brareno.android.utils.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}
