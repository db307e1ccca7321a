/*
 * Forwards each CrashlyticsManager call straight to Firebase Crashlytics. It keeps no state of its
 * own, so every call acts on the process-wide FirebaseCrashlytics instance.
 */
package com.brareno.android.utils.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsManagerImpl : CrashlyticsManager {

    /**
     * The getter calls getInstance() on every access instead of caching it, so each member looks
     * the instance up again.
     */
    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    override val didCrashOnPreviousSession: Boolean
        get() = crashlytics.didCrashOnPreviousExecution()

    override fun recordException(ex: Exception) {
        crashlytics.recordException(ex)
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun setString(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    /**
     * The Int overload of setCustomKey is chosen here, so the key keeps a numeric type instead of
     * being sent as text.
     */
    override fun setInt(key: String, value: Int) {
        crashlytics.setCustomKey(key, value)
    }

    override fun setUserId(id: String) {
        crashlytics.setUserId(id)
    }
}
