package com.brareno.android.app.fcm.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The manifest's receiver for notification actions (the target of
 * FcmNotificationKoinActionReceiver.createIntent). Each broadcast is handed to
 * FcmNotificationKoinActionReceiver, which holds the action logic.
 */
class FcmNotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        FcmNotificationKoinActionReceiver().onReceive(context, intent)
    }
}
