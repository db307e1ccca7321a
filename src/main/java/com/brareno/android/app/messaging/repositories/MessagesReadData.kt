/*
 * Holds two timestamps: the last message read and the channel's latest message.
 */
package com.brareno.android.app.messaging.repositories

data class MessagesReadData(val lastReadMessageTimestamp: Long,
                            val lastChannelMessageTimestamp: Long)
