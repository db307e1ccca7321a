/*
 * Groups the three interfaces of the sign-in screen. The View only receives display updates, the
 * Presenter holds the typed email and reacts to the screen's actions, and the Repository looks up
 * an email's status as a single asynchronous result.
 */
package com.brareno.android.app.account.signin

import androidx.annotation.StringRes
import com.brareno.android.app.account.BaseSignInRepositoryContract
import com.brareno.android.app.account.NeedHelp
import com.brareno.android.core.api.realm.models.v2.UserStatus
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract
import io.reactivex.Single

class SignInContract {

    interface Repository : BaseSignInRepositoryContract {

        /**
         * getExternalTime defaults to false, so callers may pass just the email.
         */
        fun checkEmailStatus(email: String, getExternalTime: Boolean = false): Single<UserStatus>
    }

    interface Presenter : BasePresenterContract, NeedHelp {

        var email: String

        fun nextClicked()

        fun goToCreateAccount()

        fun signInWithAccessToken(token: String)
    }

    interface View : BaseViewContract {

        fun setEmailViewValid(valid: Boolean, errorMessage: String)

        fun showSecondaryEmailModal(@StringRes title: Int, message: String)

        fun clearEmailInput()

        fun setCopyright(copyrightText: String)

        fun setVersion(version: String)
    }
}
