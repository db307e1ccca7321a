/*
 * Keeps a login flag and broadcasts authentication and login changes on two shared flows that
 * replay nothing to late collectors.
 */
package com.brareno.android.core.api.loginmanager

import kotlinx.coroutines.flow.MutableSharedFlow

class LoginManagerKt {
    val authStatusFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val loginStatusFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    var isLoggedIn = false

    fun publishAuthenticationState(loggedIn: Boolean) = authStatusFlow.tryEmit(loggedIn)

    fun publishLoginState(loggedIn: Boolean) {
        // The flag is set before emitting, so a collector that reads isLoggedIn sees the new
        // value.
        isLoggedIn = loggedIn
        loginStatusFlow.tryEmit(loggedIn)
    }
}
