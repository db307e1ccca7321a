/*
 * Turns the sign-up form values into a create-account endpoint config and returns the API call as
 * an RxJava Single. When the presenter retries after a 401 or 403, the same request is rebuilt as
 * unauthenticated, using external time for client auth.
 */
package com.brareno.android.app.account.createaccount

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.BaseSignInRepository
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.CreateAccountEndPoint
import io.reactivex.Single
import org.threeten.bp.LocalDate

class CreateAccountRepository(lifecycleOwner: LifecycleOwner) : BaseSignInRepository(lifecycleOwner), CreateAccountContract.Repository {

    override fun createAccount(email: String,
                               password: String,
                               firstName: String,
                               lastName: String,
                               dob: LocalDate,
                               useExternalTime: Boolean): Single<ResultModel<UserProfile>> {

        // The one password value fills both the password and the confirmation field, since the
        // form has a single password input.
        CreateAccountEndPoint.CreateAccountEndPointConfigBuilder()
                .setFirstName(firstName)
                .setLastName(lastName)
                .setEmail(email)
                .setPassword(password)
                .setPasswordConf(password)
                .setDateOfBirth(dob)
                .build()
                .apply {
                    // Only the presenter's retry passes true.
                    if (useExternalTime) {
                        unAuthenticatedRequest()
                        useExternalTimeForClientAuth()
                    }
                }.apply {
                    // This return inside apply exits createAccount with the Single built from the
                    // configured endpoint.
                    return RxApi.createResultSingle(this)
                }
    }

    companion object {
        private val TAG = CreateAccountRepository::class.java.simpleName
    }
}
