/*
 * Default TimeManager that hands the call straight to DateUtils.getUnixTimeInSeconds and adds
 * nothing of its own.
 */
package com.brareno.android.utils.datetime

class TimeManagerImpl: TimeManager {
    override fun getUnixTimeInSeconds() = DateUtils.getUnixTimeInSeconds()
}
