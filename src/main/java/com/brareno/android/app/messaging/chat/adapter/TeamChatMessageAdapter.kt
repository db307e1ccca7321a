/*
 * Drives the chat list from TeamChatViewModel, which supplies the item count, messages,
 * neighbouring messages, users and upload keys. Each message is sorted by sender and content into
 * a sent or received text or photo row, or an unknown row. Binding first hides hidden or empty
 * text rows. It then fills the shared fields (time, date, tail, likes), adds sender details for
 * received rows and adds the image and mask for photo rows. Grouping is decided by comparing a
 * message with its previous and next neighbours, so a row's look can change when a message is
 * added after it. Clicks, likes, links and context-menu choices are passed back to the view model.
 */
package com.brareno.android.app.messaging.chat.adapter

import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.TeamChatViewModel
import com.brareno.android.app.messaging.chat.adapter.viewholders.BaseChatViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.IMessagesViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.ReceivedPhotoViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.ReceivedTextViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.ReceivedViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.SentPhotoViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.SentTextViewHolder
import com.brareno.android.app.messaging.chat.adapter.viewholders.UnknownMessageTypeViewHolder
import com.brareno.android.app.messaging.chat.base.BaseChatAdapter
import com.brareno.android.app.messaging.utils.UploaderCacheHelper
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class TeamChatMessageAdapter(val viewModel: TeamChatViewModel) : BaseChatAdapter<BaseChatViewHolder>() {

    private val TAG = TeamChatMessageAdapter::class.java.simpleName
    /**
     * A time label is shown only when the previous message is more than this many minutes older.
     * At exactly 15 minutes apart, for example 10:00 then 10:15, no label is shown.
     */
    private val MINUTES_THRESHOLD_FOR_TIMESTAMP = 15
    /**
     * When false, onBindViewHolder leaves every holder untouched.
     */
    private val bindingEnable = true
    /**
     * Looks the message up again by position and lets the view model like or unlike it as a normal
     * tap; the liked flag from the holder is not passed on.
     */
    private val messageLikeClicked: (position: Int, liked: Boolean) -> Unit = { position, liked ->
        viewModel.likeMessage(position,viewModel.getMessage(position),longPress = false)
    }
    private val messageWithUrlClicked: (url: String) -> Unit = { url ->
        viewModel.openLink(url)
    }

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; the menu ids
     * below are the item ids added in onCreateContextMenu.
     */
    companion object {
        const val SENT_TEXT_MESSAGE = 1
        const val RECEIVED_TEXT_MESSAGE = 2
        const val SENT_PHOTO_MESSAGE = 3
        const val RECEIVED_PHOTO_MESSAGE = 4
        const val UNKNOWN_MESSAGE_TYPE = -1

        /**
         * Context menu item ids
         */
        const val MENU_COPY_TEXT = 111
        const val MENU_HIDE = 222
        const val MENU_DELETE = 333

        const val MENU_SAVE_IMAGE = 444

        const val MENU_LIKE = 555
        const val MENU_UN_LIKE = 777
    }

    /**
     * Because this always returns true, the copy item depends only on the message having text.
     */
    fun showCopyTextMenu(): Boolean {
        return true
    }

    /**
     * The position set through setMenuPosition is stored in viewModel.menuPosition; this getter
     * does not read it.
     */
    override fun getMenuPosition(): Int {
        return 0
    }

    override fun onMessageClick(view: View, position: Int) {
        SNLog.v(TAG, "onMessageClick, position = $position")


        val message = viewModel.getMessage(position)
        // Opens the image viewer only for a photo message with a content URL. view.tag is cast to
        // String, so the clicked view's tag must hold a String.
        if (message?.isPhotoMessage == true && message.contentUrl != null && view.tag != null) {
            viewModel.goToDetailImage(startImageUrl = view.tag as String)
        }
    }

    override fun setMenuPosition(position: Int) {
        viewModel.menuPosition = position
    }

    override fun onCreateContextMenu(menu: ContextMenu?, position: Int) {

        // Negative positions, such as RecyclerView.NO_POSITION (-1), add no items.
        if (position < 0) {
            return
        }

        val message = viewModel.getMessage(position)

        message?.let {
            // Items are added in this order: copy (text only), save image (photo only), like or
            // unlike, hide, and delete for team admins only.
            if(!TextUtils.isEmpty(message.text) && showCopyTextMenu()) {
                menu?.add(0, TeamChatMessageAdapter.MENU_COPY_TEXT, 0, viewModel.getString(R.string.chat_menu_copy_text))
            }

            if(message.isPhotoMessage){
                menu?.add(0, TeamChatMessageAdapter.MENU_SAVE_IMAGE, 0, viewModel.getString(R.string.chat_menu_save_image))
            }

            // The like or unlike choice comes from User.userUuId, whereas binding reads
            // viewModel.currentUUID.
            if(message.isLikedByUser(User.userUuId)){
                menu?.add(0, TeamChatMessageAdapter.MENU_UN_LIKE, 0, viewModel.getString(R.string.chat_menu_un_like))
            } else {
                menu?.add(0, TeamChatMessageAdapter.MENU_LIKE, 0, viewModel.getString(R.string.chat_menu_like))
            }

            menu?.add(0, TeamChatMessageAdapter.MENU_HIDE, 0, viewModel.getString(R.string.chat_menu_hide))

            if (viewModel.teamPermissions?.admin == true) {
                menu?.add(0, TeamChatMessageAdapter.MENU_DELETE, 0, viewModel.getString(R.string.chat_menu_delete))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder {
        val holderView: BaseChatViewHolder
        // Any view type other than the four known ones, including UNKNOWN_MESSAGE_TYPE, gets the
        // received-text layout with an UnknownMessageTypeViewHolder. Every holder receives the
        // same like and link callbacks.
        when(viewType){
            SENT_TEXT_MESSAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_text_message_sent, parent, false)
                holderView = SentTextViewHolder(itemView = view, messageLikeClicked = messageLikeClicked,messageWithUrlClicked = messageWithUrlClicked)
            }
            RECEIVED_TEXT_MESSAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_text_message_received,parent,false)
                holderView = ReceivedTextViewHolder(itemView = view, messageLikeClicked = messageLikeClicked,messageWithUrlClicked = messageWithUrlClicked)
            }
            SENT_PHOTO_MESSAGE ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_photo_message_sent, parent, false)
                holderView = SentPhotoViewHolder(itemView = view, messageLikeClicked = messageLikeClicked,messageWithUrlClicked = messageWithUrlClicked)
            }
            RECEIVED_PHOTO_MESSAGE ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_photo_message_received,parent,false)
                holderView = ReceivedPhotoViewHolder(itemView = view, messageLikeClicked = messageLikeClicked,messageWithUrlClicked = messageWithUrlClicked)
            }
            else ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_text_message_received, parent, false)
                holderView = UnknownMessageTypeViewHolder(itemView = view, messageLikeClicked = messageLikeClicked,messageWithUrlClicked = messageWithUrlClicked)
            }
        }

        return holderView

    }

    override fun getItemCount(): Int {
        return viewModel.itemsCount
    }

    override fun getItemViewType(position: Int): Int {
        val message = viewModel.getMessage(position)
        // Uses the same classifier as onBindViewHolder, so the holder created for a position
        // matches the branch taken when it is bound.
        return getViewType(message)
    }

    override fun onBindViewHolder(holder: BaseChatViewHolder, position: Int) {

        if (bindingEnable) {
            // When getMessage returns null, no call is made on the holder.
            viewModel.getMessage(position)?.let { message ->

                if(message.isHiddenForUser(viewModel.currentUUID) || isEmptyMessage(message)){
                   holder.setHolderVisibility(false)
                } else {
                   val previousMessage = viewModel.getPreviousMessage(position)
                   val nextMessage = viewModel.getNextMessage(position)
                   // For example, with A, A, B in order, the first A has no tail, while the second
                   // A and B (if it is last) have tails.
                   val showBubbleTail = showBubbleTail(message,nextMessage)
                   val haveText = !TextUtils.isEmpty(message.text)

                   super.onBindViewHolder(holder,position)
                   setCommonMessageAttributes(holder,message,previousMessage,showBubbleTail,haveText)

                   val viewType = getViewType(message)
                   if(viewType == RECEIVED_TEXT_MESSAGE || viewType == RECEIVED_PHOTO_MESSAGE) {
                       // This cast assumes the holders built for the two received types are
                       // ReceivedViewHolder instances.
                       setReceivedAttributes(holder = holder as ReceivedViewHolder, message = message, prevMessage = previousMessage, nextMessage = nextMessage)
                   }

                   if(viewType == SENT_PHOTO_MESSAGE || viewType == RECEIVED_PHOTO_MESSAGE) {
                       setPhotoAttributes(photoView = holder,
                               position = position,
                               message = message,
                               showBubbleTail = showBubbleTail,
                               haveText = haveText)
                   }
                }


            }

        }

    }

    /**
     * Only text messages can count as empty; a photo with no caption is still shown.
     */
    private fun isEmptyMessage(message: Message?): Boolean {
        return message?.isTextMessage == true && TextUtils.isEmpty(message?.text)
    }

    private fun showBubbleTail(message: Message?, nextMessage: Message?): Boolean {
        return message?.userId != null && (nextMessage == null || message.userId != nextMessage.userId)
    }

    private fun getViewType(message: Message?): Int {
        // Text is tested before photo, so a message flagged as both is treated as text. A message
        // that is neither maps to the unknown type.
        return when {
            message == null -> UNKNOWN_MESSAGE_TYPE
            message.isTextMessage -> if (isMyMessage(message)) SENT_TEXT_MESSAGE else RECEIVED_TEXT_MESSAGE
            message.isPhotoMessage -> if (isMyMessage(message)) SENT_PHOTO_MESSAGE else RECEIVED_PHOTO_MESSAGE
            else -> UNKNOWN_MESSAGE_TYPE
        }
    }

    private fun isMyMessage(message: Message?): Boolean {
        // Compares the sender id with the current user's id from the view model.
        return viewModel.currentUUID == message?.userId
    }


    private fun setCommonMessageAttributes(view: BaseChatViewHolder,
                                   message: Message,
                                   prevMessage:Message?,
                                   showBubbleTail: Boolean,
                                   haveText:Boolean) {



        view.apply {
            // Visibility is reset to true here because a recycled holder may have been hidden on
            // an earlier bind.
            setHolderVisibility(true)
            setMessageText(message.text)
            setTimestampInView(view, message, prevMessage)
            setDateInView(view, message, prevMessage)
            // The text bubble draws a tail only when there is text; a photo with no text gets its
            // tail from the mask chosen in getPhotoMask.
            setTailVisibility(showBubbleTail && haveText)
            setReactions(userLikedMessage = message.isLikedByUser(viewModel.currentUUID),
                    likesCount = message.likesCount,
                    showEmptyLikes = message.isPhotoMessage)
        }
    }

    private fun setReceivedAttributes(
            holder: ReceivedViewHolder,
            message: Message,
            prevMessage: Message?,
            nextMessage: Message?) {

        setSenderInfo(message, prevMessage, nextMessage, holder)
        // Shows the new-messages title when the previous message's time, in epoch milliseconds,
        // exactly equals the last-read timestamp. That is, this row is the first one after the
        // last message read.
        holder.showNewMessageTitle( viewModel.hasNewMessages() && prevMessage!= null && prevMessage.dateTime != null && viewModel.lastReadMessageTimestamp == Instant.from(prevMessage.dateTime!!).toEpochMilli())

    }

    private fun setPhotoAttributes(photoView: BaseChatViewHolder, position: Int, message: Message, showBubbleTail: Boolean, haveText: Boolean) {

        // This tag is the String that onMessageClick reads to open the image viewer.
        photoView.setTag(message.contentUrl)
        val photoMask = getPhotoMask(message, showBubbleTail)
        // The message reference, as a string, is the key under which an in-progress upload keeps
        // its local image URI.
        val messageReference = viewModel.getMessageReference(position).toString()
        var imageUri = UploaderCacheHelper.getUploadingUri(messageReference)
        // Once the message has a non-empty content URL, the upload has finished. The cached local
        // URI is removed during this bind, and the remote image is used from then on.
        if(message.contentUrl != null && message.contentUrl!!.length>0 && imageUri != null) {
            UploaderCacheHelper.removeUploadingUri(messageReference)
            imageUri = null
        }

        // While the user's own upload is pending, the local image is shown with a "sending" label
        // in place of the time. A received message, or one with no cached URI, falls to the else
        // branch.
        if (isMyMessage(message) && imageUri != null) {
            if (photoView is SentPhotoViewHolder) {
                photoView.setMessageImage(imageUri, photoMask)
                photoView.setMessageTime(R.string.sending)
            }


        } else {

            if (message.contentUrl.isNullOrEmpty()) {
                // A photo message with neither a pending local URI nor a content URL is hidden,
                // overriding the visibility set in setCommonMessageAttributes.
                photoView.setHolderVisibility(false)
            } else if (photoView is ReceivedPhotoViewHolder) {
                photoView.setMessageImage(message, photoMask)
            } else if (photoView is SentPhotoViewHolder) {
                photoView.setMessageImage(message, photoMask)
            }

        }

        if(haveText) {
            // A caption sits under the photo on a bottom-rounded background, which pairs with the
            // rounded-top mask getPhotoMask picks when there is text.
            photoView.setTextBubbleBackground(getTextWithImageBackground(message))
        }


    }




    private fun setTimestampInView(view: BaseChatViewHolder, message: Message, prevMessage: Message?) {
        when {
            // With no dateTime, neither branch touches the time view.
            message.dateTime == null -> {
            }
            showMessageTimestamp(message, prevMessage) -> {
                view.setMessageTime(DateUtils.getTimeFormat(view.itemView.context, message.dateTime!!))

            }
           else -> {
                view.setMessageTime(null)
            }
       }
    }

    private fun setDateInView(view: BaseChatViewHolder, message: Message, prevMessage: Message?) {
        when{

           // With no dateTime, neither branch touches the date view.
           message.dateTime == null ->{
           }
           // For example, a previous message at 23:50 on one day and this one at 00:05 the next
           // day are one calendar day apart, so the date is shown.
           showMessageDate(message, prevMessage) -> {
               view.setMessageDate(DateUtils.getDateFormatLong(view.itemView.context, message.dateTime!!))

           }
            else -> {
                view.setMessageDate(null)
            }
        }
    }

    private fun setSenderInfo(message: Message, prevMessage: Message?, nextMessage: Message?,view: IMessagesViewHolder.ReceivedView) {
        viewModel.userList?.let { userList ->
            val user = userList[message.userId] ?: run {
                SNLog.w(TAG, "Unknown user in channel " + message.userId)
                return
            }
            // In a run of messages from one sender A1, A2, A3, the name appears on A1 and the
            // profile image only on A3, which matches the tail rule.
            view.setSenderName(if(showSenderName(message, prevMessage)) user.name else "")
            val showProfileImage = nextMessage == null || message.userId != nextMessage.userId
            view.setProfileImageVisibility( showProfileImage)
            if(showProfileImage) {
                view.setSenderProfileImage(user.profileThumbnailUrl,user.firstName,user.lastName)
            }

        }
    }


    /**
     * With no text, a photo gets a tail mask when it ends a sender's run, and fully rounded
     * corners otherwise. With text, it gets a rounded-top mask because the caption bubble below
     * closes the shape.
     */
    private fun getPhotoMask(message: Message, showBubbleTail: Boolean): CachedResources.Drawables {
        val myMessage = isMyMessage(message)
        return if (TextUtils.isEmpty(message.text)) {
            if (showBubbleTail) {
                if (myMessage) CachedResources.Drawables.SENT_TAIL_MASK else CachedResources.Drawables.RECEIVED_TAIL_MASK
            } else {
                if (myMessage) CachedResources.Drawables.SENT_ROUNDED_CORNERS_MASK else CachedResources.Drawables.RECEIVED_ROUNDED_CORNERS_MASK
            }
        } else {
            if (myMessage) CachedResources.Drawables.SENT_ROUNDED_TOP_MASK else CachedResources.Drawables.RECEIVED_ROUNDED_TOP_MASK
        }
    }

    private fun getTextWithImageBackground(message: Message): CachedResources.Drawables {
        return if (isMyMessage(message)) CachedResources.Drawables.SENT_TEXT_BUBBLE_BOTTOM_ROUNDED else CachedResources.Drawables.RECEIVED_TEXT_BUBBLE_BOTTOM_ROUNDED
    }

    //<editor-fold desc="Timestamp and usernames logic">
    private fun showMessageTimestamp(message: Message, prevMessage: Message?): Boolean {
        // A message that starts a new sender run always shows its time. Otherwise the time depends
        // on the gap to the previous message, and it is shown if either time is missing.
        val showSenderName = showSenderName(message, prevMessage)
        if (showSenderName) {
            return true
        }
        val dateTime =  prevMessage?.dateTime
        val dateTime2 =  message.dateTime
        return !(dateTime != null && dateTime2 != null && !dateTime.isBefore(dateTime2.minusMinutes(MINUTES_THRESHOLD_FOR_TIMESTAMP.toLong())))

    }

    /**
     * The date is shown for the first message, when either time is missing, or when the two local
     * dates differ by at least one day.
     */
    private fun showMessageDate(message: Message, prevMessage: Message?): Boolean {
        if(prevMessage == null){
            return true
        }
        val dateTime = prevMessage.dateTime
        val dateTime2 = message.dateTime

        // The comparison uses DAYS.between on local dates. A result of zero or less means the same
        // day, or a previous message with a later date, so no date is shown.
        return !(dateTime != null && dateTime2 != null && ChronoUnit.DAYS.between(dateTime.toLocalDate(), dateTime2.toLocalDate()) <= 0 )

    }

    private fun showSenderName(message: Message, prevMessage: Message?): Boolean {
        // A previous message with no userId always starts a new run, so its follower shows both
        // its name and its time.
        return prevMessage == null || prevMessage.userId == null || prevMessage.userId != message.userId
    }
    //</editor-fold>


    fun insertItem(index: Int) {
        notifyItemInserted(index)
    }

    fun updateMessage(index: Int, message: Message) {
        // Only signals a change; the row reads the current message from the view model when it is
        // rebound, and the message argument is not used.
        notifyItemChanged(index)
    }

    fun updatePreviousItem(position: Int) {
        // The previous row's tail and profile image depend on the message after it, so that row
        // must be rebound when a message follows it. Position 0 has no previous row.
        if(position >0){
            notifyItemChanged(position-1)
        }
    }

}
