/*
 * Declares how to read a user's last-read and latest-channel timestamps, and how to record a newly
 * read message.
 */
package com.brareno.android.app.messaging.repositories

import com.brareno.android.core.api.firebasedb.models.Message
import io.reactivex.Observable

interface ChannelLastReadRepository {
    fun getData(): Observable<MessagesReadData>
    fun updateTimestampOfLastReadMessage(key: String, message: Message)
}
