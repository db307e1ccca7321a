/*
 * Exposes login-state changes as a boolean stream and a shared coroutine scope.
 */
package com.brareno.android.app.fcm

import io.reactivex.Flowable

import kotlinx.coroutines.CoroutineScope

interface FirebaseAuthManager {
    fun listenToAuthChanged(): Flowable<Boolean>
    var firebaseCoroutineScope: CoroutineScope
}
