package com.brareno.android.app.messaging.chat

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.brareno.android.app.R
import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.messaging.chat.adapter.CachedResources
import com.brareno.android.app.messaging.chat.base.BaseChatViewModel
import com.brareno.android.app.messaging.repositories.AddAdminToRosterRepository
import com.brareno.android.app.messaging.repositories.ChannelLastReadRepository
import com.brareno.android.app.messaging.repositories.ChannelUsersRepository
import com.brareno.android.app.messaging.repositories.MessageRepoData
import com.brareno.android.app.messaging.repositories.MessagesReadData
import com.brareno.android.app.messaging.repositories.MessagesRepository
import com.brareno.android.app.messaging.repositories.MessagesRepositoryImpl
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils
import com.brareno.android.app.messaging.utils.ChannelSyncUtils
import com.brareno.android.app.messaging.utils.ChannelUtils
import com.brareno.android.app.messaging.utils.UploaderCacheHelper
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.firebasedb.models.User
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.ApiObserver
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.utils.bitmaps.BitmapUtility
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils

import io.reactivex.observers.DisposableObserver

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.threeten.bp.Instant

/**
 * A view model for one team chat channel. It holds the channel's message list, decides the roster,
 * chat or zero state UI, and handles scroll paging, photo uploads and the last read message.
 */
