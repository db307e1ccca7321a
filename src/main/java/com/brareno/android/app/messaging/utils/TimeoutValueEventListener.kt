/*
 * Base Firebase listener that reports to analytics when a read gets no answer in time.
 * startTimeoutCheck launches a delayed coroutine in the injected application scope, and
 * onDataChange and onCancelled cancel it, so subclasses must call super in both. The gaEventSent
 * flag lives in the companion and is shared by every instance: once any timeout sets it, later
 * timeouts send nothing.
 */
package com.brareno.android.app.messaging.utils

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brareno.android.core.repositories.firebase.FirebaseAuthManager
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class TimeoutValueEventListener : ValueEventListener, KoinComponent {
    companion object {
        const val GA_CATEGORY = "chat"
        const val GA_ACTION = "error"
        const val GA_LABEL = "firebase db not responding"
        const val GA_LABEL_RESTART = "restarting firebase db"
        var gaEventSent = false
    }

    private val applicationScope: CoroutineScope by inject()
    private val firebaseAuthManager: FirebaseAuthManager by inject()
    private val analyticsUtils = AnalyticsUtils()
    /**
     * Holds the pending timeout coroutine; it stays null until startTimeoutCheck runs, so the
     * cancels in the callbacks do nothing before then.
     */
    private var job: Job? = null

    @JvmOverloads
    fun startTimeoutCheck(msecs: Long, restartDbOnFailure: Boolean = false) {
        // Runs on Main, and delay suspends rather than blocks, so waiting msecs holds no thread.
        job = applicationScope.launch(Dispatchers.Main) {
            delay(msecs)
            if (!gaEventSent) {
                gaEventSent = true
                analyticsUtils.sendActionEvent(GA_ACTION, GA_CATEGORY, GA_LABEL)
                // The optional restart turns persistence off, waits 5000 ms, turns it back on and
                // then sends a second analytics event.
                if (restartDbOnFailure) {
                    FirebaseDatabase.getInstance().setPersistenceEnabled(false)
                    delay(5000)
                    FirebaseDatabase.getInstance().setPersistenceEnabled(true)
                    analyticsUtils.sendActionEvent(GA_ACTION, GA_CATEGORY, GA_LABEL_RESTART)
                }
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        job?.cancel()
        // A database error goes to analytics only while the user is not authenticated, with a
        // label built from its code and details.
        if (!firebaseAuthManager.isAuthenticated) {
            analyticsUtils.sendActionEvent(GA_ACTION, GA_CATEGORY, errorMessage(databaseError))
        }
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        job?.cancel()
    }

    private fun errorMessage(databaseError: DatabaseError): String = "DB Error ${databaseError.code}: ${databaseError.details}"
}
