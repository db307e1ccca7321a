/*
 * Loads a channel's image messages, newest first, and exposes them to a gallery screen through
 * one-shot and regular LiveData events. loadGallery shows a progress indicator, and the repository
 * callback then reverses the list, hides progress, stores it in messages and emits either the list
 * or a zero-state flag. The position-based overrides (getMessage, getMessageReference and the
 * completion listeners) all index into that stored list, so they rely on the callback having run
 * and on positions referring to the same list.
 */
package com.brareno.android.app.messaging.chat.gallery

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.base.BaseChatViewModel
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.utils.logging.SNLog

class ChatGalleryViewModel(teamId: String, val channelId: String) : BaseChatViewModel(teamId, screenName = "Chat Gallery Page") {

    val galleryMessagesLiveEvent = SingleLiveEvent<ArrayList<Message>>()
    val galleryZeroStateLiveEvent = SingleLiveEvent<Boolean>()

    val showConfirmationLiveEvent = MutableLiveData<Int>()
    val showErrorLiveEvent = MutableLiveData<Int>()
    val imageRemoveLiveEvent = MutableLiveData<Int>()

    val openImageDetailLiveEvent = SingleLiveEvent<ChatGalleryFragmentDirections.ActionChatGalleryFragmentToChatImageFragment>()

    /**
     * The same list instance that is emitted through galleryMessagesLiveEvent; it is null until
     * the repository callback runs and stays null if the callback delivers null.
     */
    private var messages: ArrayList<Message>? = null

    companion object {
        private val TAG = ChatGalleryViewModel::class.java.simpleName
    }

    fun loadGallery() {
        progressIndicatorLiveData.value = Pair(true, context.getString(R.string.chat_gallery_progress_title))

        loadChannelImages()
    }

    private fun loadChannelImages() {
        channelMessageRepository.loadChannelImages(channelId) { imageMessages ->
            SNLog.v(TAG, "size = ${imageMessages?.size}")

            // Newest images first
            imageMessages?.reverse()
            // Progress is hidden before either result event fires, so the screen never shows the
            // spinner together with the zero state or the list.
            progressIndicatorLiveData.value = Pair(false, null)

            messages = imageMessages

            // Null and empty results both lead to the zero state, and the list event is not
            // emitted in that case.
            if (imageMessages.isNullOrEmpty()) {
                galleryZeroStateLiveEvent.value = true
            } else {
                galleryMessagesLiveEvent.value = imageMessages
            }
        }
    }

    fun onMessageClick(view: View) {
        ChatGalleryFragmentDirections.actionChatGalleryFragmentToChatImageFragment()
            .apply {
                teamId = this@ChatGalleryViewModel.teamId
                // Reads the content URL that GalleryImageViewHolder.bindItem stored in the row
                // tag; a tag that is not a String throws ClassCastException.
                startImageUrl = view.tag as String
                isAdmin = this@ChatGalleryViewModel.isAdmin
                channelId = this@ChatGalleryViewModel.channelId
                reverseOrder = false
            }
            .also {
                openImageDetailLiveEvent.value = it
            }
    }

    override fun getMessage(position: Int): Message? {
        // Returns null only while messages is null; a position outside the list throws
        // IndexOutOfBoundsException.
        return messages?.get(position)
    }

    override fun getMessageReference(position: Int): DatabaseReference? {
        messages?.get(position)?.apply {
            val contentUrl = this.contentUrl
            // Turns the content URL into an image path and then into a database path, returning
            // null rather than a reference built from an empty path.
            val imagePath = channelMessageRepository.getMessagePathFromUrl(contentUrl)
            val messagePath = channelMessageRepository.getMessagePathFromImage(imagePath)
            if (messagePath.isEmpty()) return null
            return FirebaseDatabase.getInstance().getReference(messagePath)
        }

        return null
    }

    override fun getRemovalCompletionListener(position: Int) = DatabaseReference.CompletionListener { error, _ ->
        if (error == null) {
            imageRemoveLiveEvent.value = position
        }
    }

    override fun getLikeCompletionListener(position: Int) = DatabaseReference.CompletionListener { error, _ ->
        if (error == null) {
            // The local like state for the current user is flipped only after the database write
            // succeeds, so the in-memory message follows the stored one.
            messages?.get(position)?.likeUnlikeForUser(User.userUuId)
        }
    }

    override fun onImageLoaded() {
        showConfirmationLiveEvent.value = R.string.image_saved_message
    }

    override fun onImageLoadFailed() {
        showErrorLiveEvent.value = R.string.image_saved_error_message
    }

    /**
     * Lets the adapter resolve menu labels through the view model's context.
     */
    fun getString(stringResource: Int): String {
        return context.getString(stringResource)
    }

}
