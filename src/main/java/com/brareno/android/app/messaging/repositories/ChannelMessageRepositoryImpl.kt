/*
 * Reads and changes image messages of a channel in Firebase Realtime Database and downloads their
 * files from Firebase Storage. Each per-message action takes the message's contentUrl, cuts it to
 * a storage path starting at "channel-messages-v2", and strips the part from "photo" onward to get
 * the message's database path; empty results stop the action. Hide and like writes go under the
 * message node, keyed by User.userUuId, and are skipped when that id is null. Downloads are
 * handled in coroutineScope and written to a file on the IO dispatcher.
 */
package com.brareno.android.app.messaging.repositories

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.StreamDownloadTask
import com.brareno.android.app.messaging.utils.TimeoutValueEventListener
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

/**
 * Implementation for [ChannelMessageRepository]
 */
class ChannelMessageRepositoryImpl : ChannelMessageRepository {

    private val TAG = ChannelMessageRepositoryImpl::class.java.simpleName

    /**
     * saveImage launches into this scope, so its success callback runs on the main thread; only
     * the file write is moved to IO by saveMediaToFile.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    override fun loadChannelImages(channelId: String, subscriber: (ArrayList<Message>) -> Unit) {
        // When the query is cancelled the subscriber still gets one call, with an empty list, so
        // callers get a callback on both success and error.
        loadAllChannelImages(channelId, { subscriber.invoke(arrayListOf()) }) { dataSnapshot ->
            val ret = arrayListOf<Message>()

            // Bring in data and keep only non-null messages
            val children: Iterable<DataSnapshot> = dataSnapshot.children
            for (child in children) {
                // Children whose value comes back null are skipped rather than added.
                child.getValue(Message::class.java)?.let {
                    ret.add(it)
                }
            }

            // Filter out messages that are hidden for current user
            val withoutHidden = ret.filterNot {
                // Messages the current user has hidden (the "hide"/<userId> entry written by
                // hideMessage) are dropped here.
                it.isHiddenForUser(User.userUuId)
            }

            // Filter only messages with images
            val messages = withoutHidden.filterNot {
                // Only messages with a non-empty contentUrl are kept, since every other action
                // here depends on that URL.
                it.contentUrl.isNullOrEmpty()
            }

            // filterNot returns a List, so it is copied into the ArrayList the subscriber expects.
            subscriber.invoke(ArrayList(messages))
        }
    }

    override fun saveImage(
            context: Context?,
            message: Message,
            successListener: OnSuccessListener<Boolean>?,
            failureListener: OnFailureListener?
    ) {
        val imageUrl = message.contentUrl
        // With no URL there is nothing to download, so failure is reported at once with a plain
        // Exception.
        if (imageUrl.isNullOrEmpty()) {
            failureListener?.onFailure(Exception())
        } else {
            val imagePath = getMessagePathFromUrl(imageUrl)
            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.reference
            val pathReference: StorageReference = storageRef.child(imagePath)
            try {
                // The download runs asynchronously; the snapshot in the success callback carries
                // the open InputStream.
                pathReference.stream
                    .addOnSuccessListener { taskSnapshot: StreamDownloadTask.TaskSnapshot ->
                        coroutineScope.launch {
                            val inputStream = taskSnapshot.stream
                            val mediaFormat = message.getMediaFormat()
                            saveMediaToFile(context, inputStream, mediaFormat)
                            // Success is reported only after saveMediaToFile has finished writing
                            // the stream.
                            successListener?.onSuccess(true)
                        }
                    }
                    .addOnFailureListener { e: Exception ->
                        SNLog.e(TAG, "Error downloading image from chat message")
                        failureListener?.onFailure(e)
                    }
            } catch (e: IOException) {
                SNLog.e(TAG, "Error downloading image from chat message")
                failureListener?.onFailure(e)
            }
        }
    }

    private suspend fun saveMediaToFile(
        context: Context?,
        inputStream: InputStream,
        mediaFormat: MediaUtils.MediaFormat
    ) {
        // The blocking file write runs on the IO dispatcher, and the caller suspends until it
        // completes.
        withContext(Dispatchers.IO) {
            MediaUtils.saveMediaStreamToFile(context, inputStream, mediaFormat)
        }
    }

    override fun hideImage(message: Message, completionListener: DatabaseReference.CompletionListener?) {
        val imageUrl = message.contentUrl
        // Returns without calling completionListener, so callers get no callback for messages
        // without a URL.
        if (imageUrl.isNullOrEmpty()) return

        val imagePath = getMessagePathFromUrl(imageUrl)
        // Example: "x/channel-messages-v2/abc/m1/photo.jpg" gives
        // "channel-messages-v2/abc/m1/photo.jpg" here and "channel-messages-v2/abc/m1" as the
        // message path.
        val messagePath = getMessagePathFromImage(imagePath)
        // The message path is empty when "photo" is missing or at index 0.
        if (messagePath.isEmpty()) return
        hideMessage(messagePath, completionListener)
    }

    private fun hideMessage(messagePath: String, completionListener: DatabaseReference.CompletionListener?) {
        val reference = FirebaseDatabase.getInstance().getReference(messagePath)
        hideMessage(reference, completionListener)
    }

    override fun hideMessage(
            reference: DatabaseReference,
            completionListener: DatabaseReference.CompletionListener?
    ) {
        // Without a user id nothing is written and completionListener is not called.
        val userId = User.userUuId ?: return

        // @formatter:off
        //         hide
        //          /  \
        //         /    \
        // SwrUserId1    ...
        // @formatter:on
        reference.child("hide")
                .child(userId)
                .setValue(true, completionListener)
    }

    override fun likeImage(message: Message) {
        val imageUrl = message.contentUrl
        if (imageUrl.isNullOrEmpty()) return

        val imagePath = getMessagePathFromUrl(imageUrl)
        val messagePath = getMessagePathFromImage(imagePath)
        if (messagePath.isEmpty()) return
        val reference = FirebaseDatabase.getInstance().getReference(messagePath)
        // Passes the current like state; likeMessage stores its negation, so each call toggles the
        // like. No completion listener is given.
        likeMessage(reference, message.isLikedByUser(User.userUuId), null)
    }

    override fun likeMessage(
            reference: DatabaseReference,
            likedByUser: Boolean,
            completionListener: DatabaseReference.CompletionListener?
    ) {
        // Without a user id nothing is written and completionListener is not called.
        val userId = User.userUuId ?: return

        // Toggle the current user's entry under "reactions"
        reference.child("reactions")
                .child(userId)
                .setValue((!likedByUser), completionListener)
    }

    override fun deleteImage(message: Message, completionListener: DatabaseReference.CompletionListener?) {
        val imageUrl = message.contentUrl
        if (imageUrl.isNullOrEmpty()) return

        val imagePath = getMessagePathFromUrl(imageUrl)
        val messagePath = getMessagePathFromImage(imagePath)
        if (messagePath.isEmpty()) return
        deleteMessage(messagePath, completionListener)
    }

    private fun deleteMessage(messagePath: String, completionListener: DatabaseReference.CompletionListener?) {
        val reference = FirebaseDatabase.getInstance().getReference(messagePath)
        deleteMessage(reference, completionListener)
    }

    override fun deleteMessage(
            reference: DatabaseReference,
            completionListener: DatabaseReference.CompletionListener?
    ) {
        // Removes the whole message node, including its "hide" and "reactions" children.
        reference.removeValue(completionListener)
    }

    /**
     * The cut uses the first "photo", which must be at index 1 or later, else "" is returned.
     * Example: "channel-messages-v2/abc/m1/photo.jpg" gives index 27 and length 26, so the result
     * is "channel-messages-v2/abc/m1".
     */
    override fun getMessagePathFromImage(imagePath: String): String {
        // Cut the path off at the separator just before "photo"
        val length = imagePath.indexOf("photo") - 1
        return if (length < 0) "" else imagePath.substring(0, length)
    }

