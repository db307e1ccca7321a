/*
 * Runs the team chat screen: it picks the channel, watches that channel's metadata and member list
 * in Firebase, and chooses whether the view shows the chat, the empty state or a roster prompt. It
 * also sends text and photo messages, limits how often typing timestamps are written, and raises
 * the message query size as the user scrolls back. The team-loaded callback sets the channel and
 * season name. Permissions, arriving before or after that, start the roster check, which then
 * checks whether the channel is empty. The listeners saved in fields are removed in onStop, and
 * setChannelId replaces the member listener.
 */
package com.brareno.android.app.messaging.chat;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.brareno.android.app.R;
import com.brareno.android.app.fcm.FcmChatChannelManager;
import com.brareno.android.app.fcm.notifications.BaseNotificationHandler;
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper;
import com.brareno.android.app.messaging.utils.ChannelMessageUtils;
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils;
import com.brareno.android.app.messaging.utils.ChannelSyncUtils;
import com.brareno.android.app.messaging.utils.ChannelUserUtils;
import com.brareno.android.app.messaging.utils.ChannelUtils;
import com.brareno.android.app.messaging.utils.ChatAnalyticsUtils;
import com.brareno.android.app.messaging.utils.ComposeUtils;
import com.brareno.android.app.messaging.utils.UploaderCacheHelper;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.firebasedb.models.Channel;
import com.brareno.android.core.api.firebasedb.models.User;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.RosterAdminEndPoint;
import com.brareno.android.core.domain.RosterMemberModel;
import com.brareno.android.core.utils.managers.UserPreferences;
import com.brareno.android.utils.bitmaps.BitmapUtility;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.media.MediaUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

public class TeamChatPresenter extends BaseTeamPresenter implements ITeamChatContract.Presenter {
    private static final String TAG = TeamChatPresenter.class.getSimpleName();

    private static final String CHAT_PHOTO_TITLE = "chatImage";
    private static final String CHAT_PHOTO_DESCRIPTION = "tempChatImage";
    /**
     * Passed as the size limit to BitmapUtility.scaleImageAndRotate when a chat photo is scaled
     * before upload.
     */
    private static final int MAX_PHOTO_SIZE = 1632;

    /**
     * Measured in whole seconds through integer division, so a write needs a gap of at least 5000
     * ms: 4999 ms gives 4 and is skipped, 5000 ms gives 5 and is written.
     */
    private static final int CHANNEL_TIMESTAMP_UPDATE_INTERVAL = 4;
    /**
     * Used both as the first query count and as the step added each time pagination grows, so
     * counts go 40, 80, 120 and so on.
     */
    private static final int INITIAL_PAGE_SIZE = 40;

    private String mChannelId;
    private String mSeasonName;

    private ValueEventListener mChannelListener;
    private ValueEventListener mChannelUserListener;

    private boolean mTeamLoaded;
    private boolean mRosterLoaded;
    /**
     * Starting at zero makes the first typing update always pass the interval check.
     */
    private long mChannelTimestamp = 0;
    /**
     * Holds how far the first visible item sat from the end of the list when the query grew, so
     * the position can be restored once the larger page arrives. A value of -1 or 0 means no
     * restore is pending.
     */
    private int mLastScrollPositionDiff;

    private int mPaginationTotalCount = INITIAL_PAGE_SIZE;

    /**
     * Resolved lazily through Koin. setChannelId marks the current channel active and onStop
     * clears it.
     */
    private final Lazy<FcmChatChannelManager> chatChannelManager = KoinJavaComponent.inject(FcmChatChannelManager.class);

    public TeamChatPresenter(final ITeamChatContract.View view) {
        super(view, false, false);
    }

