/*
 * Provides the current user as a Single fed by a flowable query over User records. Each getData
 * subscription replaces the shared emitter and restarts the query, so only the latest subscriber
 * receives a user.
 */
package com.brareno.android.app.repositories

import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.extensions.findAllAsFlowable
import com.brareno.android.utils.logging.SNLog

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class CurrentUserRepositoryImpl : CurrentUserRepository {
    /**
     * Holds only the latest subscriber's emitter.
     */
    private lateinit var emitter: SingleEmitter<User>

    private var userListener: Disposable? = null

    override fun getData(): Single<User> {

        return Single.create { emitter ->
            this.emitter = emitter

            // Stop listening once the subscriber disposes, unless a newer subscription replaced it
            emitter.setDisposable(Disposables.fromAction { if (this.emitter === emitter) stopListening() })

            // Observing the Repository
            startListening()
        }
    }

    private fun stopListening() {
        userListener?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun startListening() {
        // Keeps at most one query subscription alive.
        stopListening()
        userListener = User().findAllAsFlowable()
                .subscribe(
                        { this.emitUserIfAvailable(it) },
                        { SNLog.w(this, "Unable to emmit User record!") }
                )
    }

        /**
         * Null or empty lists, or a first user without uuid, emit nothing and the Single waits for
         * the next update; onSuccess disposes the emitter, which runs getData's action and stops
         * the query.
         */
        private fun emitUserIfAvailable(users: List<User>?) {
        users?.let { list ->
            list.takeIf { it.isNotEmpty() }?.also {
                it.first().also { user ->
                    // the first user will be the current user
                    user.uuid?.also { emitter.onSuccess(user) }
                }
            }
        }
    }
}
