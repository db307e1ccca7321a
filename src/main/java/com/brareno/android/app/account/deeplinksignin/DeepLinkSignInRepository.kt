/*
 * Adapts three loginManager callback calls into RxJava Singles that the presenter can chain. Each
 * Single.create runs its lambda once per subscription, starting a fresh request each time. The
 * ApiSingleObserver relays the outcome to the emitter, and once the subscription is disposed the
 * emitter drops it.
 */
package com.brareno.android.app.account.deeplinksignin

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.BaseSignInRepository
import com.brareno.android.core.api.realm.models.v2.AuthenticationToken
import com.brareno.android.core.api.realm.models.v2.Login
import com.brareno.android.core.api.rx.ApiSingleObserver
import io.reactivex.Single

class DeepLinkSignInRepository(lifecycleOwner: LifecycleOwner) : BaseSignInRepository(lifecycleOwner), DeepLinkSignInContract.Repository {
    companion object {
        private val TAG = DeepLinkSignInRepository::class.java.simpleName
    }

    /**
     * A successful magic-link login completes the Single with the Login. Any error from
     * loginManager becomes an onError that the presenter's failureHandler receives.
     */
    override fun signInWithMagicLink(token: String): Single<Login> = Single.create { emitter ->
        loginManager.performMagicLinkLogin(token, object : ApiSingleObserver<Login>() {
            override fun onSuccess(t: Login) = emitter.onSuccess(t)
            override fun onError(e: Throwable) = emitter.onError(e)
        })
    }

    /**
     * Unlike the two login calls, this emits an AuthenticationToken rather than a Login.
     */
    override fun validateEmail(token: String): Single<AuthenticationToken> = Single.create { emitter ->
        loginManager.validateEmailToken(token, object : ApiSingleObserver<AuthenticationToken>() {
            override fun onSuccess(t: AuthenticationToken) = emitter.onSuccess(t)
            override fun onError(e: Throwable) = emitter.onError(e)
        })
    }

    override fun signInWithAuthToken(token: String): Single<Login> = Single.create { emitter ->
        loginManager.performTokenLogin(token, object : ApiSingleObserver<Login>() {
            override fun onSuccess(t: Login) = emitter.onSuccess(t)
            override fun onError(e: Throwable) = emitter.onError(e)
        })
    }
}
