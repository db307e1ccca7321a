/*
 * Handles a favorites push by refreshing the teams data store. The store is resolved from Koin
 * lazily, on its first use in loadData.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.core.repositories.base.fetchAndForget
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.utils.logging.SNLog

internal class FavoriteNotificationHandler(context: Context, val payload: FcmPayload) : BaseNotificationHandler(context, payload) {

    // Koin root scope, can be seen as a singleton
    private val myTeamsDataStore: MyTeamsDataStore by getKoin().rootScope.inject()

    override fun loadData() {
        SNLog.v(TAG, "Loading favorites")
        // Nothing here waits for the refresh result or shows a notification; the call starts the
        // fetch and returns.
        myTeamsDataStore.fetchAndForget()
    }

    companion object {

        private val TAG = FavoriteNotificationHandler::class.java.simpleName
    }
}