    @Override
    public void onStart() {
        // The list is only rebuilt once a channel has been resolved, which means on a restart
        // after onStop. On the first start the id is still null, so onTeamLoaded sets up the list.
        super.onStart();
        if (mChannelId != null && !mChannelId.isEmpty()) {
            getChatView().initChatList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the active channel happens even when no channel was set. The two listeners are
        // removed only when an id exists, because both were registered under that id.
        chatChannelManager.getValue().setActiveChannel(null);
        if (mChannelId != null) {
            ChannelMetadataUtils.removeUserListener(mChannelId, mChannelUserListener);
            ChannelUtils.unsubscribeListener(mChannelId, mChannelListener);
        }
    }

    @Override
    public void sendMessage(String message, Uri photoUri) {
        if (getChatView() == null || getChatView().getActivityContext() == null) {
            return;
        }

        if (mChannelId == null) {
            getChatView().showError(R.string.error_saving_message);
        } else {

            if (photoUri == null) {
                ComposeUtils.addTextMessage(mChannelId, message);
            } else {
                String fullPath = ComposeUtils.addPhotoMessage(getChatView().getActivityContext(), mChannelId, message, photoUri);
                uploadPhotoToPath(photoUri, fullPath);
            }

            getChatView().clearTextInputAndScrollToBottom();
        }
    }

    /**
     * Uploads the scaled copy when one could be made and the original otherwise. The chosen URI is
     * cached under the message path before the upload starts, and the entry is removed only after
     * Glide has loaded the result. If the view is gone when the upload finishes, the entry is
     * removed without loading. The file goes to "<message path>/photo" in Firebase Storage.
     */
    private void uploadPhotoToPath(Uri uri, final String fullPath) {
        final Uri scaledPhotoUri = getScaledPhotoUri(uri);
        final Uri photoUri = scaledPhotoUri != null ? scaledPhotoUri : uri;
        final UploaderCacheHelper uploaderCacheHelper = UploaderCacheHelper.INSTANCE;

        uploaderCacheHelper.addUploadingUri(fullPath, photoUri);
        final String path = ChannelMessageUtils.getMessagePathFromUrl(fullPath);
        StorageTask<UploadTask.TaskSnapshot> task = FirebaseStorage.getInstance().getReference()
                .child(String.format(Locale.ROOT, "%s/photo", path))
                .putFile(photoUri);
        task.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
            // Makes sure the session URI is cached only the first time a progress snapshot carries
            // it.
            boolean saved = false;

            @Override
            public void onProgress(@NonNull UploadTask.TaskSnapshot snapshot) {
                Uri uri = snapshot.getUploadSessionUri(); //save uri to cache once (to resume failed or cancelled uploads) and only when we have it

                if (uri != null && !saved) {
                    uploaderCacheHelper.addUploadingSession(path, uri);
                    saved = true;
                }
            }
        });
        task.addOnFailureListener(e -> {
            SNLog.w(TAG, "Failed to upload photoUri", e);
        });
        // On success the result is preloaded through Glide. Only when that load succeeds is the
        // uploading entry dropped and the temporary scaled copy deleted, so a failed load leaves
        // both in place.
        task.addOnCompleteListener(new OnCompleteListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
                if (task.isSuccessful()) {
                    if (getChatView() == null) {
                        uploaderCacheHelper.removeUploadingUri(fullPath);
                        return;
                    }
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getChatView()
                            .getActivityContext())
                            .load(task.getResult());

                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            uploaderCacheHelper.removeUploadingUri(fullPath);
                            // Only the scaled copy made for this upload is deleted, so other
                            // temporary chat photos still uploading are kept.
                            if (scaledPhotoUri != null && getChatView() != null && getChatView()
                                    .getActivityContext() != null) {
                                // delete the temporary scaled photo
                                getChatView().getActivityContext()
                                        .getContentResolver()
                                        .delete(scaledPhotoUri, null, null);
                            }
                            return false;
                        }
                    });
                    requestBuilder.preload();

                } else {
                    SNLog.w(TAG, "Failed to upload photoUri", task.getException());
                }
            }
        });
    }

    /**
     * Returns null if the view or context is missing, if the image is a GIF, if MediaStore gives
     * back an empty path, or if scaling or inserting throws. Any null makes the caller upload the
     * original URI. Otherwise the scaled bitmap is saved to MediaStore with fixed title and
     * description, and its content URI is returned.
     */
    private Uri getScaledPhotoUri(Uri photoUri) {
        if (getChatView() == null || getChatView().getActivityContext() == null) {
            return null;
        }

        ContentResolver resolver = getChatView().getActivityContext().getContentResolver();
        String mimeType = MediaUtils.getMimeType(getChatView().getActivityContext(), photoUri);

        if (MediaUtils.isMimeTypeExtensionGif(mimeType)) {
            return null;
        }

        try {
            Bitmap bitmap = BitmapUtility.scaleImageAndRotate(getChatView().getActivityContext(), photoUri, MAX_PHOTO_SIZE);
            String path;
            path = MediaStore.Images.Media.insertImage(
                    resolver, bitmap,
                    CHAT_PHOTO_TITLE,
                    CHAT_PHOTO_DESCRIPTION);

            if (TextUtils.isEmpty(path)) {
                return null;
            }

            return Uri.parse(path);

        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @NonNull
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    protected void onTeamLoaded() {
        // Runs only once per presenter. Passing null picks the default team-instance channel, and
        // passing a null season name loads the name from the channel record.
        if (mTeamLoaded) {
            return;
        }
        setChannelId(null);
        setSeasonName(null);
        if (getChatView() != null) {
            getChatView().initChatList();
        }
        mTeamLoaded = true;
    }

    @Override
    protected void onRosterLoaded(List<RosterMemberModel> roster) {
        // Guarded the same way as onTeamLoaded, so settings are set up only for the first roster
        // delivery.
        if (mRosterLoaded) {
            return;
        }
        getChatView().initSettings();
        mRosterLoaded = true;
    }

    @Override
    public void setChannelId(@Nullable String channelId) {
        // The old channel's member listener is removed before the id changes; otherwise it would
        // stay registered under an id that onStop no longer knows.
        if (mChannelId != null && mChannelUserListener != null) {
            ChannelMetadataUtils.removeUserListener(mChannelId, mChannelUserListener);
            mChannelUserListener = null;
        }
        if (TextUtils.isEmpty(channelId)) {
            // An empty id falls back to the team-instance channel, so instance id 123 gives
            // "team_instance_123".
            mChannelId = "team_instance_" + getNginTeamInstanceId();
        } else {
            mChannelId = channelId;
        }

        // Without a view and context only the id is stored, and none of the notification, sync,
        // adapter or roster steps run.
        if (getChatView() != null && getChatView().getActivityContext() != null) {
            BaseNotificationHandler.removeNotification(
                    getChatView().getActivityContext(),
                    GroupedNotificationHelper.getMessagesGroupNotificationId(mChannelId));
            GroupedNotificationHelper.getInstance()
                    .resetChannelGroupedNotificationsCount(mChannelId);

            chatChannelManager.getValue().setActiveChannel(mChannelId);
            ChannelSyncUtils.manageChannelSync(mChannelId, true);

            getChatView().showProgressIndicator();
            setupAdapter();
            // getPermissions() may still be null here, and checkUserRostered then returns early.
            // onPermissionsLoaded runs the check later.
            checkUserRostered(getPermissions());
        }
    }

    @Override
    protected void onPermissionsLoaded(@NonNull TeamPermissions permissions) { 
        checkUserRostered(permissions);
    }

    private void loadChannelData() {
        // The returned listener is kept so onStop can unsubscribe it. Each channel update copies
        // the season name into the page subtitle.
        mChannelListener = ChannelUtils.loadChannelData(mChannelId, new Function1<Channel, Unit>() {
            @Override
            public Unit invoke(Channel channel) {
                if (channel != null && getChatView() != null) {
                    mSeasonName = channel.getSeasonName();
                    getChatView().setPageSubtitle(mSeasonName);
                }

                return null;
            }
        });
    }

    private void checkUserRostered(final TeamPermissions permissions) {

        if (permissions == null || getChatView() == null || mChannelId == null) {
            return;
        }

        // The previous listener is removed first, so repeated calls keep only one active member
        // listener for the channel.
        if (mChannelUserListener != null) {
            ChannelMetadataUtils.removeUserListener(mChannelId, mChannelUserListener);
        }
        mChannelUserListener = ChannelMetadataUtils.loadChannelUsers(mChannelId, false, map -> {

            SNLog.v(TAG, "checkUserRostered loadChannelUsers. size = " + map.size());

            if (getChatView() == null) {
                return;
            }

            User channelUser = map.get(com.brareno.android.core.api.realm.models.v2.User.getUserUuId());
            // A current user missing from the member map counts as not rostered.
            if ((channelUser != null) ? ChannelUserUtils.isUserRostered(channelUser) : false) {
                checkChannelNotEmpty();

            } else if (!permissions.getRosterMember() || permissions.getAdmin()) {
                //offer the admin to join the roster
                if (permissions.getAdmin()) {
                    ChatAnalyticsUtils.adminRosterPromptViewEvent();
                    getChatView().showRosterDialog();
                }

            } else {

                //not an admin and not rostered. This should never happen, so log it
                String message = "Chat error. Non admin user is unrostered. " +
                        "uuid = " + com.brareno.android.core.api.realm.models.v2.User.getUserUuId() + ". channelId = " + mChannelId;
                SNLog.v(TAG, message);
                Exception e = new Exception(message);
                SNLog.logException(e);

                // A roster member whose channel entry is not rostered is logged as an exception
                // but still gets the chat.
                checkChannelNotEmpty();
            }

        });
    }

    private void checkChannelNotEmpty() {

        // The cached non-empty flag shows the chat at once. The server check below then confirms
        // it or switches to the empty state.
        if (getChatView() != null && UserPreferences.getInstance()
                .getChatChannelNonEmpty(mChannelId)) {

            getChatView().showChannelChat();
        }

        ChannelMetadataUtils.getChannelLastMessageTimestamp(mChannelId, snapshot -> {

            // A missing snapshot or a null value counts as no last message, which leads to the
            // empty state.
            boolean hasLastMessage = snapshot != null &&
                    snapshot.getValue() != null;

            SNLog.v(TAG, "checkChannelNotEmpty = " + hasLastMessage);

            if (getChatView() == null) {
                return;
            }

            if (hasLastMessage) {
                getChatView().showChannelChat();
            } else {
                getChatView().showZeroState();
            }
        });
    }

    @Override
    public void addAdminToRoster() {
        ChatAnalyticsUtils.adminRosterPromptPressEvent();
        getChatView().showProgressIndicator(R.string.chat_add_to_roster_progress_title);
        // Sends the team instance id as a string. On success a confirmation is shown. On error the
        // progress indicator is hidden before the error is shown.
        RosterAdminEndPoint adminEndPoint = new RosterAdminEndPoint();
        adminEndPoint.team_instance_id = Integer.toString(getNginTeamInstanceId());

        RxApi.createSingle(adminEndPoint)
                .subscribe(new ApiSingleObserver<RosterPlayer>() {
                    @Override
                    public void onSuccess(@NonNull RosterPlayer rosterPlayer) {
                        if (getChatView() == null) {
                            return;
                        }

                        getChatView().showConfirm(R.string.chat_add_to_roster_success);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (getChatView() == null) {
                            return;
                        }

                        getChatView().hideProgressIndicator();
                        getChatView().showError(getChatView().getString(R.string.chat_add_to_roster_error));
                    }
                });
    }

    @Override
    public void notifyListScrolling(String currentInput) {
        // The keyboard is hidden only when the input is empty, so scrolling with a draft leaves it
        // open.
        if (TextUtils.isEmpty(currentInput)) {
            getChatView().hideKeyboard();
        }
    }

    private void setupAdapter() {
        // Passes the current page size, which starts at 40 and grows in onScrolled.
        getChatView().setQueryCount(mPaginationTotalCount);
    }

    @Override
    public void updateChannelUsersTypingTimestamp() {
        long timestamp = System.currentTimeMillis();
        SNLog.v(TAG, "updateChannelUsersTypingTimestamp. seconds interval = " + (timestamp - mChannelTimestamp) / 1000);
        String uuid = com.brareno.android.core.api.realm.models.v2.User.Companion.getUserUuId();
        // A null user id skips the write. Otherwise the server timestamp is set at
        // "/channel-users-typing/<channel>/<uuid>", throttled as described for
        // CHANNEL_TIMESTAMP_UPDATE_INTERVAL.
        if ((timestamp - mChannelTimestamp) / 1000 > CHANNEL_TIMESTAMP_UPDATE_INTERVAL && uuid != null) {
            SNLog.v(TAG, "updateTypingTimestamp");
            mChannelTimestamp = timestamp;
            FirebaseDatabase.getInstance()
                    .getReference(getChannelUsersTypingPath(mChannelId))
                    .child(uuid).setValue(ServerValue.TIMESTAMP);
        }
    }

    private String getChannelUsersTypingPath(String channelId) {
        return String.format(Locale.ROOT, "/channel-users-typing/%s", channelId);
    }

    private ITeamChatContract.View getChatView() {
        // Casts the base view to the chat contract, and passes on a null when no view is attached.
        return (ITeamChatContract.View) getView();
    }

    @Override
    public String getSeasonName() {
        return mSeasonName;
    }

    @Override
    public void setSeasonName(@Nullable String seasonName) {
        // An empty name makes the presenter load it from the channel record, while a given name is
        // shown directly.
        if (TextUtils.isEmpty(seasonName)) {
            loadChannelData();
        } else {
            mSeasonName = seasonName;
            getChatView().setPageSubtitle(seasonName);
        }
    }

    @Override
    public void onScrolled(int dx, int dy, int itemCount) {

        // Nothing happens until the list holds at least as many items as were last requested.
        if (mPaginationTotalCount > itemCount) {
            return;
        }

        // Restores the position after a larger page arrives. With a count of 40, 40 items and dy
        // of -10, the saved diff is 50 and the count becomes 80. Once 80 items are present, the
        // list scrolls to 80 - 50 = 30.
        if (mLastScrollPositionDiff > 0 && itemCount > 0) {
            getChatView().scrollToPosition(itemCount - mLastScrollPositionDiff, false);
            mLastScrollPositionDiff = -1;
            return;
        }

        if (dx > 0) { //Discard any horizontal scrolling
            mLastScrollPositionDiff = -1;
            return;
        }

        // Upward or zero vertical movement on a non-empty full list asks for one more page and
        // records the offset to restore.
        if (dy <= 0 && itemCount != 0) {

            mLastScrollPositionDiff = itemCount - dy;
            mPaginationTotalCount += INITIAL_PAGE_SIZE;
            SNLog.v(TAG, "Increasing query size to " + mPaginationTotalCount);
            getChatView().setQueryCount(mPaginationTotalCount);
        }
    }

    @Override
    public Koin getKoin() {
        // Koin is taken from the global context, the same container the chatChannelManager field
        // is injected from.
        return GlobalContext.get().getKoin();
    }
}
