/*
 * One change event from the message list: the child's reference, its parsed message, its position
 * in the local list, and the operation.
 */
package com.brareno.android.app.messaging.repositories

import com.google.firebase.database.DatabaseReference
import com.brareno.android.core.api.firebasedb.models.Message

data class MessageRepoData(val ref: DatabaseReference,
                           val message: Message,
                           val index: Int,
                           val operation: MessagesRepositoryImpl.ItemOperation)
