/*
 * For one channel and the current user, reads when the user last read a message and when the
 * channel's last message was posted, and records newly read messages. getData chains two callback
 * lookups and pushes one MessagesReadData through an emitter captured at subscription.
 * updateTimestampOfLastReadMessage creates or updates the stored timestamp depending on a flag
 * that getData or an earlier create sets.
 */
package com.brareno.android.app.messaging.repositories

import com.google.firebase.database.DataSnapshot
import com.brareno.android.app.messaging.utils.ChannelLastReadUtils
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class ChannelLastReadRepositoryImpl(private val channelId: String) : ChannelLastReadRepository {

    private var userId: String
    /**
     * Starts false and becomes true once getData finds a stored timestamp or after the first
     * create, so later writes update instead of creating.
     */
    private var timestampExistsInDb: Boolean
    private lateinit var emitter: ObservableEmitter<MessagesReadData>

    init {
        userId = User.userUuId!!
        timestampExistsInDb = false
    }

    override fun getData(): Observable<MessagesReadData> {
        var lastReadMessageTimestamp = 0L
        var lastChannelMessageTimestamp = 0L

        //get the timestamp of the last message read by the user, then the one of the last message in the channel
        ChannelLastReadUtils.getTimestampOfLastReadMessage(
            channelId,
            userId
        ) { dataSnapshot: DataSnapshot? ->
            if (dataSnapshot != null && dataSnapshot.value != null) {
                val map = dataSnapshot.value as HashMap<*, Long>?

                for ((_,value) in map!!) {
                    lastReadMessageTimestamp = value
                    timestampExistsInDb = true
                }
            }
            ChannelMetadataUtils.getChannelLastMessageTimestamp(channelId) { dataSnapshot1: DataSnapshot? ->
                if (dataSnapshot1 != null && dataSnapshot1.value != null) {
                    // Either timestamp stays 0 when its stored value is missing, for example a
                    // channel with no last-message metadata.
                    lastChannelMessageTimestamp = dataSnapshot1.value as Long
                }
                emitter.onNext(MessagesReadData(lastReadMessageTimestamp, lastChannelMessageTimestamp))
                emitter.onComplete()
            }
        }

        // The lookup callbacks above emit through this emitter, so they rely on a subscriber
        // having attached before they fire.
        return Observable.create { emitter -> this.emitter = emitter }
    }

    override fun updateTimestampOfLastReadMessage(key: String, message: Message) {
        if (timestampExistsInDb) {
            ChannelLastReadUtils.updateTimestampOfLastReadMessage(
                channelId,
                userId,
                key,
                message
            )
        } else {
            ChannelLastReadUtils.createTimestampOfLastReadMessage(
                channelId,
                userId,
                key,
                message
            )
            timestampExistsInDb = true
        }
    }
}
