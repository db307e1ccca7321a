/*
 * Builds chat messages and writes each one to Firebase Realtime Database under a channel's
 * messages path, at a new push key. Text and photo sends share getMessage for the author and
 * trimmed text, and getChannelMessagesPath for the location. Each send also bumps the in-app
 * rating counter once the write is issued. The photo variant sets a content type from a MIME check
 * and returns the new node's reference.
 */
package com.brareno.android.app.messaging.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.brareno.android.app.rating.PlayStoreRatingManager;
import com.brareno.android.core.api.firebasedb.models.Message;
import com.brareno.android.core.api.realm.models.v2.User;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.media.MediaUtils;

import java.util.Locale;

public final class ComposeUtils {
    private static final String TAG = ComposeUtils.class.getSimpleName();

    private ComposeUtils() {
        // Private constructor to prevent instantiating.
    }

    public static void addTextMessage(String channelId, String messageText) {
        // Log text message added success
        ChatAnalyticsUtils.sendTextMessageEvent();
        Message localMessage = getMessage(messageText);
        DatabaseReference db = FirebaseDatabase.getInstance().getReference(getChannelMessagesPath(channelId));
        // setValue is not awaited, so the rating counter below increases whether or not the write
        // succeeds.
        db.push().setValue(localMessage);
        // Used for in-app rating prompting logic
        PlayStoreRatingManager.getInstance().increaseChatMsgSends();
    }

    @NonNull
    private static Message getMessage(String messageText) {
        Message localMessage = new Message();
        localMessage.setUserId(User.getUserUuId());
        // Trimming strips outer whitespace, so "  hi " is stored as "hi"; a null messageText
        // throws here.
        localMessage.setText(messageText.trim());
        return localMessage;
    }

    public static String getChannelMessagesPath(String channelId) {
        // Locale.ROOT keeps the format locale-independent; channelId "abc" yields
        // "/channel-messages/abc".
        return String.format(Locale.ROOT, "/channel-messages/%s", channelId);
    }

    public static String addPhotoMessage(Context context, String channelId, String messageText, Uri photoUri) {
        Message message = getMessage(messageText);
        String extension = MediaUtils.getMimeType(context, photoUri);

        // Unmatched types only log an error, and the message is still written with no content
        // type.
        if(MediaUtils.isMimeTypeExtensionPhoto(extension)) {
            message.setContentType("photo");
            ChatAnalyticsUtils.sendPhotoMessageEvent();
        } else if(MediaUtils.isMimeTypeExtensionGif(extension)) {
            message.setContentType("gif");
            ChatAnalyticsUtils.sendGifMessageEvent();
        } else {
            SNLog.e(TAG, "Unknown file type for upload");
        }

        DatabaseReference db = FirebaseDatabase.getInstance().getReference(getChannelMessagesPath(channelId));
        // push() generates the unique child key on the client, so the reference exists before
        // setValue and can be returned.
        DatabaseReference dbRef = db.push();
        dbRef.setValue(message);

        // Used for in-app rating prompting logic
        PlayStoreRatingManager.getInstance().increaseChatMsgSends();

        return dbRef.toString();
    }
}
