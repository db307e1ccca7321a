package com.brareno.android.app.messaging.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.brareno.android.core.api.firebasedb.models.User;
import com.brareno.android.core.utils.managers.UserPreferences;
import com.brareno.android.utils.logging.SNLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;

/**
 * Utility methods for working with firebase Channel Metadata data.
 */
public final class ChannelMetadataUtils {

  /**
   * Log tag for this class.
   */
  private static final String TAG = "ChannelMetadataUtils";

  private ChannelMetadataUtils() {
  }

  /**
   * Gets the users metadata for a channel from the firebase db. Results are provided in callback.
   *
   * @param channelId firebase channel id to query data for
   * @param singleUse whether this callback should be fired once (true) or continue to update
   * (false)
   * @param subscriber used to handle the invoke results of type HashMap
   */
  public static TimeoutValueEventListener loadChannelUsers(final String channelId, final boolean singleUse, final Consumer<HashMap<String, User>> subscriber) {

    // Each callback calls the base class first, then does its own work.
    TimeoutValueEventListener wrapperListener = new TimeoutValueEventListener() {

      @Override
      public void onDataChange(DataSnapshot userSnapshot) {
        super.onDataChange(userSnapshot);
        SNLog.d(TAG, "Received users - " + userSnapshot.getChildrenCount() + ", channelId = " + channelId);
        final HashMap<String, User> users = new HashMap<>();

        // Children that do not map to User are skipped. The user id comes from the child key. An
        // empty node gives an empty map, which is still delivered.
        for (DataSnapshot snapshot : userSnapshot.getChildren()) {
          User user = snapshot.getValue(User.class);
          if (user != null) {
            String userId = snapshot.getKey();
            user.setUserId(userId);
            users.put(userId, user);
          }
        }

        // The subscriber is optional. Its exceptions are printed, not rethrown, so a live listener
        // keeps receiving updates.
        if (subscriber != null) {
          try {
            subscriber.accept(users);
          } catch (@NonNull Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {
        super.onCancelled(databaseError);
        // On cancel the subscriber is never called. The error is only logged, with the current
        // auth uid.
        SNLog.e(TAG, "loadChannelUsers:onCancelled. channelId: " + channelId + "; currentUser: " + FirebaseAuth.getInstance().getUid(), databaseError.toException());
      }
    };

    SNLog.i("FirebaseRequest", "Path: " + getChannelMetadataUsersPath(channelId));
    Query query = FirebaseDatabase.getInstance()
                          .getReference()
                          .child(getChannelMetadataUsersPath(channelId));

    // 60000 ms is 60 s. The timer starts before the listener is attached, so it covers the whole
    // wait.
    wrapperListener.startTimeoutCheck(60000);

    // true fires once. false keeps the listener attached until removeUserListener is called with
    // this same listener and channelId.
    if(singleUse) {
      query.addListenerForSingleValueEvent(wrapperListener);
    } else {
      query.addValueEventListener(wrapperListener);
    }

    // Returned so the caller can detach it later.
    return wrapperListener;
  }

  /**
   * Removes the value event listener from the channel users node
   *
   * @param channelId       firebase channel id for the current listener
   * @param listener        current value event listener to remove
   */
  public static void removeUserListener(@NonNull final String channelId, @Nullable final ValueEventListener listener) {
    // A null listener is a no-op.
    if (listener == null) {
      // Nothing to do
      return;
    }

    // The path must match the one used in loadChannelUsers, or the listener stays attached.
    FirebaseDatabase.getInstance()
        .getReference()
        .child(getChannelMetadataUsersPath(channelId))
        .removeEventListener(listener);

  }

  /**
   * Get the timestamp of the last message sent to the channel
   *
   * @param channelId channel id to lookup the lastMessageTimestamp
   * @param subscriber used to handle the invoke results of type DataSnapshot
   */
  public static void getChannelLastMessageTimestamp(String channelId, Consumer<DataSnapshot> subscriber) {
    TimeoutValueEventListener wrapperListener = new TimeoutValueEventListener() {

      @Override
      public void onDataChange(@NonNull DataSnapshot snapshot) {
        super.onDataChange(snapshot);
        // A missing lastMessageTimestamp node marks the channel as empty. This is stored before
        // the subscriber runs.
        UserPreferences.getInstance().setChatChannelNonEmpty(channelId, snapshot.exists());
        if (subscriber != null) {
          try {
            subscriber.accept(snapshot);
          } catch (@NonNull Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        super.onCancelled(databaseError);
        SNLog.e(TAG, "onCancelled called in getChannelLastMessageTimestamp. channelId: " + channelId + "; currentUser: " + FirebaseAuth.getInstance().getUid(), databaseError.toException());
      }
    };
    wrapperListener.startTimeoutCheck(60000);

    // Read once. The listener is not returned, so it cannot be detached early.
    FirebaseDatabase.getInstance()
            .getReference(getChannelLastMessageTimestampPath(channelId))
            .addListenerForSingleValueEvent(wrapperListener);
  }

  /**
   * "c1" gives "/channel-metadata/c1".
   */
  public static String getChannelMetadataPath(String channelId) {
    return String.format(Locale.ROOT, "/channel-metadata/%s", channelId);
  }

  private static String getChannelMetadataUsersPath(String channelId) {
    return String.format(Locale.ROOT, "/channel-metadata/%s/users", channelId);
  }

  /**
   * "c1" gives "/channel-metadata/c1/lastMessageTimestamp".
   */
  private static String getChannelLastMessageTimestampPath(String channelId) {
    return String.format(Locale.ROOT, "/channel-metadata/%s/lastMessageTimestamp", channelId);
  }

}
