/*
 * Defines a paged stream of message changes for a channel, sending of text and photo messages, and
 * classifying a photo Uri as a content type.
 */
package com.brareno.android.app.messaging.repositories

import android.content.Context
import android.net.Uri

import io.reactivex.Observable

interface MessagesRepository {
    fun getData(): Observable<MessageRepoData>
    var queryCount: Int
    fun loadNextPage()
    fun addPhotoMessage(context: Context, channelId: String, text: String, photoUri: Uri?): String
    fun addTextMessage(channelId: String?, text: String)
    fun getPhotoMessageContentType(context: Context, photoUri: Uri?): String

}
