/*
 * Shows a chat channel's image messages in a full-screen viewer and handles the actions for each
 * image. On start it loads the channel's image messages, reversing them if asked. It then
 * subscribes to the channel's users. Each users callback rebuilds the image list, finds the page
 * that matches the stored image URL and hands the data to the view. A page change updates the
 * toolbar's sender and date and the menu. Save, like, hide and delete go through
 * ChannelMessageUtils. A successful hide or delete removes the page and closes the viewer once no
 * page is left. setChannelId and setImageUrl must run before onStart, since these lateinit fields
 * are read while loading.
 */
package com.brareno.android.app.messaging.chat.media

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.R
import com.brareno.android.app.messaging.utils.ChannelMessageUtils
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils
import com.brareno.android.app.messaging.utils.ChatAnalyticsUtils
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.firebasedb.models.User
import com.brareno.android.core.base.imageviewer.BaseImageViewerActivity
import com.brareno.android.core.base.imageviewer.BaseImageViewerContract
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import io.reactivex.functions.Consumer
import com.brareno.android.core.api.realm.models.v2.User as RealmUser

class ChatImagePresenter(val view: ChatImageContract.View?) : ChatImageContract.Presenter, BaseImageViewerContract.Presenter {

    private lateinit var channelId: String
    private lateinit var imageUrl: String
    private var reverseOrder: Boolean = false
    private lateinit var channelUsers: HashMap<String, User>
    private lateinit var messages: List<Message>
    private lateinit var images: ArrayList<BaseImageViewerContract.ImageData>

    /**
     * Listener returned when users start loading, kept so onStop can detach it; it stays null
     * until the image list has arrived.
     */
    private var channelUserListener: ValueEventListener? = null

    companion object {
        private val TAG = ChatImagePresenter::class.java.simpleName
    }

    override fun onStart() {
        loadChannelImages()
    }

    override fun onStop() {
        // If onStop runs before the images finished loading, nothing has been registered yet and
        // no removal happens.
        channelUserListener?.let {
            ChannelMetadataUtils.removeUserListener(channelId, it)
        }
    }

    private fun loadChannelImages() {
        ChannelMessageUtils.loadChannelImages(channelId, { list ->
            SNLog.v(TAG, "size = ${list?.size}")
            // The loader's list must be non-null here, otherwise the !! throws inside the
            // callback.
            messages = list!!
            // Reversing is skipped for zero or one item because the order cannot change.
            if (reverseOrder && messages.size > 1) {
                messages = messages.reversed()
            }
            loadChannelUsers()
        })
    }

    private fun loadChannelUsers() {
        // Each time the consumer runs, the pages are rebuilt and the viewer is repositioned. It
        // goes to the page whose URL matches imageUrl, which setupView keeps pointing at the page
        // last shown.
        channelUserListener = ChannelMetadataUtils.loadChannelUsers(channelId, false, Consumer<HashMap<String, User>> { users ->
            try {
                channelUsers = users
                images = convertMessagesForDisplay(messages)
                val startPosition = findImagePosition()
                (view as BaseImageViewerActivity).initViewerData(images, startPosition)
                setupView(startPosition)
            } catch (e: ClassCastException) {
                SNLog.e(TAG, "Exception loading chat channel users. channelId: $channelId", e)
            }
        })
    }

    override fun saveImage(message: Message) {
        ChatAnalyticsUtils.menuImageSaveEvent()

        ChannelMessageUtils.saveImage(view?.getActivityContext(), message, OnSuccessListener<Boolean> {
            onImageLoaded()
        }, OnFailureListener {
            onImageLoadFailed()
        })
    }

    private fun onImageLoaded() {
        view?.showConfirm(R.string.image_saved_message)
    }

    private fun onImageLoadFailed() {
        view?.showError(R.string.image_saved_error_message)
    }

    override fun hideImage(message: Message, position: Int) {
        ChatAnalyticsUtils.menuImageHideEvent()
        ChannelMessageUtils.hideImage(message, DatabaseReference.CompletionListener { databaseError, _ ->
            if(databaseError == null) {
                // The position is an index into the current messages list, so the page is dropped
                // only after the server confirms the hide.
                deleteAdapterItem(position)
            }
        })
    }