class TeamChatViewModel(
    teamId: String,
    val channelId: String
) : BaseChatViewModel(
    teamId,
    false,
    true,
    "Team Chat Page"
), LifecycleObserver {

    companion object {
        private const val CHAT_PHOTO_TITLE = "chatImage"
        private const val CHAT_PHOTO_DESCRIPTION = "tempChatImage"
        private const val REMOTE_CONFIG_ROSTERING_PAUSE = "admin_rostering_pause"
        private const val ADMIN_ROSTERING_PAUSE_DEFAULT = 1000L

        private const val MAX_PHOTO_SIZE = 1632
    }

    val TAG: String = TeamChatViewModel::class.java.simpleName

    // Single team chat messages
    private var messageRepositoryObserver: DisposableObserver<MessageRepoData>? = null
    // List of chat messages data (key and message) in channel
    private val repoDataMessages = mutableListOf<MessageRepoData>()
    // List of chat messages in channel
    val messageItems = mutableListOf<Message>()

    // Channel users
    private var channelUsersRepositoryObserver: DisposableObserver<HashMap<String, User>>? = null
    // Listener for user changes that could tell if current user is rostered (in order to show group admin dialog if unrostered)
    private var channelUserListener: ValueEventListener? = null

    // Map of <userUuid, user>
    var userList: HashMap<String, User>? = null
        private set

    // Listener for channel changes
    private var channelListener: ValueEventListener? = null

    // used for scrolling to correct position upon opening screen
    var lastReadMessageTimestamp: Long = -1
        private set

    // used for checking equality between lastRead and tempLastRead
    private var tempLastReadMessageTimestamp: Long = -1

    // used to compare last msg in channel with last read msg
    private var lastChannelMessageTimestamp: Long = -1

    // used in chat item hidden
    private var curUuid: String = ""

    // Live data for the UI
    val scrollToPosition = MutableLiveData<Pair<Int, Boolean>>()
    val updateLoadingMoreMessages = MutableLiveData<Boolean>()

    val messageAdd = MutableLiveData<Int>()
    val messageRemove = MutableLiveData<Int>()
    val messageChange = MutableLiveData<Int>()
    val notifyDataChangeLiveData = MutableLiveData<Boolean>()
    val progressIndicator = MutableLiveData<Boolean>()

    val launchChatImageActivityLiveEvent : SingleLiveEvent<TeamChatFragmentDirections.ActionTeamChatFragmentToChatImageFragment> =
        SingleLiveEvent()

    // string resource of a confirmation message to show
    val showConfirmationLiveEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    val showErrorLiveEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    val clearTextInputAndScrollToBottomLiveEvent= MutableLiveData<Boolean>()

    val showZeroStateLiveEvent = MutableLiveData<Boolean>()
    val showChannelChatLiveEvent = SingleLiveEvent<Boolean>()
    val showRosterDialogLiveEvent = SingleLiveEvent<Boolean>()

    val scrollToMessageLiveEvent = SingleLiveEvent<Boolean>()

    // delivers season name for UI subtitle
    val pageSubtitleSingleEvent = SingleLiveEvent<String>()

    // delivers url for in-app browser
    val openLinkSingleEvent = SingleLiveEvent<String>()

    // keep current user name for adding admin to roster
    private var currentUserName: String? = null

    // User uuid that's currently logged in
    val currentUUID: String
        get() = curUuid

    // keep season name to set subtitle
    private var seasonName: String? = null

    // last position from scroll calculated as sub. to total items indicating we want to load more since we've hit the top
    private var lastScrollPositionDiff: Int = -1

    // check if there are new messages, then we need to scroll
    private var hasNewMessages: Boolean = false

    // make sure we don't execute zeroState logic when returning to team chat page
    private var teamLoaded = false

    // repositories for getting data
    private lateinit var messagesRepository: MessagesRepository
    private lateinit var channelUsersRepository: ChannelUsersRepository
    private lateinit var channelLastReadRepository : ChannelLastReadRepository
    private lateinit var userRepository: UserRepository

    // Timestamps of last read message and last message in the channel
    private var timestampsLoaded = false
    private var timestampsLoading = false

    // flag to automatically scroll to new messages only once
    private var scrollToNewMessages = true

    private var rosterLoaded = false

    // true while we're verifying that we are actually rostered (after hitting roster me)
    internal var waitingForAdminRostering = false

    private val fcmChatChannelManager: FcmChatChannelManager by inject()
    private val addAdminToRosterRepository: AddAdminToRosterRepository by inject()
    private val remoteConfigManager: RemoteConfigManager by inject()

    private fun getMessageRepositoryObserver(): DisposableObserver<MessageRepoData>? {
        return messagesRepository
            .getData()
            .subscribeWith(object : DisposableObserver<MessageRepoData>() {
                override fun onComplete() { }

                override fun onError(e: Throwable) {
                    SNLog.e(TAG, "getMessageRepositoryObserver:Exception. " + e.message)
                }

                override fun onNext(messageRepoData: MessageRepoData) {
                    SNLog.v(TAG, "Received new message " + messageRepoData.operation)
                    when (messageRepoData.operation) {
                        MessagesRepositoryImpl.ItemOperation.ADDED -> {
                            // Both lists are kept at the same indexes. getMessage and
                            // getMessageReference read repoDataMessages, while the neighbour
                            // lookups and scrolling read messageItems. Every operation must change
                            // both lists at the same index.
                            repoDataMessages.add(messageRepoData.index, messageRepoData)
                            messageAdd.value = messageRepoData.index
                            messageItems.add(messageRepoData.index, messageRepoData.message)
                        }
                        MessagesRepositoryImpl.ItemOperation.CHANGED -> {
                            // A negative index means the repository has no position for the item,
                            // so CHANGED and REMOVED events without one are dropped.
                            if (messageRepoData.index >= 0) {
                                repoDataMessages[messageRepoData.index] = messageRepoData
                                messageChange.value = messageRepoData.index
                                messageItems[messageRepoData.index] = messageRepoData.message
                            }
                        }
                        MessagesRepositoryImpl.ItemOperation.REMOVED -> {
                            if (messageRepoData.index >= 0) {
                                repoDataMessages.removeAt(messageRepoData.index)
                                messageRemove.value = messageRepoData.index
                                messageItems.removeAt(messageRepoData.index)
                            }
                        }
                        else -> {
                            SNLog.e(TAG,"getMessageRepositoryObserver:Unknown operation " + messageRepoData.operation)
                        }
                    }

                    // Runs after every single event, including ignored or unknown ones. It stops
                    // the loading indicators and asks the UI to scroll again.
                    onDataChanged()
                }
            })
    }

    private fun getChannelUsersRepositoryObserver(): DisposableObserver<HashMap<String, User>>? {
        return channelUsersRepository
            .getData()
            .subscribeWith(object : DisposableObserver<HashMap<String, User>>() {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    SNLog.e(TAG, "getChannelUsersRepositoryObserver:Exception. " + e.message)
                }

                override fun onNext(userHashMap: HashMap<String, User>) {
                    userList = userHashMap
                }
            })
    }

    /**
     * We need last message timestamp of both the channel and this user, to know whether there are unseenMessages
     */
    private fun getTimestampsOfLastMessages() {
        // The last-read request succeeds at most once per view model; a failed one clears the
        // loading flag so a later call tries again.
        if (!timestampsLoading && !timestampsLoaded) {
            timestampsLoading = true

            channelLastReadRepository.getData()?.subscribe(object : ApiObserver<MessagesReadData>() {
                override fun onNext(data: MessagesReadData) {
                    val timestamp = data.lastReadMessageTimestamp
                    // A stored value of zero or less is treated as never read, and
                    // lastReadMessageTimestamp stays -1. Then any channel message with a positive
                    // timestamp counts as new. For example, read 0 and channel 1700 gives
                    // hasNewMessages true.
                    if (timestamp > 0) {
                        lastReadMessageTimestamp = timestamp
                        tempLastReadMessageTimestamp = timestamp
                    }
                    lastChannelMessageTimestamp = data.lastChannelMessageTimestamp
                    hasNewMessages = (lastChannelMessageTimestamp > lastReadMessageTimestamp)
                    timestampsLoaded = true
                    notifyDataChangeLiveData.value = true
                    scrollToMessageLiveEvent.value = true
                }

                override fun onError(e: Throwable) {
                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        mDisposable!!.dispose()
                    }
                    timestampsLoading = false
                    SNLog.e(TAG, "getTimestampsOfLastMessages:Exception. " + e.message)
                }
            })
        }
    }

    private fun onDataChanged() {
        getTimestampsOfLastMessages()

        scrollToMessageLiveEvent.value = true

        progressIndicator.value = false
        updateLoadingMoreMessages.value = false
    }

    fun onScrolled(dy: Int, firstVisibleItemPosition: Int, totalItemCount: Int) {
        // ignore scroll while we add items
        if (!(messagesRepository.queryCount > totalItemCount)) {
            // This calculates the scroll difference from the last load so that we can scroll the user to the last place they were
            // If this is false then we are still waiting for the user to scroll
            if (lastScrollPositionDiff > 0 && totalItemCount > 0) {
                // This restores the item that was at the top before the page loaded. For example,
                // 50 items at position 0 stores 50; after loading, 70 items gives a scroll to 70 -
                // 50 = 20.
                val diffPosition = totalItemCount - lastScrollPositionDiff
                scrollToPosition.value = Pair(diffPosition, false)

                lastScrollPositionDiff = -1 // reset scroll to prevent next scrolls from triggering our logic above
            } else {
                // load more if the user scrolls at the top and they haven't reached the end of the list
                if (dy > 0) {
                    lastScrollPositionDiff = -1
                    return
                }

                // keep track of our last scroll position when loading more HOWEVER
                // dont load if dy is not > 0 since we can accidentally load more also after loading which bugs
                if (firstVisibleItemPosition <= 0 && totalItemCount != 0) {
                    lastScrollPositionDiff = totalItemCount - firstVisibleItemPosition // calculate scroll position difference

                    updateLoadingMoreMessages.value = true
                    // Posting to the current thread's looper runs loadNextPage after this scroll
                    // callback returns, not inside it.
                    Handler().post {
                        // increase number of items we query in chat
                        messagesRepository.loadNextPage()

                        SNLog.v(TAG, "Increasing query size to " + messagesRepository.queryCount)
                    }
                }
            }
        }
    }

    /**
     * Adds the current admin user to the roster, then verifies the rostering on success or shows an error on failure.
     */
    fun addAdminToRoster() {
        // progress dialog for roster me
        progressIndicatorLiveData.value = Pair(true, context.getString(R.string.chat_add_to_roster_progress_title))
        // Set before the API call, so the checkUserRostered listener ignores channel user updates
        // until verification ends.
        waitingForAdminRostering = true
        chatAnalytics.adminRosterPromptPressEvent()

        val profile = UserProfile.defaultUserProfile
        if (profile != null) {
            val userProfileId = profile.id
            val userName = currentUserName
            val rosterId = roster?.id

            // Nothing is sent unless both the user's name and the roster id are known.
            if (userName != null && rosterId != null) {
                addAdminToRosterRepository.addAdminToRoster(userProfileId, userName, rosterId)
                    .subscribe({
                        verifyAdminRostering()
                    },
                    {
                        waitingForAdminRostering = false
                        progressIndicatorLiveData.value = Pair(false, "")
                        showErrorLiveEvent.value = R.string.chat_add_to_roster_error
                    })
            } else {
                waitingForAdminRostering = false
                progressIndicatorLiveData.value = Pair(false, "")
            }
        } else {
            waitingForAdminRostering = false
            progressIndicatorLiveData.value = Pair(false, "")
        }
    }

    /**
     * Gives the backend some time to process the call to the rostering service (the pause can be tweaked in remote config),
     * then listens to the channel users until the current user shows as rostered.
     *
     * If successful, waitingForAdminRostering is reset, a success message is shown and checkChannelNotEmpty is called.
     */
    private fun verifyAdminRostering() {
        if (teamPermissions == null) {
            return
        }

        // A remote value of zero or less falls back to ADMIN_ROSTERING_PAUSE_DEFAULT. For example,
        // 0 waits 1000 ms and 2500 waits 2500 ms.
        val timeoutMillis = remoteConfigManager.getLong(REMOTE_CONFIG_ROSTERING_PAUSE, 0)
        val delayMillis = if (timeoutMillis > 0) timeoutMillis else ADMIN_ROSTERING_PAUSE_DEFAULT // give backend some time to persist after the API call successfully completes

        viewModelScope.launch {
            delay(delayMillis)

            // Fires on every channel users update. It detaches itself only once the current user
            // shows as rostered, so until then it keeps listening.
            channelUserRosterAdminListener = ChannelMetadataUtils.loadChannelUsers(channelId, false) { hashMap ->
                SNLog.v(TAG, "checkUserRostered loadChannelUsers. size = ${hashMap.size}")
                val channelUser = hashMap[com.brareno.android.core.api.realm.models.v2.User.userUuId]

                if (channelUser != null) {
                    if (channelUser.isRostered) {
                        ChannelMetadataUtils.removeUserListener(channelId, channelUserRosterAdminListener)

                        waitingForAdminRostering = false

                        progressIndicatorLiveData.value = Pair(false, "")
                        showConfirmationLiveEvent.value = R.string.chat_add_to_roster_success

                        checkChannelNotEmpty()
                    }
                }
            }
        }
    }

    /**
     * Listener for channel users while verifying that the admin has been rostered.
     */
    var channelUserRosterAdminListener : ValueEventListener? = null

    /**
     * Clears notifications of the channel, marks it active, and starts listening to the channel data.
     */
    private fun loadChannel(permissions: TeamPermissions?) {
        // Clears this channel's grouped notification and its count before marking it active.
        // onStop sets the active channel back to null.
        BaseNotificationHandler.removeNotification(context, GroupedNotificationHelper.getMessagesGroupNotificationId(channelId))
        GroupedNotificationHelper.getInstance().resetChannelGroupedNotificationsCount(channelId)
        fcmChatChannelManager.activeChannel = channelId

        ChannelSyncUtils.manageChannelSync(channelId, true)
        progressIndicator.value = true

        checkUserRostered(permissions)

        channelListener = ChannelUtils.loadChannelData(channelId) { channel ->
            val season = channel.seasonName
            if (season != null) {
                seasonName = season
                pageSubtitleSingleEvent.value = seasonName
            }
        }
    }

    /**
     * Loads the channel and inits the repositories only once.
     */
    fun setupWithPermissions(permissions: TeamPermissions?) {
        // The view model outlives the page, so returning to it must not attach listeners or create
        // repositories a second time.
        if (teamLoaded)
            return

        // init must run before any call that uses the lateinit repositories, such as onScrolled,
        // sendMessage or scrollToMessage. Otherwise those calls throw
        // UninitializedPropertyAccessException.
        loadChannel(permissions)

        init()

        teamLoaded = true
    }

    /**
     * Replaces the channel users listener and checks whether the current user is rostered in this channel
     */
    private fun checkUserRostered(permissions: TeamPermissions?) {
        if (permissions == null)
            return

        // Only one users listener is attached at a time. A previous one is detached before the new
        // one is registered.
        channelUserListener?.let{
            ChannelMetadataUtils.removeUserListener(channelId, it)
        }

        // Return all the users for current channel (so we can see if the current user is rostered in this channel)
        channelUserListener = ChannelMetadataUtils.loadChannelUsers(channelId, false) { hashMap ->
            SNLog.v(TAG, "checkUserRostered loadChannelUsers. size = ${hashMap.size}")

            // prevent from ever showing ui elements while the admin rostering is being verified
            if (waitingForAdminRostering)
                return@loadChannelUsers

            val channelUser = hashMap[com.brareno.android.core.api.realm.models.v2.User.userUuId]

            if (channelUser != null) {
                if (channelUser.isRostered) {
                    checkChannelNotEmpty()
                    return@loadChannelUsers
                }
            }

            // A roster member that is not an admin should be rostered in the channel
            if (permissions.rosterMember && !permissions.admin) {
                val msg = "Chat error. Non admin user is unrostered. uuid = ${com.brareno.android.core.api.realm.models.v2.User.userUuId}. channelId = $channelId"
                SNLog.v(TAG, msg)
                SNLog.logException(Exception(msg))

                checkChannelNotEmpty()
                return@loadChannelUsers
            }

            // if they are an Admin and aren't rostered in this channel, show the admin specific pop up
            if (permissions.admin) {
                chatAnalytics.adminRosterPromptViewEvent()

                // show roster me dialog
                showRosterDialogLiveEvent.value = true
            }
        }
    }

    /**
     * Call this if we are rostered to see if we don't show the messages screen because the chat is empty
     */
    internal fun checkChannelNotEmpty() {
        // show the chat right away if the channel is already known to be non empty
        if (UserPreferences.getInstance().getChatChannelNonEmpty(channelId))
            showChannelChatLiveEvent.value = true

        ChannelMetadataUtils.getChannelLastMessageTimestamp(channelId) { dataSnapshot ->
            val isChannelWithMessagesOrMedia = dataSnapshot?.value != null
            SNLog.v(TAG, "checkChannelNotEmpty = $isChannelWithMessagesOrMedia")

            if (isChannelWithMessagesOrMedia) {
                showChannelChatLiveEvent.value = true
            } else {
                showZeroStateLiveEvent.value = true
            }
        }
    }

    fun init() {
        // init cached values
        CachedResources.initialize(context)
        // init repositories
        messagesRepository = KoinJavaComponent.get(MessagesRepository::class.java, null) { parametersOf(channelId) }
        channelUsersRepository = KoinJavaComponent.get(ChannelUsersRepository::class.java, null) { parametersOf(channelId) }
        channelLastReadRepository = KoinJavaComponent.get(ChannelLastReadRepository::class.java, null) { parametersOf(channelId)}
        userRepository = KoinJavaComponent.get(UserRepository::class.java)

        val currentUser = userRepository.getCurrentUser()
        if (currentUser != null) {
            currentUserName = currentUser.getFullName()
        }

        // Without a uuid the repositories exist, but nothing subscribes to messages or channel
        // users, and curUuid stays empty.
        val uuId = userRepository.getUUID()
        if (uuId != null) {
            curUuid = uuId
            // Subscribe to message repository
            messageRepositoryObserver = getMessageRepositoryObserver()
            channelUsersRepositoryObserver = getChannelUsersRepositoryObserver()
        }
    }

    override fun onCleared() {
        messageRepositoryObserver?.dispose()
        channelUsersRepositoryObserver?.dispose()
        super.onCleared()
    }

    override fun getMessage(position: Int): Message? {
        return if (itemsCount <= position) null else repoDataMessages[position].message
    }

    override fun getMessageReference(position: Int): DatabaseReference? {
        return if (repoDataMessages.size <= position) null else repoDataMessages[position].ref
    }

    val itemsCount: Int
        get() = repoDataMessages.size

    fun hasNewMessages() = hasNewMessages

    /**
     * FF for hidden message and for failed upload
     */
    private fun haveCompleteMessage(message: Message, position: Int) : Boolean {
        if (message.isTextMessage && !TextUtils.isEmpty(message.text)) {
            return true
        } else if (message.isPhotoMessage) {
            if (!TextUtils.isEmpty(message.contentUrl)) {
                return true
            } else {
                // The upload cache is looked up by the string form of the message reference.
                val photoUrl = getMessageReference(position).toString()
                val uploadingPhotoUri = UploaderCacheHelper.getUploadingUri(photoUrl)

                return uploadingPhotoUri != null
            }
        }

        return false
    }

    fun getPreviousMessage(position: Int): Message? {
        val previousPosition = getPreviousMessagePosition(position)
        return if (previousPosition < 0) null else messageItems[previousPosition]
    }

    fun getNextMessage(position: Int): Message? {
        val nextPosition = getNextMessagePosition(position)
        return if (nextPosition < 0) null else messageItems[nextPosition]
    }

    /**
     * Walks backwards from position, skipping messages hidden for the current user or incomplete,
     * and returns -1 if none is found. For example, position 5 with items 4 and 3 hidden returns
     * 2.
     */
    private fun getPreviousMessagePosition(position: Int): Int {
        var previousPosition = -1
        if (position > 0 && itemsCount != 0) {
            var index = position

            do {
                val message = messageItems[--index]
                if (!message.isHiddenForUser(currentUUID)) {
                    if (haveCompleteMessage(message, index)) {
                        previousPosition = index
                        break
                    }
                }
            } while (index > 0)
        }

        return previousPosition
    }

    private fun getNextMessagePosition(position: Int): Int {
        var nextPosition = -1
        // This local shadows the property and holds the last valid index, not the count.
        val itemsCount = itemsCount - 1

        if (position < itemsCount) {
            var index = position

            do {
                val message = messageItems[++index]
                if (!message.isHiddenForUser(currentUUID)) {
                    if (haveCompleteMessage(message, index)) {
                        nextPosition = index
                        break
                    }
                }
            } while (index < itemsCount)
        }

        return nextPosition
    }

    /**
     * Scroll to correct new message position, otherwise scroll to last item or position -1 if not found
     */
    fun scrollToMessage(lastVisiblePosition: Int) {
        if (!timestampsLoaded) {
            return
        }

        var scrollPosition = -1
        // scroll to timestamp of last read message
        if (hasNewMessages && scrollToNewMessages) {
            // The loop runs over a copy, so events changing messageItems cannot affect the
            // iteration.
            val messages = ArrayList(messageItems)

            for (i in messages.indices) {
                val dateTime = messages[i].dateTime

                if (dateTime != null
                    && Instant.from(dateTime).toEpochMilli() == lastReadMessageTimestamp
                ) {
                    // The item after the last read message is the first unread one. If no
                    // timestamp matches exactly, scrollPosition stays -1.
                    scrollPosition = i + 1
                    break
                }
            }
        } else {
            // else scroll to bottom
            if (lastVisiblePosition == -1 || lastVisiblePosition >= itemsCount -2) {
                // Only auto scroll to bottom if the user is at the bottom of the list and not already scrolling messages or we just opened the chat page
                scrollPosition = itemsCount -1
            }
        }

        scrollToPosition.value = Pair(scrollPosition, scrollToNewMessages)

        // make sure we call this only once in case another timestampLoaded event occurs
        scrollToNewMessages = false

        setTimestampOfLastReadMessage(lastVisiblePosition)
    }

    fun goToDetailImage(startImageUrl: String) {
        val isAdmin : Boolean = teamPermissions != null && teamPermissions!!.admin

        val action = TeamChatFragmentDirections.actionTeamChatFragmentToChatImageFragment().apply {
            setTeamId(this@TeamChatViewModel.teamId)
            setStartImageUrl(startImageUrl)
            setIsAdmin(isAdmin)
            setChannelId(this@TeamChatViewModel.channelId)
            setReverseOrder(false)
        }

        launchChatImageActivityLiveEvent.value = action
    }

    fun getString(stringResource: Int): String {
        return context.getString(stringResource)
    }

    override fun getRemovalCompletionListener(pos: Int): DatabaseReference.CompletionListener {
        // The neighbours of pos are notified too, because the previous and next visible message
        // seen from them may have been the removed one.
        return DatabaseReference.CompletionListener { databaseError, databaseReference ->
            val previousPosition = getPreviousMessagePosition(pos)
            if (previousPosition >= 0)
                messageChange.value = previousPosition

            val nextPosition = getNextMessagePosition(pos)
            if (nextPosition >= 0)
                messageChange.value = nextPosition

            messageChange.value = pos
        }
    }

    override fun getLikeCompletionListener(pos: Int): DatabaseReference.CompletionListener {
        return DatabaseReference.CompletionListener { databaseError, databaseReference ->
            messageChange.value = pos
        }
    }

   override fun onImageLoaded() {
        showConfirmationLiveEvent.value = R.string.image_saved_message
    }

    override fun onImageLoadFailed() {
        showErrorLiveEvent.value = R.string.image_saved_error_message
    }

    /**
     * Upload image and scale it
     */
    fun sendMessage(message: String, photoUri: Uri?) {
        if (photoUri == null) {
            chatAnalytics.sendTextMessageEvent()
            messagesRepository.addTextMessage(channelId, message)
        } else {
            // The message is created first. Its returned path is both the upload cache key and the
            // base of the storage location.
            val fullPath = messagesRepository.addPhotoMessage(context, channelId, message, photoUri)
            uploadPhotoToPath(photoUri, fullPath)

            logPhotoMessage(photoUri)
        }

        clearTextInputAndScrollToBottomLiveEvent.value = true
    }

    private fun logPhotoMessage(photoUri: Uri) {
        val messageContentType = messagesRepository.getPhotoMessageContentType(context, photoUri)

        if (messageContentType == "photo") {
            chatAnalytics.sendPhotoMessageEvent()
        } else if (messageContentType == "gif") {
            chatAnalytics.sendGifMessageEvent()
        }
    }

    fun logEntryToScreen(intent: Intent) {
        if (intent.getBooleanExtra("extra_entry_user_centric_list", false)) {
            chatAnalytics.entryFromUccpEvent()
        }

        if (intent.getBooleanExtra("extra_entry_team_page", false)) {
            chatAnalytics.entryFromTeamPageEvent()
        }

        if (intent.getBooleanExtra("extra_entry_push", false)) {
            chatAnalytics.entryFromPushEvent()
        }
    }

    /**
     * Uploads photo to Firebase storage, and tracks it in the cache to resume on error
     */
    fun uploadPhotoToPath(photoUri: Uri, fullPath: String) {
        val scaledPhotoUri = getScaledPhotoUri(photoUri)

        // if not scaled, then just take the original file
        val uploadUri = scaledPhotoUri ?: photoUri

        // cache uri for resume upload on error
        UploaderCacheHelper.addUploadingUri(fullPath, uploadUri)

        // Get messages path to correctly upload to
        val messagesPathFromUrl = channelMessageRepository.getMessagePathFromUrl(fullPath)
        val firebaseStorage = FirebaseStorage.getInstance()
            .reference.child(String.format(Locale.ROOT, "%s/photo", messagesPathFromUrl))
        val uploadTask = firebaseStorage.putFile(uploadUri)

        // Save upload session URI to cache to resume upload later
        var hasSessionUri = false
        uploadTask
            .addOnProgressListener { taskSnapshot ->
                val sessionUri = taskSnapshot.uploadSessionUri

                if (sessionUri != null && !hasSessionUri) {
                    UploaderCacheHelper.addUploadingSession(messagesPathFromUrl, sessionUri)
                    hasSessionUri = true
                }
            }.addOnFailureListener { e ->
                SNLog.w(TAG, "Failed to upload photoUri", e)
            }.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // If nothing observes showErrorLiveEvent, the cached URI is dropped here.
                    // Otherwise it is dropped only once Glide has the image ready.
                    if (!showErrorLiveEvent.hasActiveObservers()) {
                        UploaderCacheHelper.removeUploadingUri(fullPath)
                    }

                    Glide.with(context).load(task.result).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Returning false lets Glide carry on with its default handling.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // image was cached on glide so we can remove photoUri from upload cache
                            UploaderCacheHelper.removeUploadingUri(fullPath)

                            if (scaledPhotoUri != null) {
                                // remove the temporary scaled copy from the device
                                context.contentResolver.delete(scaledPhotoUri, null, null)
                            }

                            return false
                        }
                    }).preload()
                } else {
                    SNLog.w(TAG, "Failed to upload photoUri", task.exception)
                }
            }
    }

    private fun getScaledPhotoUri(photoUri: Uri): Uri? {
        val mimeType = MediaUtils.getMimeType(context, photoUri)

        // A bitmap holds one frame, so GIFs are not scaled and go up as they are.
        if (MediaUtils.isMimeTypeExtensionGif(mimeType)) {
            return null
        }

        try {
            // Get scaled photoMessage, then convert it to photoUri
            val scaledBitmap = BitmapUtility.scaleImageAndRotate(context, photoUri, MAX_PHOTO_SIZE)

            // The Q and later branch stores the bitmap through content values. The older branch
            // uses insertImage with the fixed title and description.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BitmapUtility.storeScaledBitmapWithContentValues(
                    scaledBitmap, context.contentResolver, photoUri
                )
            } else {
                val scaledUri = MediaStore.Images.Media.insertImage(
                    context.contentResolver, scaledBitmap, CHAT_PHOTO_TITLE, CHAT_PHOTO_DESCRIPTION
                )

                // A null or empty result means no copy was stored, so null is returned and the
                // original is used.
                if (scaledUri.isNullOrEmpty()) {
                    null
                } else {
                    Uri.parse(scaledUri)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        return null
    }

    fun setTimestampOfLastReadMessage(lastVisiblePosition: Int) {
        // Post Delay so that new messages are seen
        Handler().postDelayed({
            if (itemsCount == 0) return@postDelayed

            // only update the user's last read message for a valid visible position
            if (lastVisiblePosition == -1 || lastVisiblePosition >= itemsCount) return@postDelayed

            val message = messageItems[lastVisiblePosition]

            if (message.dateTime == null) return@postDelayed

            val timestamp = Instant.from(message.dateTime).toEpochMilli()
            // The last read only moves forward. For example, with 1700 stored, 1650 is skipped and
            // 1800 is saved.
            if (timestamp <= tempLastReadMessageTimestamp) return@postDelayed

            tempLastReadMessageTimestamp = timestamp
            // Assumes every message in the list has a reference with a key.
            val lastKey = getMessageReference(lastVisiblePosition)!!.key!!
            channelLastReadRepository.updateTimestampOfLastReadMessage(lastKey, message)
        }, 200)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Returning to the page sets again the listeners and active channel that onStop cleared.
        if (teamLoaded) loadChannel(teamPermissions)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Null clears the active channel that loadChannel set.
        fcmChatChannelManager.activeChannel = null

        channelListener?.let {
            ChannelUtils.unsubscribeListener(channelId, it)
        }

        ChannelMetadataUtils.removeUserListener(channelId, channelUserListener)
        ChannelMetadataUtils.removeUserListener(channelId, channelUserRosterAdminListener)
    }

    /**
     * Counts dated messages newer than the last read. With -1, meaning never read, every dated
     * message counts.
     */
    val newMessagesCount: Int
        get() {
            var messagesCount = 0
            for (message: Message in messageItems) {
                val dateTime = message.dateTime
                if (dateTime != null) {
                    val timestamp = Instant.from(dateTime).toEpochMilli()
                    if (timestamp > lastReadMessageTimestamp) {
                        messagesCount++
                    }
                }
            }
            return messagesCount
        }

    fun openLink(url: String) {
        openLinkSingleEvent.value = url
    }
}