    override fun getMessagePathFromUrl(url: String): String {
        val pathIndex = url.indexOf("channel-messages-v2")
        return if (pathIndex < 0) "" else url.substring(pathIndex)
    }

    private fun loadAllChannelImages(
            channelId: String,
            onError: () -> Unit = {},
            subscriber: (dataSnapshot: DataSnapshot) -> Unit
    ) {
        // Ordering by showInGallery is what allows equalTo(true), so only children flagged for the
        // gallery are returned.
        val query: Query = FirebaseDatabase.getInstance()
                .getReference(MessagesRepositoryImpl.getChannelMessagesPath(channelId))
                .orderByChild("showInGallery")
                .equalTo(true)

        val listener = object : TimeoutValueEventListener() {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                super.onDataChange(dataSnapshot)
                subscriber.invoke(dataSnapshot)
            }

            // The error is logged and reported through onError; the subscriber is not invoked.
            override fun onCancelled(error: DatabaseError) {
                super.onCancelled(error)
                SNLog.e(TAG, "loadAllChannelImages:onCancelled. channelId: $channelId; currentUser: ${FirebaseAuth.getInstance().uid}",
                    error.toException())
                onError.invoke()
            }
        }
        // The timeout check is started before the listener is attached; a single-value listener
        // gets one callback and is then removed by Firebase.
        listener.startTimeoutCheck(60000L)
        query.addListenerForSingleValueEvent(listener)
    }

}
