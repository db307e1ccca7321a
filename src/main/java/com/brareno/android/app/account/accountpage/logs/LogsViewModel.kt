/*
 * Holds the list for the debug logs screen. It subscribes once to the push log stream at
 * construction and caches each emission. A cached emission is published only while the logs view
 * is active. Pressing topics replaces the list with the subscribed topics, read at the time of the
 * press.
 */
package com.brareno.android.app.account.accountpage.logs

import androidx.lifecycle.MutableLiveData

import com.brareno.android.app.fcm.FcmPersistManager
import com.brareno.android.core.api.realm.models.local.PushLog
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.StringableItem
import com.brareno.android.core.list.StringableItemWrapper
import com.brareno.android.utils.logging.SNLog

class LogsViewModel : BaseViewModel() {
    companion object {
        private val TAG = LogsViewModel::class.java.simpleName
    }

    val dataLiveData = MutableLiveData<List<StringableItem>>()
    private val logsRepo: LogsRepo by lazy { getKoin().rootScope.get() }
    private val fcmPersistManager: FcmPersistManager by lazy { getKoin().rootScope.get() }

    private var logs: List<PushLog> = emptyList()
    /**
     * Controls pushLogs: while topics are shown, new log emissions update the cache but not the
     * screen.
     */
    private var logsActive = false

    init {
        onClearedDisposable.add(
            logsRepo.getPushLogs().subscribe({
                logs = it
                pushLogs()
            }, {
                SNLog.e(TAG, it.message)
            })
        )
    }

    fun logsPressed() {
        logsActive = true
        pushLogs()
    }

    fun topicsPressed() {
        logsActive = false

        dataLiveData.value = fcmPersistManager.getSubscribedTopics().map { StringableItemWrapper(it) }
    }

    private fun pushLogs() {
        if(logsActive) {
            dataLiveData.value = logs
        }
    }
}
