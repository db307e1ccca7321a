package com.brareno.android.app.messaging.utils

import com.google.firebase.database.FirebaseDatabase
import com.brareno.android.app.messaging.repositories.MessagesRepositoryImpl
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.logging.SNLog
import java.util.Locale

class ChannelSyncUtils {
    companion object {
        private val TAG: String = ChannelSyncUtils::class.java.simpleName

        /**
         * Manage syncing of all a channels database references
         * @param channelId The UUID of the channel.
         */
        @JvmStatic
        fun manageChannelSync(
            channelId: String,
            subscribed: Boolean,
        ) {
            // Channel messages
            syncDBReference(MessagesRepositoryImpl.getChannelMessagesPath(channelId), subscribed)

            // keepSynced on the plain reference does not cover this query, so the gallery query
            // used by ChannelMessageUtils.loadAllChannelImages is synced on its own.
            FirebaseDatabase
                .getInstance()
                .getReference(MessagesRepositoryImpl.getChannelMessagesPath(channelId))
                .orderByChild("showInGallery")
                .equalTo(true)
                .keepSynced(subscribed)

            // Channel metadata
            syncDBReference(ChannelMetadataUtils.getChannelMetadataPath(channelId), subscribed)

            // Sync Channel Last Read message references
            User.userUuId?.let { userUuid ->
                val path =
                    ChannelLastReadUtils.getChannelLastReadMessagePath(
                        channelId,
                        userUuid,
                    )
                // Skipped when no user UUID is available, so that reference keeps its previous
                // sync state.
                syncDBReference(path, subscribed)
            }
        }

        /**
         * Syncs the user's active channels and their "/user-unread/<uuid>" node together.
         */
        @JvmStatic
        fun manageUserChannelsSync(
            uuid: String,
            subscribed: Boolean,
        ) {
            syncDBReference(getUserPath(uuid), subscribed)
            syncDBReference("/user-unread/$uuid", subscribed)
        }

        /**
         * Sync a database reference.
         * @param dbRefPath The path of the database reference to sync.
         * @param sync Whether to sync or unsync the reference.
         */
        private fun syncDBReference(
            dbRefPath: String,
            sync: Boolean,
        ) {
            // Logged at verbose level for both directions.
            SNLog.v(TAG, "${if (sync) "Syncing" else "Unsyncing"} DB reference $dbRefPath")
            // Passing false releases the reference, so it is no longer kept in the local cache.
            FirebaseDatabase.getInstance().getReference(dbRefPath).keepSynced(sync)
        }

        /**
         * Returns the path to this user's active channels on Firebase.
         */
        private fun getUserPath(userUUID: String): String =
            String.format(
                Locale.ROOT,
                "/users/%s/active_channels",
                userUUID,
            )
    }
}
