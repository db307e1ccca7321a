/*
 * Shorthands that add or replace a fragment in a container through the support fragment manager;
 * each commits at once with no back-stack entry.
 */
package com.brareno.android.utils.extensions

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.addFragment(fragment: Fragment, @IdRes frameId: Int) {
    supportFragmentManager.beginTransaction().add(frameId, fragment).commit()
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes frameId: Int) {
    supportFragmentManager.beginTransaction().replace(frameId, fragment).commit()
}
