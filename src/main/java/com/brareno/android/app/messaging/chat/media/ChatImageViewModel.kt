/*
 * Backs a swipeable image viewer for one channel. On creation it loads the channel's image
 * messages and optionally reverses them. It then subscribes to channel users, and once they arrive
 * it builds the display items, finds the page for the chosen image URL, and publishes the list and
 * the current page. setImageUrl must have run before that point, because findImagePosition reads
 * the lateinit imageUrl. Likes, hides, deletes, saves and page changes each report through their
 * own LiveData, keyed by pager position.
 */
package com.brareno.android.app.messaging.chat.media

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.ChatAnalytics
import com.brareno.android.app.messaging.repositories.ChannelMessageRepository
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.firebasedb.models.User
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import org.koin.core.inject
import com.brareno.android.core.api.realm.models.v2.User as AccountUser

class ChatImageViewModel(val teamId: String, val channelId: String) : BaseViewModel(), LifecycleObserver {

    private val TAG = ChatImageViewModel::class.java.simpleName

    val context: Context by inject()
    private val chatAnalytics = ChatAnalytics(teamId, "Chat Image Page")
    private val channelMessageRepository: ChannelMessageRepository by inject()
    /**
     * Built from messages in the same order, so a position indexes both lists when they are first
     * created.
     */
    private lateinit var images: ArrayList<ChatImageData>
    private lateinit var imageUrl: String
    /**
     * Kept so onStop can detach the subscription started in loadChannelUsers.
     */
    private var channelUserListener: ValueEventListener? = null
    private lateinit var channelUsers: HashMap<String, User>
    private lateinit var messages: List<Message>
    private var reverseOrder = false

    val imagesLiveData = MutableLiveData<Pair<ArrayList<ChatImageData>, Int>>()
    val updateMenuLiveData = MutableLiveData<Boolean>()
    val titleAndSubtitleLiveData = MutableLiveData<Pair<String, String>>()
    val currentMessageLiveData = MutableLiveData<Pair<Message, Int>>()
    val showConfirmationLiveEvent = MutableLiveData<Int>()
    val showErrorLiveEvent = MutableLiveData<Int>()
    val removeItemLiveEvent = MutableLiveData<Int>()

    init {
        channelMessageRepository.loadChannelImages(channelId) {
            SNLog.v(TAG, "size = ${it?.size}")
            messages = it!!
            // Only a list of two or more items changes when reversed. reverseOrder is read when
            // this callback runs, not when the request starts.
            if (reverseOrder && messages.size > 1) {
                messages = messages.reversed()
            }
            // A failed read gives an empty list, which has no image to show.
            if (messages.isNotEmpty()) loadChannelUsers()
        }
    }

    fun loadChannelUsers() {
        // Each time this callback runs, it rebuilds images from the current messages and reopens
        // on the page matching imageUrl. Because setupView keeps imageUrl updated, a repeat call
        // returns to the image being viewed.
        channelUserListener = ChannelMetadataUtils.loadChannelUsers(channelId, false) {
            try {
                channelUsers = it
                images = convertMessagesForDisplay(messages)
                // For image URLs [a, b, c] and an imageUrl of b, this gives 1. If nothing matches,
                // it gives 0, the first page.
                val imagePositionData = findImagePosition()
                imagesLiveData.value = images to imagePositionData
                setupView(imagePositionData)
            } catch (e: ClassCastException) {
                SNLog.e(TAG, "Exception loading chat channel users. channelId: $channelId", e)
            }
        }
    }

    fun saveImage(message: Message) {
        chatAnalytics.menuImageSaveEvent()
        channelMessageRepository.saveImage(context, message, { onImageLoaded() }, { onImageLoadFailed() })
    }

    private fun onImageLoaded() {
        showConfirmationLiveEvent.value = R.string.image_saved_message
    }

    private fun onImageLoadFailed() {
        showErrorLiveEvent.value = R.string.image_saved_error_message
    }

    fun hideImage(message: Message, position: Int) {
        chatAnalytics.menuImageHideEvent()
        channelMessageRepository.hideImage(message) { error, _ ->
            if (error == null) {
                deleteAdapterItem(position)
            }
        }
    }

    fun likeImage(message: Message, position: Int) {
        channelMessageRepository.likeImage(message)
        val userId = AccountUser.userUuId
        chatAnalytics.menuImageLikeEvent(message)
        // Updates the message's like state for the current user locally, so the menu can redraw
        // without waiting for the server.
        message.likeUnlikeForUser(userId)
        updateMenuLiveData.value = true
    }

    fun deleteImage(message: Message, position: Int) {
        chatAnalytics.menuImageDeleteEvent()
        channelMessageRepository.deleteImage(message) { error, _ ->
            if (error == null) {
                deleteAdapterItem(position)
            }
        }
    }

    private fun deleteAdapterItem(position: Int) {
        // For four messages and position 1, the remaining messages are the original indices 0, 2
        // and 3. Later positions shift down by one.
        messages = messages.filterIndexed { index, _ -> index != position }
        removeItemLiveEvent.value = position
    }

    private fun findImagePosition(): Int {
        for (index in images.indices) {
            if (images[index].contentUrl == imageUrl) {
                return index
            }
        }
        return 0
    }

    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    fun setReverseOrder(reverseOrder: Boolean) {
        this.reverseOrder = reverseOrder
    }

    fun onImageChanged(position: Int) {
        chatAnalytics.imageChangedEvent()
        setupView(position)
    }

    private fun setupView(position: Int) {
        // A null URL is stored as an empty string. findImagePosition then falls back to page 0
        // unless an item's URL is also empty.
        imageUrl = images[position].contentUrl ?: ""
        currentMessageLiveData.value = messages[position] to position
        setToolbarInfo(position)
        updateMenuLiveData.value = true
    }

    private fun convertMessagesForDisplay(messages: List<Message>): ArrayList<ChatImageData> {
        val converted = arrayListOf<ChatImageData>()
        for (message in messages) {
            converted.add(ChatImageData(message.thumbnailUrl, message.previewImage, message.contentUrl))
        }
        return converted
    }

    private fun setToolbarInfo(position: Int) {
        val message = messages[position]
        val senderId = message.userId
        // The title is built from the sender's first and last names. A sender missing from the
        // user map gets the localized unknown-user text instead.
        val sender = if (channelUsers.containsKey(senderId)) {
            channelUsers[senderId]?.firstName + " " + channelUsers[senderId]?.lastName
        } else {
            context.getString(R.string.chat_unknown_user) ?: ""
        }
        // The message's dateTime must be non-null here, because the !! operator throws on null.
        val date = DateUtils.getDateTimeFormatMedium(context, message.dateTime!!)
        titleAndSubtitleLiveData.value = sender to date
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // The listener is removed on stop and is not re-added on start, so sender names are not
        // refreshed after that.
        channelUserListener?.let { ChannelMetadataUtils.removeUserListener(channelId, it) }
    }
}
