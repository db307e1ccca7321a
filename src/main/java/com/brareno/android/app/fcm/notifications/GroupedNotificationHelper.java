package com.brareno.android.app.fcm.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArraySet;

import com.brareno.android.app.BrareNoApplication;
import com.brareno.android.app.fcm.FcmPayload;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.app.utils.managers.SharedPrefsManager;
import com.brareno.android.utils.prefs.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Keeps, per notification group, the resource ids already shown, stored in shared preferences
 * under a key built from the group's notification id. The size of the stored collection serves as
 * the group count.
 */
public final class GroupedNotificationHelper {

    private static GroupedNotificationHelper sInstance;

    private final SharedPreferencesHelper sHelper;

    private GroupedNotificationHelper(@NonNull Context context) {
        sHelper = SharedPrefsManager.INSTANCE.getGroupedNotifPrefsHelper(context);
    }

    public static GroupedNotificationHelper getInstance() {
        if (sInstance == null) {
            // Reads BrareNoApplication.sContext, which must already be set before the first
            // call.
            sInstance = new GroupedNotificationHelper(BrareNoApplication.sContext);
        }
        return sInstance;
    }

    /**
     * These methods build the ID of a notification group from the given identifiers.
     */
    public static int getPhotoGroupNotificationId(String resourceId, int collectionId) {
        // The prefix keeps photo and video groups apart: resource "abc" with collection 5 gives
        // "photos_abc_5" and "videos_abc_5", which hash differently. Locale.ROOT keeps the digits
        // ASCII under any device locale.
        return String.format(Locale.ROOT, "photos_%s_%d", resourceId, collectionId).hashCode();
    }

    public static int getVideoGroupNotificationId(String resourceId, int collectionId) {
        return String.format(Locale.ROOT, "videos_%s_%d", resourceId, collectionId).hashCode();
    }

    public static int getPostsGroupNotificationId(String resourceId) {
        return String.format(Locale.ROOT, "posts_%s", resourceId).hashCode();
    }

    public static int getNewsGroupNotificationId(String resourceId) {
        return String.format(Locale.ROOT, "news_%s", resourceId).hashCode();
    }

    public static int getMessagesGroupNotificationId(String resourceId) {
        // Message groups hash the bare resource id with no prefix.
        return resourceId.hashCode();
    }

    public static int getDefaultGroupNotificationId(String fcmNotificationId, String resourceId) {
        // For example, notification id "12" and resource "abc" hash the string "12_abc".
        return String.format(Locale.ROOT, "%s_%s", fcmNotificationId, resourceId).hashCode();
    }

    /**
     * These methods take a notification id and delete the grouped notification counter saved in SharedPreferencesHelper
     */
    public void resetMediaGroupedNotificationsCount(int mediaType, String resourceId, int collectionId) {
        // Any mediaType that isPhoto rejects resets the video group.
        resetGroupNotifications(MediaItem.isPhoto(mediaType) ?
                getPhotoGroupNotificationId(resourceId, collectionId) :
                getVideoGroupNotificationId(resourceId, collectionId));
    }

    public void resetPostsGroupedNotificationsCount(String resourceId) {
        resetGroupNotifications(getPostsGroupNotificationId(resourceId));
    }

    public void resetNewsGroupedNotificationsCount(String resourceId) {
        resetGroupNotifications(getNewsGroupNotificationId(resourceId));
    }

    public void resetChannelGroupedNotificationsCount(String resourceId) {
        // Chat counts are stored as a list rather than a set, so they are cleared with the list
        // setter; the key format is the same.
        resetChatGroupNotifications(getMessagesGroupNotificationId(resourceId));
    }

    /**
     * This is a complete cleanup of the grouped notification helper
     */
    public void clear() {
        sHelper.clear();
    }

    /**
     * Get the grouped notification content text from the fcm payload
     * @param count int
     * @param payload FcmPayload
     * @return String of the formatted content text
     */
    @NonNull
    String getGroupedContentText(Context context, int count, FcmPayload payload) {
        return payload.getGroupedContentText(context, count);
    }

    /**
     * A notification is a duplicate if its resource id is already in the set stored under the key
     * of its notification id. Some message types are never treated as duplicates.
     * @return boolean presence of duplicate notification
     */
    boolean isDuplicateNotification(@NonNull FcmPayload payload) {
        switch (payload.getMessageType()) {
            case EVENT_INVITATIONS_REMIND:
            case EVENTS:
            case GAMES:
            case MESSAGE_CREATED:
                // These types are never reported as duplicates, even when their resource id is
                // already stored.
                return false;
            default:
                return isDuplicateNotification(payload.getNotificationId(), payload.getResourceId());
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    boolean isDuplicateNotification(int notificationId, String resourceId) {
        Set<String> notificationResourceIds = sHelper.getStringSet(getGroupedNotificationKey(notificationId));
        // When no set is stored under the key, the notification is not a duplicate.
        return notificationResourceIds != null && notificationResourceIds.contains(resourceId);
    }

    /**
     * Deletes the grouped notification counter saved in SharedPreferencesHelper
     * against the key incremented in incrementSetGroupedNotificationCount
     */
    public void resetGroupNotifications(int notificationId) {
        sHelper.setStringSet(getGroupedNotificationKey(notificationId), null);
    }

    public void resetChatGroupNotifications(int notificationId) {
        sHelper.setStringList(getGroupedNotificationKey(notificationId), null);
    }

    /**
     * Appends a resource id to the list stored under the key of the summary notification ID.
     * @param summaryNotificationId of the bundled summary notification
     * @param resourceIdChecksum    resource id added to the list
     * @return the updated list of notification resource ids
     */
    ArrayList<String> incrementListGroupedNotificationCount(int summaryNotificationId, String resourceIdChecksum) {
        ArrayList<String> notificationResourceIds;
        String key = getGroupedNotificationKey(summaryNotificationId);

        notificationResourceIds = sHelper.getStringList(key);
        if (notificationResourceIds == null){
            notificationResourceIds = new ArrayList<>();
        }

        // A list keeps repeats, so adding "a", "b", "a" returns three entries, unlike the set
        // version. String.valueOf turns a null id into "null".
        notificationResourceIds.add(String.valueOf(resourceIdChecksum));
        sHelper.setStringList(key, notificationResourceIds);

        return notificationResourceIds;
    }

    /**
     * Adds a resource id to the set stored under the key of the summary notification ID.
     *
     * @param summaryNotificationId of the bundled summary notification
     * @param resourceIdChecksum    to ensure that there are no duplicate notifications
     * @return int of the size of the set of notification resource ids
     */
    int incrementSetGroupedNotificationCount(int summaryNotificationId, String resourceIdChecksum) {
        Set<String> notificationResourceIds;
        String key = getGroupedNotificationKey(summaryNotificationId);

        notificationResourceIds = sHelper.getStringSet(key);
        if (notificationResourceIds == null){
            notificationResourceIds = new ArraySet<>();
        }

        // A set ignores an id that is already present, so adding "a", "b", "a" leaves the count at
        // 2.
        notificationResourceIds.add(resourceIdChecksum);
        sHelper.setStringSet(key, notificationResourceIds);

        return notificationResourceIds.size();
    }

    @NonNull
    private String getGroupedNotificationKey(int notificationId) {
        // For example, notification id -42 gives the key "GROUPED_NOTIFICATION_-42". Locale.ROOT
        // keeps keys identical across device locales.
        return String.format(Locale.ROOT, "GROUPED_NOTIFICATION_%d", notificationId);
    }
}
