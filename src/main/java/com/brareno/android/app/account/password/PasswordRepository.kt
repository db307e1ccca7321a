/*
 * Implements the password screen's network calls as Rx Singles: signin adapts the callback-based
 * login manager from the base repository, and createMagicLink builds a magic-links endpoint
 * request and hands it to RxApi.
 */
package com.brareno.android.app.account.password

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.BaseSignInRepository
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.Login
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.MagicLinksEndPoint
import io.reactivex.Single
import org.json.JSONObject

class PasswordRepository(lifecycleOwner: LifecycleOwner) : BaseSignInRepository(lifecycleOwner), PasswordContract.Repository {

    companion object{
        private val TAG = PasswordRepository::class.java.simpleName
    }

    override fun signin(email: String, password: String): Single<Login> =
        Single.create {
            loginManager.performLogin(email, password,
                object : ApiSingleObserver<Login>() {
                    override fun onSuccess(pLogin: Login) {
                        it.onSuccess(pLogin)
                    }

                    override fun onError(pError: Throwable) {
                        it.onError(pError)
                    }
                })
        }

    override fun createMagicLink(email: String, retry: Boolean): Single<ResultModel<EmptyResponse>> {
        val endpoint = MagicLinksEndPoint(email)
        endpoint.method = 1
        endpoint.payload = JSONObject()
        // In retry mode the request is sent unauthenticated and uses external time for client
        // authentication; otherwise the endpoint's defaults apply.
        if (retry) {
            endpoint.unAuthenticatedRequest()
            endpoint.useExternalTimeForClientAuth()
        }
        return RxApi.createResultSingle<EmptyResponse>(endpoint)
    }
}
