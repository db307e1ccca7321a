/*
 * Builds the user-status request for an identifier and returns it as a Single without storing the
 * model. The presenter sets getExternalTime on its single retry after a 403.
 */
package com.brareno.android.app.account.signin

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.BaseSignInRepository
import com.brareno.android.core.api.realm.models.v2.UserStatus
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserStatusEndPoint
import io.reactivex.Single

class SignInRepository(lifecycleOwner: LifecycleOwner) : BaseSignInRepository(lifecycleOwner), SignInContract.Repository {

    companion object {
        private val TAG = SignInRepository::class.java.simpleName
    }

    override fun checkEmailStatus(email: String, getExternalTime: Boolean): Single<UserStatus> {
        val endpoint = UserStatusEndPoint(email)
        endpoint.doNotStoreModel()

        // With the flag set, the request is sent unauthenticated and uses external time for client
        // auth.
        if (getExternalTime) {
            endpoint.unAuthenticatedRequest()
            endpoint.useExternalTimeForClientAuth()
        }

        return RxApi.createSingle(endpoint)
    }
}
