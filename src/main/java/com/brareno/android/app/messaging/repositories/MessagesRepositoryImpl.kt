/*
 * Listens to one channel's messages in the Firebase Realtime Database, limited to the last
 * queryCount children. It mirrors them in a local snapshot list and emits each ADDED, CHANGED or
 * REMOVED event with its position in that list. getData assigns the emitter before attaching the
 * listener, and disposing the stream detaches it. loadNextPage detaches the listener, raises the
 * limit and attaches a new one, so existing children are reported again and treated as changes.
 * Sending trims the text, pushes a new child under the channel path and counts the send.
 */
package com.brareno.android.app.messaging.repositories

import android.content.Context
import android.net.Uri

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.brareno.android.app.rating.PlayStoreRatingManager
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables

import java.util.Locale

class MessagesRepositoryImpl(var channelId: String) : MessagesRepository, ChildEventListener {
    /**
     * Set while attached to query; startListening returns early when it is set, so the listener is
     * not attached twice.
     */
    private var listening = false
    private var query: Query? = null
    /**
     * Assigned in getData and used by every child callback to emit events.
     */
    private lateinit var emitter: ObservableEmitter<MessageRepoData>
    private val INITIAL_PAGE_SIZE = 40
    /**
     * Number of last children the query asks for: 40 at first, 80 after one loadNextPage, and 120
     * after two.
     */
    override var queryCount = INITIAL_PAGE_SIZE
    private val TAG: String = MessagesRepositoryImpl::class.java.simpleName
    /**
     * Local copy of the listened children in server order; the index in every emitted event is a
     * position in this list.
     */
    private val snapshots: MutableList<DataSnapshot> = mutableListOf()

    enum class ItemOperation {
        ADDED,
        REMOVED,
        CHANGED
    }

    companion object {

        fun getChannelMessagesPath(channelId: String?): String {
            return String.format(Locale.ROOT, "/channel-messages-v2/%s", channelId)
        }
    }

    /**
     * Each subscription replaces the shared emitter and registers stopListening as its disposal
     * action, so disposing detaches the Firebase listener.
     */
    override fun getData(): Observable<MessageRepoData> {
        return Observable.create<MessageRepoData> { observableEmitter ->
            emitter = observableEmitter
            emitter.setDisposable(Disposables.fromAction { this.stopListening() })
            startListening()
        }
    }

    /**
     * A query's limit is fixed, so the old listener is detached, the limit grows by one page and a
     * new query is attached; the server then reports the kept children again through onChildAdded.
     */
    override fun loadNextPage() {
        if (query != null) {
            stopListening();
        }
        queryCount += INITIAL_PAGE_SIZE
        startListening()
    }

    private fun startListening() {

        if (listening) {
            return;
        }
        var path = getChannelMessagesPath(channelId);
        SNLog.i("FirebaseRequest", "Path: $path");

        // With no explicit ordering, limitToLast keeps the last queryCount children in key order.
        query = FirebaseDatabase.getInstance()
                .reference
                .child(path)
                .limitToLast(queryCount)
        query?.addChildEventListener(this)
        listening = true
    }

    private fun stopListening() {
        query?.removeEventListener(this);
        listening = false
    }


