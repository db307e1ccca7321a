package com.brareno.android.app.messaging.repositories

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.repositories.CurrentUserRepositoryImpl
import com.brareno.android.core.api.firebasedb.models.UserUnread
import com.brareno.android.utils.logging.SNLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Emits the signed-in user's unread chat state from the Realtime Database node
 * "/user-unread/{uuid}" (kept synced by ChannelSyncUtils), once when subscribed and again on every
 * change. The listener is removed when the subscriber cancels.
 */
class UserUnreadRepositoryImpl : UserUnreadRepository {

    override fun getData(): Flowable<UserUnread> =
        CurrentUserRepositoryImpl().getData()
            .toFlowable()
            .switchMap { user -> listen(user.uuid ?: "") }

    private fun listen(uuid: String): Flowable<UserUnread> = Flowable.create({ emitter ->
        val reference = FirebaseDatabase.getInstance().reference.child("/user-unread/$uuid")
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                @Suppress("UNCHECKED_CAST")
                emitter.onNext(UserUnread(dataSnapshot.value as? Map<String, *>))
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // A denied or failed read shows nothing unread rather than ending the stream.
                SNLog.w(TAG, "Unread chats read cancelled: ${databaseError.message}")
                emitter.onNext(UserUnread())
            }
        }
        reference.addValueEventListener(listener)
        emitter.setCancellable { reference.removeEventListener(listener) }
    }, BackpressureStrategy.LATEST)

    companion object {
        private val TAG = UserUnreadRepositoryImpl::class.java.simpleName
    }
}
