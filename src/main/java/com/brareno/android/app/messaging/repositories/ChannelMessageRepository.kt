/*
 * Declares Firebase-backed channel message operations. They map image paths and URLs to message
 * paths and load a channel's image messages into a callback. They also like, save, delete or hide
 * images and messages, reporting results through optional listeners.
 */
package com.brareno.android.app.messaging.repositories

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DatabaseReference
import com.brareno.android.core.api.firebasedb.models.Message

interface ChannelMessageRepository {
    fun getMessagePathFromImage(imagePath: String): String
    fun getMessagePathFromUrl(url: String): String
    fun loadChannelImages(channelId: String, subscriber: (ArrayList<Message>) -> Unit)
    fun likeImage(message: Message)
    fun saveImage(
        context: Context?,
        message: Message,
        successListener: OnSuccessListener<Boolean>?,
        failureListener: OnFailureListener?
    )
    fun deleteImage(message: Message, completionListener: DatabaseReference.CompletionListener?)
    fun hideImage(message: Message, completionListener: DatabaseReference.CompletionListener?)
    fun likeMessage(
        reference: DatabaseReference,
        likedByUser: Boolean,
        completionListener: DatabaseReference.CompletionListener?
    )
    /**
     * Message-level operations take a raw database reference, whereas the image operations take
     * the Message itself.
     */
    fun deleteMessage(reference: DatabaseReference, completionListener: DatabaseReference.CompletionListener?)
    fun hideMessage(reference: DatabaseReference, completionListener: DatabaseReference.CompletionListener?)
}