    /**
     * Builds an outgoing message for the current user, stripping leading and trailing characters
     * at or below space; "  hi \n" becomes "hi", and empty or all-blank input gives "".
     */
    private fun getMessage(input: String): Message {
        val message = Message()
        message.userId = User.userUuId
        var text: String = input
        var startIndex = 0
        var endIndex = text.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val index = if (startFound) endIndex else startIndex
            val match: Boolean = text[index] <= ' '
            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!match) break else endIndex--
            }
        }

        // endIndex is inclusive, hence +1; for "  " startIndex ends at 2 and endIndex at 1, giving
        // subSequence(2, 2).
        text = text.subSequence(startIndex, endIndex + 1).toString()
        message.text = text
        return message
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildKey: String?) {
        SNLog.v(TAG, "onChildMoved " + snapshot.ref)
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildKey: String?) {
        // Replaces the stored snapshot at the key's position and emits CHANGED with that position;
        // onChildAdded also calls it for keys already held.
        val index = getIndexForKey(snapshot.key)

        snapshots[index] = snapshot

        SNLog.v(TAG, "onChildChanged " + snapshot.ref)

        emitter.onNext(buildRepoData(snapshot, index, ItemOperation.CHANGED))
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildKey: String?) {
        // A key that is already held means the child is being reported again after a re-attach.
        val index = getIndexForKey(snapshot.key)

        if (index > -1) {
            onChildChanged(snapshot, previousChildKey)
            // Drop the preceding item if it no longer matches the reported previous key.
            if (index > 0 && snapshots[index - 1].key != previousChildKey) {
                // Local [a, b, c] with c reported after a removes b at index 1 and emits REMOVED
                // for it.
                onChildRemoved(snapshots[index - 1])
            }
            return
        }

        // Inserts just after the reported predecessor, so a predecessor at position 3 gives 4; a
        // null or unknown previous key gives -1 + 1 or 0, the head of the list.
        val newIndex = if (previousChildKey != null) getIndexForKey(previousChildKey) + 1 else 0

        snapshots.add(newIndex, snapshot)

        SNLog.v(TAG, "onChildAdded " + snapshot.ref + ". Priority: " + snapshot.priority)

        emitter.onNext(buildRepoData(snapshot, newIndex, ItemOperation.ADDED))
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        val index = getIndexForKey(snapshot.key)

        if (index == -1) {
            // Item may have already been removed.
            return
        }

        snapshots.removeAt(index)

        SNLog.v(TAG, "onChildRemoved " + snapshot.ref)

        // The event carries the position the item had before it was removed.
        emitter.onNext(buildRepoData(snapshot, index, ItemOperation.REMOVED))
    }

    override fun onCancelled(error: DatabaseError) {
        // Only logs, with the signed-in user's id; the emitter receives no error or completion.
        SNLog.e(TAG, "onCancelled. currentUser: " + FirebaseAuth.getInstance().uid, error.toException());
    }

    /**
     * Maps the snapshot value to Message with Firebase's mapper; the index and operation pass
     * through unchanged.
     */
    private fun buildRepoData(snapshot: DataSnapshot, index: Int, operation: ItemOperation): MessageRepoData {
        return MessageRepoData(snapshot.ref,
                snapshot.getValue(Message::class.java) as Message,
                index,
                operation)
    }

    /**
     * Linear search of snapshots by key, returning -1 for a null key or a key that is not held.
     */
    private fun getIndexForKey(key: String?): Int {
        if (key == null) {
            return -1
        } else {
            var index = 0
            for (snapshot in snapshots) {
                if (snapshot.key == key) {
                    return index
                } else {
                    index++
                }
            }
        }
        return -1
    }

    /**
     * Writes under the channelId argument, not the listened channel. push() creates the new key,
     * and the reference of the new node is returned as a string. setValue is not awaited.
     */
    override fun addPhotoMessage(context: Context, channelId: String, text: String, photoUri: Uri?): String {
        val message = getMessage(text)
        message.contentType = getPhotoMessageContentType(context, photoUri)

        // An unrecognized type is stored as an empty content type instead of "unknown".
        if (message.getContentType() == "unknown") {
            message.setContentType("")
        }

        val ref = FirebaseDatabase.getInstance()
                .getReference(getChannelMessagesPath(channelId))
                .push()

        ref.setValue(message)
        PlayStoreRatingManager.getInstance().increaseChatMsgSends()
        return ref.toString()
    }

    override fun getPhotoMessageContentType(context: Context, photoUri: Uri?): String {
        val mimeType = MediaUtils.getMimeType(context, photoUri)
        // Photo is tested before gif, so a type that passes both checks is reported as "photo".
        return if (MediaUtils.isMimeTypeExtensionPhoto(mimeType)) {
            "photo"
        } else if (MediaUtils.isMimeTypeExtensionGif(mimeType)) {
            "gif"
        } else "unknown"
    }

    /**
     * Same path as addPhotoMessage, but it leaves contentType as Message sets it and returns
     * nothing.
     */
    override fun addTextMessage(channelId: String?, text: String) {
        val message = getMessage(text)
        val messagesRef = FirebaseDatabase.getInstance()
                .getReference(getChannelMessagesPath(channelId))
        val ref = messagesRef.push()
        ref.setValue(message)
        PlayStoreRatingManager.getInstance().increaseChatMsgSends()
    }
}
