/*
 * Defines the three roles of the password sign-in screen. The View shows the username, the email
 * and whether the password is valid. The Presenter holds the typed password and handles sign-in,
 * magic-link and need-help actions. The Repository returns Rx Singles for the sign-in and
 * magic-link requests.
 */
package com.brareno.android.app.account.password

import com.brareno.android.app.account.BaseSignInRepositoryContract
import com.brareno.android.app.account.NeedHelp
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.Login
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract
import io.reactivex.Single

class PasswordContract {

    interface View : BaseViewContract {
        fun setPasswordViewValid(valid: Boolean, errorMessage: String)

        fun setUserName(username: String)

        fun setEmail(email: String)
    }

    interface Presenter : BasePresenterContract, NeedHelp {
        var password: String

        fun signInClicked()

        fun magicLinkClicked()
    }

    interface Repository : BaseSignInRepositoryContract {
        fun signin(email: String, password: String): Single<Login>

        /**
         * retry defaults to false, so callers may leave it out.
         */
        fun createMagicLink(email: String, retry: Boolean = false): Single<ResultModel<EmptyResponse>>
    }
}
