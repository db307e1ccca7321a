/*
 * Bridges Firebase's auth listener into an Rx stream: each callback pushes whether a user is
 * signed in into a subject, and sign-out cancels work in the shared scope.
 */
package com.brareno.android.app.fcm

import com.google.firebase.auth.FirebaseAuth

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class FirebaseAuthManagerImpl : FirebaseAuthManager {

    private val subject = PublishSubject.create<Boolean>()
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the children run on the
     * main dispatcher.
     */
    override var firebaseCoroutineScope = CoroutineScope(SupervisorJob()+Dispatchers.Main)


    init {
        // Emits every auth state change and cancels pending work on logout
        FirebaseAuth.getInstance().addAuthStateListener { firebaseAuth ->
            val isLoggedIn = (firebaseAuth.currentUser != null)
            subject.onNext(isLoggedIn)
            if(!isLoggedIn) {
                firebaseCoroutineScope.coroutineContext.cancelChildren()
            }
        }
    }

    override fun listenToAuthChanged(): Flowable<Boolean> {
        // Emits only changes after subscribing, and LATEST keeps just the newest value for slow
        // consumers.
        return subject.toFlowable(BackpressureStrategy.LATEST)
    }

}
