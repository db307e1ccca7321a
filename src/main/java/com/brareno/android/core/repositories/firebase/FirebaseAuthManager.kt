/*
 * Describes the sign-in state, a coroutine scope for Firebase work, and a stream of authentication
 * changes.
 */
package com.brareno.android.core.repositories.firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface FirebaseAuthManager {
    var isAuthenticated: Boolean
    var firebaseCoroutineScope: CoroutineScope
    fun listenToAuthChanged(): Flow<Boolean>
}
