/*
 * Declares a source of the current Unix time in whole seconds, returned as an Int.
 */
package com.brareno.android.utils.datetime

interface TimeManager {
    fun getUnixTimeInSeconds(): Int
}
