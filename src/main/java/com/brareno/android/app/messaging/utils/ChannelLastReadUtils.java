package com.brareno.android.app.messaging.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.brareno.android.core.api.firebasedb.models.Message;

import io.reactivex.functions.Consumer;

import java.util.Locale;

import org.threeten.bp.Instant;

/**
 * Utility methods for working with firebase Channel Last Read data.
 */

public final class ChannelLastReadUtils {

    /**
     * Log tag for this class.
     */
    private static final String TAG = "ChannelLastReadUtils";

    private ChannelLastReadUtils() {
    }

    /**
     * Obtain the datetime associated with the last message read in a channel.
     *
     * @param channelId channel-id associated with the last message read
     * @param userId firebase user id that the channel-last-read data is associated to
     * @param subscriber used to handle the invoke results of type DataSnapshot
     */
    public static void getTimestampOfLastReadMessage(String channelId, String userId, Consumer<DataSnapshot> subscriber) {
        // The transaction is used as a read. doTransaction leaves the node as it is, and
        // onComplete hands the resulting snapshot to the subscriber.
        FirebaseDatabase.getInstance()
                .getReference(getChannelLastReadMessagePath(channelId, userId))
                .runTransaction(new Transaction.Handler() {
                    @NonNull
                    @Override
                    public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                        return Transaction.success(mutableData);
                    }

                    @Override
                    public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                        // A null subscriber is allowed. currentData is passed on even when
                        // databaseError is set, and it may be null. Exceptions thrown by the
                        // subscriber are printed, not rethrown.
                        if (subscriber != null) {
                            try {
                                subscriber.accept(currentData);
                            } catch (@NonNull Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Create the datetime node for the channel last read message.
     *
     * @param channelId String
     * @param userId    String
     * @param value     String
     * @param message   Message obj
     */
    public static void createTimestampOfLastReadMessage(@NonNull String channelId, @NonNull String userId, @NonNull final String value, @NonNull final Message message) {
        // Only the child named by value is written, and its siblings stay. Instant.from throws if
        // getDateTime() carries no instant.
        FirebaseDatabase.getInstance()
                .getReference(getChannelLastReadMessagePath(channelId, userId))
                .child(value)
                .setValue(Instant.from(message.getDateTime()).toEpochMilli());
    }

    /**
     * wipe out any prior timestamp data recorded in the channel-last read node and write in the updated metadata
     *
     * @param channelId channel id
     * @param userId firebase user id that the timestamp info is associated to
     * @param value key of the child node that receives the timestamp
     * @param message Message object to retrieve last send time
     */
    public static void updateTimestampOfLastReadMessage(String channelId, String userId, final String value, final Message message) {
        FirebaseDatabase.getInstance()
                .getReference(getChannelLastReadMessagePath(channelId, userId))
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        // An empty node is committed unchanged, so this method never writes the
                        // first entry. Firebase may run this handler again with the server value
                        // when its local copy was stale.
                        if (mutableData.getValue() == null) {
                            return Transaction.success(mutableData);
                        }
                        // Clearing first leaves value as the only child. For example {a: 1, b: 2}
                        // with value "c" becomes {c: <epoch millis>}.
                        mutableData.setValue(null);
                        mutableData.child(value).setValue(Instant.from(message.getDateTime()).toEpochMilli());
                        return Transaction.success(mutableData);
                    }

                    // The outcome is ignored, so a failed or aborted write is not reported.
                    @Override
                    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {

                    }
                });
    }

    /**
     * channelId "c1" and userId "u1" give "/channel-last-read/c1/u1". Locale.ROOT keeps the result
     * the same on every device locale.
     */
    public static String getChannelLastReadMessagePath(String channelId, String userId) {
        return String.format(Locale.ROOT, "/channel-last-read/%s/%s", channelId, userId);
    }

}
