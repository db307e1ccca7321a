/*
 * Defines the view, presenter and repository roles for deep-link sign-in. The view supplies the
 * link, the presenter decides the flow, and the repository exposes each network step as a one-shot
 * Single.
 */
package com.brareno.android.app.account.deeplinksignin

import android.net.Uri
import com.brareno.android.app.account.BaseSignInRepositoryContract
import com.brareno.android.core.api.realm.models.v2.AuthenticationToken
import com.brareno.android.core.api.realm.models.v2.Login
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract
import io.reactivex.Single

class DeepLinkSignInContract {
    interface View: BaseViewContract
    interface Presenter: BasePresenterContract {
        fun processLink(link: Uri)
    }
    interface Repository: BaseSignInRepositoryContract {
        fun signInWithMagicLink(token: String): Single<Login>
        /**
         * The AuthenticationToken emitted here carries the token that the presenter then passes to
         * signInWithAuthToken.
         */
        fun validateEmail(token: String): Single<AuthenticationToken>
        fun signInWithAuthToken(token: String): Single<Login>
    }
}
