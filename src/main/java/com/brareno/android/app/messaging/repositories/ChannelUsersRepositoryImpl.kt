package com.brareno.android.app.messaging.repositories

import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils
import com.brareno.android.core.api.firebasedb.models.User
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables

/**
 * ChannelUsersRepository implementation class
 */
class ChannelUsersRepositoryImpl(private val channelId: String) : ChannelUsersRepository {
    /**
     * Both fields hold only the latest subscription; they are set only on
     * subscribe.
     */
    private lateinit var emitter: ObservableEmitter<HashMap<String, User>>
    private lateinit var listener: ValueEventListener

    override fun getData(): Observable<HashMap<String, User>> {
        // The listener is registered at subscription and forwards to that subscription's emitter.
        return Observable.create(ObservableOnSubscribe<HashMap<String, User>> { emitter ->
            this.emitter = emitter
            val listener = ChannelMetadataUtils.loadChannelUsers(channelId, false) { users ->
                emitter.onNext(users)
            }
            this.listener = listener
            // Disposing detaches the Firebase listener for this channel.
            emitter.setDisposable(Disposables.fromAction { ChannelMetadataUtils.removeUserListener(channelId, listener) })
        })
    }
}
