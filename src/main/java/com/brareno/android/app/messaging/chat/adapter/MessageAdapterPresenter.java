/*
 * Mirrors a stream of indexed add, remove and change events from a messages repository into two
 * index-aligned lists, and tells the chat adapter which rows changed. When a row is bound, it
 * looks at the nearest visible messages above and below it to choose the sender name, avatar,
 * timestamp, date header, bubble tail and photo mask. After each data event it loads the channel's
 * last-read and last-message timestamps, until one load succeeds. Those timestamps drive the "new
 * messages" title, the first scroll position and the new-message count, and the last visible
 * message's time is written back as read. onStart subscribes to the message and channel-user
 * streams and onStop disposes them, so the two calls must come in pairs.
 */
package com.brareno.android.app.messaging.chat.adapter;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DatabaseReference;
import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.ITeamChatContract;
import com.brareno.android.app.messaging.chat.base.BaseChatAdapterPresenter;
import com.brareno.android.app.messaging.repositories.ChannelLastReadRepository;
import com.brareno.android.app.messaging.repositories.ChannelUsersRepository;
import com.brareno.android.app.messaging.repositories.MessageRepoData;
import com.brareno.android.app.messaging.repositories.MessagesReadData;
import com.brareno.android.app.messaging.repositories.MessagesRepository;
import com.brareno.android.app.messaging.utils.UploaderCacheHelper;
import com.brareno.android.core.api.firebasedb.models.Message;
import com.brareno.android.core.api.firebasedb.models.User;
import com.brareno.android.core.api.rx.ApiObserver;
import com.brareno.android.core.repositories.meta.UserRepository;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class MessageAdapterPresenter extends BaseChatAdapterPresenter implements MessageAdapterContract.Presenter {

    public static final String TAG = "MessageAdapterPresenter";

    // Message types
    static final int SENT_TEXT_MESSAGE = 1;
    /**
     * Values returned by getViewType. onBindViewHolder casts the holder to ReceivedView or
     * PhotoView based on them, so each holder the adapter creates for a type must implement the
     * matching interface.
     */
    static final int RECEIVED_TEXT_MESSAGE = 2;
    static final int SENT_PHOTO_MESSAGE = 3;
    static final int RECEIVED_PHOTO_MESSAGE = 4;

    /**
     * Returned for a null message, or for one that is neither a text nor a photo message.
     */
    private static final int UNKNOWN_MESSAGE_TYPE = -1;
    /**
     * A row shows its time when the previous visible message is more than this many minutes older.
     * For a current message at 10:16 the threshold is 10:01, so a previous message at 10:00 shows
     * the time. For a current message at 10:15 the threshold is 10:00, which is not after 10:00,
     * so the time stays hidden unless the sender changed.
     */
    private static final int MINUTES_THRESHOLD_FOR_TIMESTAMP = 15;

    /**
     * mItems and mMessageItems share indexes. Every event applies the same index to both,
     * getItemCount counts mItems, and the neighbour searches read mMessageItems.
     */
    private ArrayList<MessageRepoData> mItems = new ArrayList<>();
    private ArrayList<Message> mMessageItems;
    /**
     * Channel users keyed by user id. It stays null until the users stream first emits, and until
     * then setSenderInfo leaves the sender views untouched.
     */
    private HashMap<String, User> mUserList;
    private ITeamChatContract.View mView;
    private MessagesRepository mMessagesRepository;
    private ChannelUsersRepository mChannelUsersRepository;
    private ChannelLastReadRepository mChannelLastReadRepository;

    private MessageAdapterContract.Adapter mAdapter;
    private UserRepository mUserRepository;
    /**
     * Read once at construction. When it is null or empty, the constructor stops before assigning
     * the view, the adapter and the message list, so onStart then does nothing.
     */
    private String mCurUuid;
    private UploaderCacheHelper mUploadingCacheHelper;

    // Timestamp for last read message of the channel from current user perspective
    private long mLastReadMessageTimestamp = -1;
    /**
     * Highest message time already sent as read in this session. It starts at the stored value and
     * is raised by setTimestampOfLastReadMessage, so older or equal rows are not written again.
     * mLastReadMessageTimestamp keeps the stored value and marks where the new-messages title
     * goes.
     */
    private long mTempLastReadMessageTimestamp = -1;

    // Timestamp for last message that have been sent to channel
    private long mLastChannelMessageTimestamp = -1;

    /**
     * Together these make the last-read timestamps load at most once. Loading is reset on error so
     * that the next data event retries.
     */
    private boolean mTimestampsLoading;
    private boolean mTimestampsLoaded;
    /**
     * True when the channel's last message is newer than the stored last read. hideNewMessageTitle
     * clears it, which removes the title from all rows.
     */
    private boolean mHasNewMessages;
    /**
     * Only the first scroll after the timestamps load may jump to the first unread message. Later
     * scrolls only follow the bottom of the list.
     */
    private boolean mScrollToNewMessages = true;
    /**
     * False between onStop and onStart. While it is false, onBindViewHolder leaves holders
     * untouched, and onStart refreshes every row.
     */
    private boolean mBindingEnable = true;
    /**
     * Kept so that onStop can dispose the subscriptions that onStart created.
     */
    private DisposableObserver<MessageRepoData> mMessageRepositoryObserver;
    private DisposableObserver<HashMap<String, User>> mChannelUsersRepositoryObserver;

    public MessageAdapterPresenter(@NonNull ITeamChatContract.View view,
                                   @NonNull MessageAdapterContract.Adapter adapter,
                                   @NonNull String channelId,
                                   int queryCount){
        super(view, adapter);
        // Koin builds the messages repository from both the channel id and the query count. The
        // users and last-read repositories get only the channel id.
        this.mMessagesRepository = KoinJavaComponent.get(MessagesRepository.class, null,
                () -> DefinitionParametersKt.parametersOf(channelId, Integer.valueOf(queryCount)));
        this.mChannelUsersRepository = KoinJavaComponent.get(ChannelUsersRepository.class, null,
                () -> DefinitionParametersKt.parametersOf(channelId));
        this.mChannelLastReadRepository = KoinJavaComponent.get(ChannelLastReadRepository.class, null,
                () -> DefinitionParametersKt.parametersOf(channelId));
        this.mUserRepository = KoinJavaComponent.get(UserRepository.class);
        this.mCurUuid = mUserRepository.getUUID();

        if (mCurUuid == null || mCurUuid.isEmpty()) {
            return;
        }

        this.mView = view;
        this.mAdapter = adapter;
        this.mUploadingCacheHelper = UploaderCacheHelper.INSTANCE;
        this.mItems = new ArrayList<>();
        this.mMessageItems = new ArrayList<>();
    }

    /**
     * Listen to some repositories
     */
    @Override
    public void onStart() {
        // The full refresh comes first so that rows skipped while binding was disabled are
        // redrawn. New subscriptions are then opened, which replace the ones disposed in onStop.
        if (mAdapter == null) return;

        mBindingEnable = true;
        mAdapter.notifyDataSetChanged();
        mMessageRepositoryObserver = getMessageRepositoryObserver();
        mChannelUsersRepositoryObserver = getChannelUsersRepositoryObserver();
    }

    /**
     * Stop listen to some repositories
     */
    @Override
    public void onStop() {
        // Binding is disabled before disposing, so rows bound after stopping are not filled with
        // stale state.
        mBindingEnable = false;
        if (mMessageRepositoryObserver != null) {
            mMessageRepositoryObserver.dispose();
        }
        if (mChannelUsersRepositoryObserver != null) {
            mChannelUsersRepositoryObserver.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later callbacks (the timestamp and date setters, scrollToMessage, the delayed read
        // update, onDataChanged) check mView for null and skip view work once it is cleared.
        mView = null;
    }

    @NonNull
    private DisposableObserver<MessageRepoData> getMessageRepositoryObserver() {
        Observable<MessageRepoData> observable = mMessagesRepository.getData();

        DisposableObserver<MessageRepoData> observer = new DisposableObserver<MessageRepoData>() {
            @Override
            public void onNext(MessageRepoData messageRepoData) {
                SNLog.v(TAG, "Received new message " + messageRepoData.getOperation());

                // The event index is a list position. ADDED shifts later rows down: [A,B,C] with X
                // added at 1 becomes [A,X,B,C], followed by notifyItemInserted(1). REMOVED and
                // CHANGED ignore a negative index.
                switch (messageRepoData.getOperation()) {
                    case ADDED:
                        mItems.add(messageRepoData.getIndex(), messageRepoData);
                        mMessageItems.add(messageRepoData.getIndex(), messageRepoData.getMessage());
                        mAdapter.notifyItemInserted(messageRepoData.getIndex());
                        break;
                    case REMOVED:
                        int idx = messageRepoData.getIndex();
                        if (idx >= 0) {
                            mItems.remove(idx);
                            mMessageItems.remove(idx);
                            mAdapter.notifyItemRemoved(idx);
                        }
                        break;
                    case CHANGED:
                        idx = messageRepoData.getIndex();
                        if (idx >= 0) {
                            mItems.set(idx, messageRepoData);
                            mMessageItems.set(idx, messageRepoData.getMessage());
                            mAdapter.notifyItemChanged(idx);
                        }
                        break;
                    default:
                        SNLog.e(TAG, "getMessageRepositoryObserver:Unknown operation " + messageRepoData.getOperation());
                }
                // Runs after every event, unknown operations included, so the first data event
                // triggers the timestamp load and the scrolling.
                onDataChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. The stream ends there and receives nothing more until
                // onStart subscribes again.
                SNLog.e(TAG, "getMessageRepositoryObserver:Exception. " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);

        return observer;
    }

    @NonNull
    private DisposableObserver<HashMap<String, User>> getChannelUsersRepositoryObserver() {
        Observable<HashMap<String, User>> observable = mChannelUsersRepository.getData();

        DisposableObserver<HashMap<String, User>> observer = new DisposableObserver<HashMap<String, User>>() {
            @Override
            public void onNext(HashMap<String, User> users) {
                // The map is replaced as a whole and every row is refreshed, since any row's
                // sender name or avatar may depend on it.
                mUserList = users;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                SNLog.e(TAG, "getChannelUsersRepositoryObserver:Exception. " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);

        return observer;
    }

    /** {@inheritDoc} */
    @Override
    public void onBindViewHolder(@NonNull MessageAdapterContract.View viewHolder, int position) {
        // getMessage returns null for positions at or past the end of the list.
        Message message = getMessage(position);
        if (message == null) {
            return;
        }

        if(!mBindingEnable){
            return;
        }

        // A message hidden for the current user, or a text message with no text, collapses its
        // row. The neighbour searches skip these same messages, so adjacent rows are decorated as
        // if the collapsed row were absent.
        if (message.isHiddenForUser(mCurUuid) || isEmptyMessage(message)) {
            viewHolder.setVisibility(false);
            return;
        }

        // These are the nearest visible, complete messages, not simply the rows at position - 1
        // and position + 1.
        Message previousMessage = getPreviousMessage(position);
        Message nextMessage = getNextMessage(position);
        boolean showBubbleTail = showBubbleTail(message, nextMessage);
        boolean hasText = !TextUtils.isEmpty(message.getText());

        setCommonMessageAttributes(viewHolder, message, previousMessage, showBubbleTail, hasText);

        // The type is recomputed from the message. It must match the type the adapter used to
        // create this holder, or the casts below fail.
        int messageType = getViewType(message);
        if (messageType == RECEIVED_TEXT_MESSAGE || messageType == RECEIVED_PHOTO_MESSAGE) {
            setReceivedAttributes((MessageAdapterContract.ReceivedView) viewHolder, message, previousMessage, nextMessage);
        }
        if (messageType == RECEIVED_PHOTO_MESSAGE || messageType == SENT_PHOTO_MESSAGE) {
            setPhotoAttributes(viewHolder, position, message, showBubbleTail, hasText);
        }
    }

    private void setCommonMessageAttributes(@NonNull MessageAdapterContract.View viewHolder,
                                            Message message,
                                            Message prevMessage,
                                            boolean showBubbleTail,
                                            boolean hasText){
        // Visibility is set first because a recycled holder may have been hidden by an earlier
        // bind.
        viewHolder.setVisibility(true);
        viewHolder.setMessageText(message.getText());
        setTimestampInView(viewHolder, message, prevMessage);
        setDateInView(viewHolder, message, prevMessage);
        // The text bubble gets a tail only when there is text. For a photo without text, the tail
        // comes from the photo mask instead.
        viewHolder.setTailVisibility(showBubbleTail && hasText);
        viewHolder.setReactions(message.isLikedByUser(mCurUuid), message.getLikesCount(), message.isPhotoMessage());
    }

    private void setPhotoAttributes(@NonNull MessageAdapterContract.View viewHolder,
                                    int position,
                                    Message message,
                                    boolean showBubbleTail,
                                    boolean hasText){
        viewHolder.setTag(message.getContentUrl());
        MessageAdapterContract.PhotoView photoViewHolder = (MessageAdapterContract.PhotoView) viewHolder;
        CachedResources.Drawables photoMask = getPhotoMask(message, showBubbleTail);

        //Set photo attributes
        String messageId = getMessageReference(position).toString();
        Uri uploadingUri = mUploadingCacheHelper.getUploadingUri(messageId);

        // If a url exists, discard the local uri
        if (!TextUtils.isEmpty(message.getContentUrl()) && uploadingUri != null) {
            mUploadingCacheHelper.removeUploadingUri(messageId);
            uploadingUri = null;
        }

        // An own photo that is still uploading shows its local file, and "sending" replaces the
        // time that setCommonMessageAttributes set earlier.
        if (isMyMessage(message) && uploadingUri != null) {
            photoViewHolder.setMessageImage(uploadingUri, photoMask);
            viewHolder.setMessageTime(R.string.sending);
        } else if (TextUtils.isEmpty(message.getContentUrl())) {
            viewHolder.setVisibility(false);
        } else {
            photoViewHolder.setMessageImage(message, photoMask);
        }

        // Set gray bubble under photo for text view
        if (hasText) {
            viewHolder.setTextBubbleBackground(getTextWithImageBackground(message));
        }
    }

    private void setReceivedAttributes(@NonNull MessageAdapterContract.ReceivedView viewHolder,
                                       Message message,
                                       Message prevMessage,
                                       Message nextMessage){
        setSenderInfo(message, prevMessage, nextMessage, viewHolder);

        // The title appears on the received row whose previous visible message has exactly the
        // stored last-read time in epoch milliseconds. For example, with a last read of 1000 ms,
        // the row after the message stamped 1000 ms shows it. Sent rows never show the title.
        boolean newMessage = mHasNewMessages && prevMessage != null && prevMessage.getDateTime() != null &&
                mLastReadMessageTimestamp == Instant.from(prevMessage.getDateTime()).toEpochMilli();

        viewHolder.showNewMessageTitle(newMessage);
    }

    private boolean isEmptyMessage(Message message){
        return message.isTextMessage() &&
                TextUtils.isEmpty(message.getText());
    }

    private boolean isMyMessage(Message message){
        return mCurUuid != null && mCurUuid.equals(message.getUserId());
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public DatabaseReference.CompletionListener getRemovalCompletionListener(int position) {
        // Runs after the database removal completes, whatever the error. The neighbours are
        // refreshed because their tail, name and timestamp depend on the row that changed. The
        // positions are those captured when the listener was created.
        return (databaseError, databaseReference) -> {
            // Notify adapter for changes in current previous and next message
            int previousPosition = getPreviousMessagePosition(position);
            if (previousPosition >= 0) {
                mAdapter.notifyItemChanged(previousPosition);
            }

            int nextPosition = getNextMessagePosition(position);
            if (nextPosition >= 0) {
                mAdapter.notifyItemChanged(nextPosition);
            }

            mAdapter.notifyItemChanged(position);
        };
    }

    @Override
    public DatabaseReference.CompletionListener getLikeCompletionListener(int position) {
        // Only the liked row is redrawn, since reactions affect no neighbour.
        return (databaseError, databaseReference) -> mAdapter.notifyItemChanged(position);
    }

    private int getPreviousMessagePosition(int currentPosition) {
        int previousMessagePosition = -1;
        // Walks upward from the row above and returns the first message that is not hidden and is
        // complete, or -1 when none exists.
        if (currentPosition > 0 && getItemCount() != 0) {
            for (int index = currentPosition - 1; index >= 0; index--) {
                Message message = mMessageItems.get(index);
                if (!message.isHiddenForUser(mCurUuid) && haveCompleteMessage(message, index)) {
                    // Nearest visible message above the requested one
                    previousMessagePosition = index;
                    break;
                }
            }
        }
        return previousMessagePosition;
    }

    @Nullable
    private Message getPreviousMessage(int currentPosition){
        int prevMessagePosition = getPreviousMessagePosition(currentPosition);

        if (prevMessagePosition < 0) {
            return null;
        }

        return mMessageItems.get(prevMessagePosition);
    }

    private int getNextMessagePosition(int currentPosition) {
        // Walks downward to the last index with the same test as the upward search. It returns -1
        // for the last row or when nothing below qualifies.
        int lastPosition = getItemCount() - 1;
        int nextMessagePosition = -1;
        if(currentPosition < lastPosition) {
            for (int index = currentPosition + 1; index <= lastPosition; index++) {
                Message message = mMessageItems.get(index);
                if (!message.isHiddenForUser(mCurUuid) && haveCompleteMessage(message, index)) {
                    // Nearest visible message below the requested one
                    nextMessagePosition = index;
                    break;
                }
            }
        }
        return nextMessagePosition;
    }

    /**
     * Determines if we should display a message in the RecycleView
     *
     * @param message the Message object
     * @param index index inside main Message list
     * @return True if the message has text, a photo url or a photo that is being uploaded
     */
    private boolean haveCompleteMessage(Message message, int index) {
        if (message.isTextMessage() && !TextUtils.isEmpty(message.getText())) {
            return true;
        } else if (message.isPhotoMessage()) {
            if (!TextUtils.isEmpty(message.getContentUrl())) {
                return true;
            }
            // A photo with no URL still counts when an upload uri is cached under that row's
            // reference key, whoever sent it.
            final String messageId = getMessageReference(index).toString();
            Uri photoUri = mUploadingCacheHelper.getUploadingUri(messageId);
            return photoUri != null;
        } else {
            return false;
        }
    }

    @Nullable
    private Message getNextMessage(int currentPosition) {
        int nextMessagePosition = getNextMessagePosition(currentPosition);

        if (nextMessagePosition < 0) {
            return null;
        }

        return mMessageItems.get(nextMessagePosition);
    }

    /**
     * If the message is from another user and that user sent the previous message as well, then
     * the sender name shouldn't be displayed. If the same user sent the next message, then the
     * sender's image should not be displayed
     *
     * @param message     Current message
     * @param prevMessage Previous message
     * @param nextMessage Following message
     */
    private void setSenderInfo(Message message,
                               Message prevMessage,
                               Message nextMessage,
                               MessageAdapterContract.ReceivedView receivedViewHolder) {
        // The users stream has not emitted yet.
        if (mUserList == null) return;
        User sender = mUserList.get(message.getUserId());

        if (sender == null) {
            SNLog.w(TAG, "Unknown user in channel " + message.getUserId());
            return;
        }

        // A null name is passed on purpose, so a recycled holder loses any name it showed before.
        String senderName = null;
        if (showSenderName(message, prevMessage)) {
            senderName = sender.getName();
        }
        receivedViewHolder.setSenderName(senderName);

        // If we have a following message and it is from the same sender, then we should not show
        // their profile image
        boolean isSenderProfileImageVisible = true;
        // Only the last message in a run from one sender shows the avatar. For A, A, B, the first
        // A hides it and the second A shows it.
        if (nextMessage != null){
            String nextSenderId = nextMessage.getUserId();
            isSenderProfileImageVisible = !message.getUserId().equals(nextSenderId);
        }

        receivedViewHolder.setProfileImageVisibility(isSenderProfileImageVisible);
        if(isSenderProfileImageVisible) {
            receivedViewHolder.setSenderProfileImage(sender.getProfileThumbnailUrl(),
                                                     sender.getFirstName(),
                                                     sender.getLastName());
        }
    }

    private void setTimestampInView(@NonNull MessageAdapterContract.View viewHolder,
                                    Message message,
                                    Message prevMessage){
        ZonedDateTime date = message.getDateTime();
        // The time is left as it was when the message has no date or the view is gone. It is
        // formatted with the activity context.
        if(date != null && mView != null) {
            viewHolder.setMessageTime(showMessageTimestamp(message, prevMessage)
                    ? DateUtils.getTimeFormat(mView.getActivityContext(), date)
                    : null);
        }
    }

    private void setDateInView(@NonNull MessageAdapterContract.View viewHolder,
                               Message message,
                               Message prevMessage){
        ZonedDateTime date = message.getDateTime();

        if(date != null && mView != null) {
            // Same guards as the timestamp. A null date clears the header on this holder.
            viewHolder.setMessageDate(showMessageDate(message, prevMessage)
                    ? DateUtils.getDateFormatLong(mView.getActivityContext(), date)
                    : null);
        }
    }

    private void getTimestampsOfLastMessages() {
        // Guards against a second load while one is running or after one has succeeded.
        if (mTimestampsLoading || mTimestampsLoaded) return;

        mTimestampsLoading = true;

        mChannelLastReadRepository.getData().subscribe(new ApiObserver<MessagesReadData>() {
            @Override
            public void onNext(@NonNull MessagesReadData data) {
                // Keep the default value when no read message timestamp is stored
                long lastReadMessageTimestamp = data.getLastReadMessageTimestamp();
                // A value of zero or less means nothing is stored, so -1 is kept. In that case
                // mHasNewMessages is true for any positive channel timestamp, but no row matches
                // -1, so no title is shown.
                if (lastReadMessageTimestamp > 0) {
                    mLastReadMessageTimestamp = lastReadMessageTimestamp;
                    mTempLastReadMessageTimestamp = lastReadMessageTimestamp;
                }

                mLastChannelMessageTimestamp = data.getLastChannelMessageTimestamp();
                mHasNewMessages = mLastChannelMessageTimestamp > mLastReadMessageTimestamp;
                mTimestampsLoaded = true;
                mAdapter.notifyDataSetChanged();
                // The scroll in onDataChanged returned early before the timestamps loaded, so the
                // first real scroll happens here.
                scrollToMessage();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // mDisposable is disposed if still active, and loading is reset so that the next
                // data event calls this again.
                if(mDisposable != null && !mDisposable.isDisposed()){
                    mDisposable.dispose();
                }
                mTimestampsLoading = false;
                SNLog.e(TAG, "getTimestampsOfLastMessages:Exception. " + e.getMessage());
            }
        });
    }

    /**
     * Showing chat bubble tail or not
     *
     * @param message     Current message
     * @param nextMessage following message
     * @return True if the user is changing on the next message (aka this is the last message for the sender)
     */
    private boolean showBubbleTail(Message message, @Nullable Message nextMessage) {
        // A message with no user id never gets a tail. Otherwise it gets one when it is the last
        // in its sender's run.
        return message != null && message.getUserId() != null &&
                (nextMessage == null || !message.getUserId().equals(nextMessage.getUserId()));
    }

    /**
     * Rules:
     * 1) Show message timestamp if the sender name is shown
     * 2) Show message timestamp if the date of the current or previous message is missing
     * 3) Show message timestamp if the previous message is older than the time threshold
     *
     * @param message     Current message
     * @param prevMessage previous message
     * @return True if timestamp should be shown, false otherwise
     */
    private boolean showMessageTimestamp(Message message, Message prevMessage) {
        if (showSenderName(message, prevMessage)) {
            return true;
        }

        // prevMessage is non-null here, since showSenderName returns true for a null previous
        // message.
        ChronoZonedDateTime<?> prevDate = prevMessage.getDateTime();
        ZonedDateTime curDate = message.getDateTime();
        boolean showMessageTimestamp = prevDate == null || curDate == null;

        if (!showMessageTimestamp) {
            ChronoZonedDateTime<?> thresholdValue = curDate.minusMinutes(MINUTES_THRESHOLD_FOR_TIMESTAMP);
            showMessageTimestamp = prevDate.isBefore(thresholdValue);
        }

        return showMessageTimestamp;
    }
    
    /**
     * Rules:
     * 1) Show message date if there is no previous message
     * 2) Show message date if the date of the current or previous message is missing
     * 3) Show message date if the current and previous message have different dates
     *
     * @param message     Current message
     * @param prevMessage previous message
     * @return boolean True if Date layout should be shown, false otherwise
     */
    private boolean showMessageDate(Message message, Message prevMessage) {
        if (prevMessage == null){
            return true;
        }

        ZonedDateTime prevDate = prevMessage.getDateTime();
        ZonedDateTime curDate = message.getDateTime();
        boolean showMessageDate = prevDate == null || curDate == null;

        if (!showMessageDate) {
            // The header shows when the calendar day advances. For example, Monday 23:50 followed
            // by Tuesday 00:05 gives 1, so the header shows. A previous message on a later day
            // gives a negative count and no header.
            showMessageDate = ChronoUnit.DAYS.between(prevDate.toLocalDate(), curDate.toLocalDate()) > 0;
        }

        return showMessageDate;
    }

    /**
     * Show SenderName if there is no previous message or the message sender user has changed
     *
     * @param message     Current message
     * @param prevMessage previous message
     * @return boolean True if sender's name should be added to the message bubble, else it returns
     * false.
     */
    private boolean showSenderName(Message message, Message prevMessage) {

        // A missing previous message or a previous one without a user id always counts as a change
        // of sender.
        if (prevMessage == null || prevMessage.getUserId() == null) {
            return true;
        } else if (!prevMessage.getUserId().equals(message.getUserId())) {
            return true;
        }

        return false;
    }

    private CachedResources.Drawables getPhotoMask(Message message, boolean showBubbleTail) {
        boolean sentMessage = isMyMessage(message);

        // Of six masks, a photo without text gets a tail mask or a rounded-corner mask depending
        // on the tail. A photo with text gets a top-rounded mask, since the text bubble closes the
        // shape below it.
        if (TextUtils.isEmpty(message.getText())) {
            // Photo without text
            if (showBubbleTail) {
                return sentMessage
                        ? CachedResources.Drawables.SENT_TAIL_MASK
                        : CachedResources.Drawables.RECEIVED_TAIL_MASK;
            }

            return sentMessage
                    ? CachedResources.Drawables.SENT_ROUNDED_CORNERS_MASK
                    : CachedResources.Drawables.RECEIVED_ROUNDED_CORNERS_MASK;
        }

        // Photo with text

        return sentMessage
                ? CachedResources.Drawables.SENT_ROUNDED_TOP_MASK
                : CachedResources.Drawables.RECEIVED_ROUNDED_TOP_MASK;
    }

    private CachedResources.Drawables getTextWithImageBackground(Message message) {
        return isMyMessage(message)
                ? CachedResources.Drawables.SENT_TEXT_BUBBLE_BOTTOM_ROUNDED
                : CachedResources.Drawables.RECEIVED_TEXT_BUBBLE_BOTTOM_ROUNDED;
    }

    /** {@inheritDoc} */
    @Override
    public int getViewType(int position) {
        return getViewType(getMessage(position));
    }

    private int getViewType(@Nullable Message message){
        if(message == null) {
            return UNKNOWN_MESSAGE_TYPE;
        }

        boolean sentByUser = isMyMessage(message);

        // Text is checked first, so a message that reports both kinds is typed as text.
        if (message.isTextMessage()) {
            return sentByUser
                    ? SENT_TEXT_MESSAGE
                    : RECEIVED_TEXT_MESSAGE;
        }
        if (message.isPhotoMessage()) {
            return sentByUser
                    ? SENT_PHOTO_MESSAGE
                    : RECEIVED_PHOTO_MESSAGE;
        }

        return UNKNOWN_MESSAGE_TYPE;
    }

    @Override
    public void setTimestampOfLastReadMessage() {
        // Runs 200 ms later on the calling thread's looper. It reads the view's last visible
        // position at that moment, not at call time.
        new Handler().postDelayed(() -> {
            if(mView == null || !mTimestampsLoaded || getItemCount() == 0) {
                return;
            }
            int lastVisiblePosition = mView.getLastVisiblePosition();

            // -1 means nothing is visible. A position past the end is skipped too.
            if (lastVisiblePosition == -1 || lastVisiblePosition >= getItemCount()) {
                return;
            }

            Message message = mMessageItems.get(lastVisiblePosition);
            if(message.getDateTime() == null) {
                return;
            }

            long currentDateTimestamp = Instant.from(message.getDateTime()).toEpochMilli();

            // Only a visible message newer than anything already sent is written, so scrolling
            // back up never lowers the stored read time.
            if(currentDateTimestamp <= mTempLastReadMessageTimestamp){
                return;
            }

            mTempLastReadMessageTimestamp = currentDateTimestamp;
            DatabaseReference reference = getMessageReference(lastVisiblePosition);
            mChannelLastReadRepository.updateTimestampOfLastReadMessage(reference.getKey(), message);
        }, 200);
    }

    /** {@inheritDoc} */
    @Override
    public void hideNewMessageTitle() {
        // Without a stored last-read time, no title was ever shown, so the refresh is skipped.
        if (mLastReadMessageTimestamp < 0) return;

        mHasNewMessages = false;
        mAdapter.notifyDataSetChanged();
    }

    private void scrollToMessage() {
        if(!mTimestampsLoaded || mView == null){
            return;
        }

        int position = -1;
        // Looks through a copy of the list for the message stamped exactly at the last read time
        // and targets the row after it. When none matches, the position stays -1.
        if(mHasNewMessages && mScrollToNewMessages) {
            ArrayList<Message> localMessageList = new ArrayList<>(getMessages());
            for(int c = 0; c < localMessageList.size(); c++){
                ZonedDateTime messageDate = localMessageList.get(c).getDateTime();

                if(messageDate != null) {
                    if(Instant.from(messageDate).toEpochMilli() == mLastReadMessageTimestamp) {
                        position = c + 1;
                        break;
                    }
                }
            }
        } else if(mView.getLastVisiblePosition() == -1 ||
                mView.getLastVisiblePosition() >= getItemCount() - 2){
            position = getItemCount() - 1;
        }

        // A position of -1 is passed through as-is when there is no target. The flag tells the
        // view whether this is the first jump to unread messages.
        mView.scrollToPosition(position, mScrollToNewMessages);
        mScrollToNewMessages = false;

        // Scrolling moves the visible rows, so the read time is updated after it.
        setTimestampOfLastReadMessage();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getNewMessagesCount() {
        // Counts dated messages strictly newer than the stored read time. With nothing stored
        // (-1), every dated message counts.
        int count = 0;
        for(Message message : getMessages()) {
            ZonedDateTime messageDate = message.getDateTime();
            if(messageDate != null && Instant.from(messageDate).toEpochMilli() >
                    mLastReadMessageTimestamp){
                count++;
            }
        }
        return count;
    }

    private void onDataChanged() {
        // The timestamp load runs first. scrollToMessage returns early until the load has
        // succeeded.
        getTimestampsOfLastMessages();
        scrollToMessage();

        if(mView != null) {
            mView.hideProgressIndicator();
        }
    }

    /**
     * Updates the number of messages to load
     *
     * @param queryCount The number you are updating the query to pull
     */
    @Override
    public void updateQueryCount(int queryCount) {
        // Only the repository is told. New rows arrive through the message stream as ADDED events.
        mMessagesRepository.updateQueryCount(queryCount);
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public DatabaseReference getMessageReference(int position) {
        // Null when the position is at or past the end of the list.
        if (getItemCount() <= position) {
            return null;
        }

        return mItems.get(position).getRef();
    }

    @Override
    public ArrayList<Message> getMessages() {
        // Returns the same list instance that the event handler mutates, not a copy.
        return mMessageItems;
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public Message getMessage(int position) {
        if(getItemCount() <= position){
            return null;
        }
        return mItems.get(position).getMessage();
    }
}
