/*
 * Handles sign-out for account presenters. It shows progress, asks FcmManager to remove all
 * subscriptions, then clears login and authentication and sends the view to sign-in. The view is
 * navigated only if it is an AccountPageContract.BaseView; other views still get progress and
 * errors.
 */
package com.brareno.android.app.account.accountpage

import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.settings.AccountSettingsAnalytics
import com.brareno.android.app.fcm.FcmManager
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.loginmanager.LoginManager
import com.brareno.android.core.api.rx.ApiErrorException
import com.brareno.android.core.api.rx.ApiObserver
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.base.BaseViewContract

// Kotlin reads BasePresenter's view as a property; this keeps the getView() calls below.
private fun BasePresenter.getView() = view

open class BaseAccountPagePresenter(view: BaseViewContract?) : BasePresenter(view), AccountPageContract.BasePresenter {

    private val fcmManager: FcmManager by getKoin().rootScope.inject()


    private fun getBaseAccountView(): AccountPageContract.BaseView? {
        return getView() as? AccountPageContract.BaseView
    }

    override fun signOut() {
        // With no view attached, sign-out is not started and no analytics event is posted.
        if (getView() == null) {
            return
        }

        AccountSettingsAnalytics.signOutPressed()

        getView()?.showProgressIndicator()

        fcmManager.removeAllSubscriptions(object : ApiObserver<Void>() {

            override fun onError(e: Throwable) {
                getView()?.hideProgressIndicator()

                // An API error from the server still logs out locally. A network failure or any
                // other error shows error_logout and leaves the user signed in.
                if (e is ApiErrorException && !e.responseError.isNetworkError) {
                    //since there is an API exception, don't show an error and perform the logout
                    localLogout()
                } else {
                    //Network or other error, don't allow logout
                    getView()?.showError(R.string.error_logout)
                }
            }

            override fun onComplete() {
                getView()?.hideProgressIndicator()
                localLogout()
            }
        })
    }

    private fun localLogout() {
        // Login state and the Api flag are cleared before navigating, so the sign-in screen starts
        // signed out.
        LoginManager.getInstance().performLogout()
        Api.getInstance().isAuthenticated = false
        getBaseAccountView()?.launchSignInActivity()
    }
}
