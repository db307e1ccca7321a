/*
 * Watches a channel's metadata node in Firebase Realtime Database and passes each decoded Channel
 * to a callback. A timeout watchdog is armed before the listener is attached. loadChannelData
 * returns the listener it attached, and callers later hand that listener and the same channel id
 * to unsubscribeListener, which rebuilds the same path to detach it.
 */
package com.brareno.android.app.messaging.utils

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brareno.android.core.api.firebasedb.models.Channel
import com.brareno.android.utils.logging.SNLog
import java.util.Locale

class ChannelUtils {
    companion object {
        private val TAG = ChannelUtils::class.java.simpleName

        @JvmStatic
        fun loadChannelData(channelId: String?, subscriber: (channel: Channel) -> Unit): ValueEventListener? {
            // A null id attaches nothing and returns null, so callers must check the result before
            // unsubscribing.
            if (channelId == null) {
                return null
            }
            val channelListener = object : TimeoutValueEventListener() {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The super call cancels the pending timeout job, so the first update stops
                    // the watchdog.
                    super.onDataChange(dataSnapshot)
                    Log.v(TAG, "loadChannel: $dataSnapshot")
                    // Get channel object and pass it to the subscriber
                    val channel = dataSnapshot.getValue(Channel::class.java)
                    // The id comes from the argument, not the snapshot; a snapshot that decodes to
                    // null, such as an empty node, never reaches the subscriber.
                    channel?.channelId = channelId
                    channel?.let(subscriber)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    super.onCancelled(databaseError)
                    SNLog.e(TAG, "loadUserChannels:onCancelled. channelId: $channelId; currentUser: ${FirebaseAuth.getInstance().uid}", databaseError.toException())
                }
            }
            SNLog.i("FirebaseRequest", "Path: ${getChannelPath(channelId)}")
            // The timeout is armed before attaching: if neither callback runs within 60000 ms (60
            // s), the timeout event is sent; the database restart stays off by default.
            channelListener.startTimeoutCheck(60000)
            // addValueEventListener returns the listener it was given, so the caller gets
            // channelListener itself back for unsubscribeListener.
            return FirebaseDatabase.getInstance().reference.child(getChannelPath(channelId))
                    .addValueEventListener(channelListener)
        }

        /**
         * For example, "abc" becomes "/channel-metadata/abc"; Locale.ROOT keeps the formatting the
         * same whatever the device locale.
         */
        private fun getChannelPath(channelId: String) = String.format(Locale.ROOT, "/channel-metadata/%s", channelId)

        @JvmStatic
        fun unsubscribeListener(channelId: String, listener: ValueEventListener) {
            FirebaseDatabase.getInstance().reference.child(getChannelPath(channelId)).removeEventListener(listener)
        }

    }
}
