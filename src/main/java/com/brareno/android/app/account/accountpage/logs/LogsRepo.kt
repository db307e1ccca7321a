/*
 * Provides stored push log entries as a Flowable, sorted by the timestamp field in descending
 * order so the newest entry comes first.
 */
package com.brareno.android.app.account.accountpage.logs

import com.brareno.android.core.api.realm.models.local.PushLog
import com.brareno.android.utils.extensions.findAllAsFlowable

import io.reactivex.Flowable
import io.realm.Sort

class LogsRepo {
    fun getPushLogs(): Flowable<List<PushLog>> = PushLog().findAllAsFlowable {
        it.sort("timestamp", Sort.DESCENDING)
    }
}
