/*
 * Hands Marketing Cloud pushes to the Salesforce Marketing Cloud SDK, which processes the raw
 * RemoteMessage itself.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.brareno.android.app.fcm.payloads.SFMCPayload
import com.brareno.android.utils.logging.SNLog

internal class SFMCNotificationHandler(context: Context, val payload: SFMCPayload, val message: RemoteMessage) : BaseNotificationHandler(context, payload) {

    override fun loadData() {
        SNLog.v(TAG, "SFMC Handler")
        // Sync payloads stop here and are never handed to the SDK.
        if (payload.isSync) {
            return
        }
        // requestSdk passes the SDK instance to this callback once the SDK is ready.
        MarketingCloudSdk.requestSdk {
            sdk -> sdk.pushMessageManager.handleMessage(message)
        }
    }

    companion object {

        private val TAG = SFMCNotificationHandler::class.java.simpleName
    }
}
