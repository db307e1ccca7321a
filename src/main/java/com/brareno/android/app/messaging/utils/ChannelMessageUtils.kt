/*
 * Manages gallery images attached to channel messages, using Firebase Realtime Database for
 * message data and Firebase Storage for the image bytes. It loads a channel's messages flagged for
 * the gallery, saves an image to a local file, and hides, likes or deletes the message behind an
 * image. Image actions start from a message's contentUrl: getMessagePathFromUrl cuts it to a
 * storage path, and getMessagePathFromImage cuts that path down to the message's database path.
 * Database writes end in the DatabaseReference overloads of hideMessage, likeMessage and
 * deleteMessage. Downloads finish in a shared main-thread coroutine scope, and the file writing
 * moves to the IO dispatcher.
 */
package com.brareno.android.app.messaging.utils

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.brareno.android.app.messaging.repositories.MessagesRepositoryImpl
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelMessageUtils {
    companion object {
        private val TAG = ChannelMessageUtils::class.java.simpleName

        /**
         * Lives as long as the class is loaded and is never cancelled here. Coroutines launched in
         * it start on the main thread.
         */
        private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

        /**
         * Runs a single one-shot read of the channel's messages whose showInGallery child equals
         * true. The subscriber gets the snapshot only on success; a cancelled read is logged and
         * the subscriber is never called.
         */
        private fun loadAllChannelImages(
            channelId: String,
            subscriber: (DataSnapshot?) -> Unit,
        ) {
            FirebaseDatabase
                .getInstance().apply {
                    getReference(MessagesRepositoryImpl.getChannelMessagesPath(channelId)).apply {
                        // ChannelSyncUtils.manageChannelSync calls keepSynced on this same query,
                        // so a subscribed channel keeps these results held locally.
                        orderByChild("showInGallery")
                            .equalTo(true)
                            .addListenerForSingleValueEvent(
                                object : TimeoutValueEventListener() {
                                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                                        super.onDataChange(dataSnapshot)
                                        subscriber(dataSnapshot)
                                    }

                                    override fun onCancelled(databaseError: DatabaseError) {
                                        super.onCancelled(databaseError)
                                        SNLog.e(
                                            TAG,
                                            "loadAllChannelImages:onCancelled. channelId: $channelId; currentUser: ${FirebaseAuth.getInstance().uid}",
                                            databaseError.toException(),
                                        )
                                    }
                                }.apply {
                                    startTimeoutCheck(60000L)
                                },
                            )
                    }
                }
        }

        fun loadChannelImages(
            channelId: String,
            subscriber: (ArrayList<Message>) -> Unit,
        ) {
            // Turns each child into a Message and drops any child that can't be read. It also
            // drops messages the current user has hidden and messages with no contentUrl. For
            // example, three children where one fails to read, one is hidden and one has an empty
            // URL give an empty list.
            loadAllChannelImages(channelId) { snapshot ->
                val messages =
                    snapshot
                        ?.children
                        ?.mapNotNull {
                            it.getValue(Message::class.java)
                        }?.filter {
                            !it.isHiddenForUser(User.userUuId)
                        }?.filter {
                            !it.contentUrl.isNullOrEmpty()
                        }
                // The cast relies on filter building its result as an ArrayList.
                subscriber(messages as ArrayList<Message>)
            }
        }

        /**
         * A missing or empty contentUrl fails at once with a bare Exception. Otherwise the image
         * is streamed from Storage and written to a file. The success listener gets true only
         * after the write returns, and a failed download passes its exception to the failure
         * listener.
         */
        fun saveImage(
            context: Context?,
            message: Message,
            successListener: OnSuccessListener<Boolean>?,
            failureListener: OnFailureListener?,
        ) {
            val imageUrlString = message.contentUrl
            if (imageUrlString.isNullOrEmpty()) {
                failureListener?.onFailure(Exception())
                return
            }
            val localMessagePath =
                getMessagePathFromUrl(imageUrlString)
            FirebaseStorage.getInstance().reference.child(localMessagePath).let { reference ->
                try {
                    // The try covers only setting up the download task. Errors during the download
                    // reach the failure listener instead.
                    reference.stream
                        .addOnSuccessListener { stream ->
                            coroutineScope.launch {
                                val inputStream: InputStream = stream.stream
                                saveMediaToFile(context, inputStream, message.mediaFormat)
                                successListener?.onSuccess(true)
                            }
                        }.addOnFailureListener { exception ->
                            SNLog.e(
                                TAG,
                                "Error downloading image from chat message",
                            )
                            failureListener?.onFailure(exception)
                        }
                } catch (e: IOException) {
                    SNLog.e(
                        TAG,
                        "Error downloading image from chat message",
                    )
                    failureListener?.onFailure(e)
                }
            }
        }

        /**
         * Moves the blocking file write onto the IO dispatcher, then resumes on the caller's
         * main-thread coroutine.
         */
        private suspend fun saveMediaToFile(
            context: Context?,
            inputStream: InputStream,
            mediaFormat: MediaUtils.MediaFormat,
        ) {
            withContext(Dispatchers.IO) {
                MediaUtils.saveMediaStreamToFile(context, inputStream, mediaFormat)
            }
        }

        /**
         * Returns without calling the listener when the URL is empty or no database path can be
         * derived from it.
         */
        fun hideImage(
            message: Message,
            completionListener: DatabaseReference.CompletionListener?,
        ) {
            val imageUrlString = message.contentUrl
            // For example, a URL ending in "channel-messages-v2/c1/m1/photo.jpg" gives the
            // database path "channel-messages-v2/c1/m1". A URL without "photo" gives "", and the
            // method stops here.
            if (imageUrlString.isNullOrEmpty() || getMessagePathFromImage(getMessagePathFromUrl(imageUrlString)).isEmpty()) {
                return
            }
            hideMessage(
                getMessagePathFromImage(
                    getMessagePathFromUrl(imageUrlString),
                ),
                completionListener,
            )
        }

        /**
         * Hides the message found at the given path for the current user
         * by setting the user's entry (UUID key) in the message's hide map.
         * @param messagePath path to the message
         */
        private fun hideMessage(
            messagePath: String,
            completionListener: DatabaseReference.CompletionListener?,
        ) {
            FirebaseDatabase.getInstance().getReference(messagePath).let { reference ->
                hideMessage(reference, completionListener)
            }
        }

        /**
         * Hides the referenced message for the current user
         * by setting the user's entry (UUID key) in the message's hide map.
         * @param reference reference to the message
         */
        fun hideMessage(
            reference: DatabaseReference,
            completionListener: DatabaseReference.CompletionListener?,
        ) {
            // With no current user nothing is written and the listener is not called. The true
            // flag written here is what makes loadChannelImages drop the message for this user.
            User.userUuId?.let { currentUser ->
                reference
                    .child("hide")
                    .child(currentUser)
                    .setValue(true, completionListener)
            }
        }

        /**
         * Uses the like state cached on the given Message to decide the toggle, and passes no
         * completion listener. It does nothing when no database path can be derived from the URL.
         */
        fun likeImage(message: Message) {
            val imageUrlString = message.contentUrl
            if (imageUrlString.isNullOrEmpty() || getMessagePathFromImage(getMessagePathFromUrl(imageUrlString)).isEmpty()) return
            likeMessage(
                FirebaseDatabase
                    .getInstance()
                    .getReference(
                        getMessagePathFromImage(
                            getMessagePathFromUrl(imageUrlString),
                        ),
                    ),
                message.isLikedByUser(
                    User.userUuId,
                ),
                null,
            )
        }

        /**
         * Toggles the current user's like on a message (image or otherwise).
         */
        fun likeMessage(
            reference: DatabaseReference,
            likedByUser: Boolean,
            completionListener: DatabaseReference.CompletionListener?,
        ) {
            // Writes the inverse of likedByUser, so unliking stores false under reactions/<uuid>
            // rather than removing the entry. With no current user nothing is written.
            User.userUuId?.let { currentUser ->
                reference
                    .child("reactions")
                    .child(currentUser)
                    .setValue(!likedByUser, completionListener)
            }
        }

        /**
         * Removes the whole message node found from the URL. The image file in Storage is not
         * touched here. An empty URL or a URL with no derivable path leaves the listener uncalled.
         */
        fun deleteImage(
            message: Message,
            completionListener: DatabaseReference.CompletionListener?,
        ) {
            val imageUrlString = message.contentUrl
            if (imageUrlString.isNullOrEmpty() || getMessagePathFromImage(getMessagePathFromUrl(imageUrlString)).isEmpty()) return
            deleteMessage(
                getMessagePathFromImage(
                    getMessagePathFromUrl(imageUrlString),
                ),
                completionListener,
            )
        }

        /**
         * Deletes the message found at the given path.
         */
        private fun deleteMessage(
            messagePath: String,
            completionListener: DatabaseReference.CompletionListener?,
        ) {
            FirebaseDatabase
                .getInstance()
                .getReference(messagePath)
                .let { dbReference ->
                    deleteMessage(dbReference, completionListener)
                }
        }

        /**
         * Deletes the referenced message.
         */
        fun deleteMessage(
            reference: DatabaseReference,
            completionListener: DatabaseReference.CompletionListener?,
        ) {
            // Deletes the node and every child under it, including its hide and reactions maps.
            reference.removeValue(completionListener)
        }

        /**
         * Cuts at the first "photo" and also drops the character before it. For example,
         * "channel-messages-v2/c1/m1/photo.jpg" gives "channel-messages-v2/c1/m1".
         * Gives an empty string when there is no "photo" after the first character.
         */
        fun getMessagePathFromImage(imagePath: String): String {
            val photoIndex = imagePath.indexOf("photo")
            return if (photoIndex < 1) "" else imagePath.substring(0, photoIndex - 1)
        }

        /**
         * JvmStatic lets Java call this as a static method. The result keeps everything from the
         * first "channel-messages-v2" onward, including any query string, so
         * "…/channel-messages-v2/c1/m1/photo.jpg?alt=media" gives
         * "channel-messages-v2/c1/m1/photo.jpg?alt=media". A URL without that marker gives "".
         */
        @JvmStatic
        fun getMessagePathFromUrl(url: String): String {
            val pathStartIndex = url.indexOf("channel-messages-v2")
            return if (pathStartIndex < 0) "" else url.substring(pathStartIndex)
        }
    }
}