    override fun likeImage(message: Message, position: Int) {
        ChannelMessageUtils.likeImage(message)
        val userUuId = RealmUser.userUuId
        ChatAnalyticsUtils.menuImageLikeEvent(message)
        // The like is toggled on the local message as well, so updateMenu reflects it without
        // waiting for a reload.
        message.likeUnlikeForUser(userUuId)
        view?.updateMenu()
    }

    override fun deleteImage(message: Message, position: Int) {
        ChatAnalyticsUtils.menuImageDeleteEvent()
        ChannelMessageUtils.deleteImage(message, DatabaseReference.CompletionListener { databaseError, _ ->
            if (databaseError == null) {
                deleteAdapterItem(position)
            }
        })
    }

    /**
     * Remove the item from the adapter data set and if that was the last item, close the image viewer
     */
    private fun deleteAdapterItem(itemPosition: Int) {
        // For example, with three messages and itemPosition 1, entries 0 and 2 remain. Images are
        // rebuilt so their indexes keep matching messages.
        messages = messages.filterIndexed { index, _ -> index != itemPosition }
        images = convertMessagesForDisplay(messages)
        // With a null view the count is null, which is not 0, so finish is not called.
        val itemsOnCurrentPage = view?.removeItem(itemPosition)
        //If there are no images on the current page, the viewer is empty and we can close the image viewer
        if (itemsOnCurrentPage == 0) {
            view?.finish()
        }
    }

    override fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    /**
     * Returns the first page whose contentUrl equals imageUrl, or 0 when no page matches.
     */
    private fun findImagePosition(): Int {
        images.forEachIndexed { index, item ->
            if (item.contentUrl == imageUrl) {
                return index
            }
        }
        return 0
    }

    override fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }


    override fun setReverseOrder(reverseOrder: Boolean) {
        this.reverseOrder = reverseOrder
    }

    /**
     * Event for adapter paging change listener
     * @param position The current page position
     */
    override fun onImageChanged(position: Int) {
        ChatAnalyticsUtils.imageChangedEvent()
        setupView(position)
    }

    /**
     * Sets up the view toolbar and menu items
     * @param position The position of the current shown data set item
     */
    private fun setupView(position: Int) {
        // Remembering the shown page's URL lets a later users callback reopen the same image; a
        // null contentUrl is stored as "".
        imageUrl = images[position].contentUrl ?: ""
        view?.setCurrentShownMessage(messages[position], position)
        setToolbarInfo(position)
        view?.updateMenu()
    }

    /**
     * Create the list of ImageData objects needed for the image viewer view pager adapter
     */
    private fun convertMessagesForDisplay(messages: List<Message>): ArrayList<BaseImageViewerContract.ImageData> {
        val images: ArrayList<BaseImageViewerContract.ImageData> = ArrayList()
        messages.forEach { item ->
            images.add(BaseImageViewerContract.ImageData(item.thumbnailUrl, item.previewImage, item.contentUrl))
        }
        return images
    }

    /**
     * Set the toolbar data (sender and time sent)
     */
    private fun setToolbarInfo(position: Int) {
        val userId = messages[position].userId
        // Known senders show first and last name joined by a space. Unknown ones get the
        // chat_unknown_user text, or "" when there is no view.
        val userName: String = if (channelUsers.containsKey(userId)) {
            val user = channelUsers[userId]
            "${user?.firstName} ${user?.lastName}"
        } else {
            view?.getString(R.string.chat_unknown_user) ?: ""
        }

        // The message's dateTime must be non-null, otherwise the !! throws.
        val dateDisplay = DateUtils.getDateTimeFormatMedium(view?.getActivityContext(), messages[position].dateTime!!)

        //Set the toolbars title (sender's name) and subtitle (date message sent)
        (view as BaseImageViewerContract.View).setToolbarTitles(userName, dateDisplay)
    }
}
