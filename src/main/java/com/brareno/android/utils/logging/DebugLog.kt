package com.brareno.android.utils.logging

import android.util.Log

class DebugLog {

    companion object {

        /**
         * Log TerribleFailure (WTF)
         *
         * @param message string to log to logcat.
         */
        @JvmOverloads
        fun wtf(message: String, error: Throwable? = null) {
            // With no error, the two-argument overload is used, so a null throwable is never
            // passed on.
            error?.run { Log.wtf("WTF", message, error) }
                ?: Log.wtf("WTF", message)
        }
    }
}
