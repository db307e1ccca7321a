package com.brareno.android.utils.extensions

import android.os.Looper

import com.brareno.android.utils.logging.SNLog

/**
 * Convenience interface for checking if the current thread is the main thread
 * and / or has a looper
 */
interface ThreadChecker {

    companion object {
        private val TAG = ThreadChecker::class.java.simpleName

        /**
         * Compares loopers, so a background thread with its own looper still reports false.
         */
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /**
         * False on plain worker threads that never prepared a looper.
         */
        val hasLooper: Boolean
            get() = Looper.myLooper() != null

        fun printLooperCheck(from: String? = null) {
            SNLog.d(TAG, "${from ?: ""} is main thread = ${isMainThread()} | has looper:${hasLooper}")
        }
    }

}
