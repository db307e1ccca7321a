/*
 * Tracks Firebase sign-in through one auth-state listener registered at construction. The listener
 * mirrors the state into isAuthenticated and emits each change on a shared flow. On sign-out it
 * cancels the children of firebaseCoroutineScope, so work started there stops while the scope
 * stays usable.
 */
package com.brareno.android.core.repositories.firebase

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FirebaseAuthManagerImpl : FirebaseAuthManager {

    override var isAuthenticated: Boolean = false

    /**
     * With no replay, collectors see only changes made after they subscribe. The one-slot buffer
     * lets tryEmit succeed from the listener without suspending.
     */
    private val authenticationStatusChanged = MutableSharedFlow<Boolean>(
            extraBufferCapacity = 1,
    )

    override var firebaseCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun listenToAuthChanged(): Flow<Boolean> = authenticationStatusChanged.asSharedFlow()

    init {
        FirebaseAuth.getInstance().addAuthStateListener { firebaseAuth ->
            isAuthenticated = firebaseAuth.currentUser != null
            authenticationStatusChanged.tryEmit(isAuthenticated)

            // Signed out: stop all work running in the Firebase scope
            if (!isAuthenticated) firebaseCoroutineScope.coroutineContext.cancelChildren()
        }
    }

}
