/*
 * Drives the reset screen. Building it sends the reset request at once through a repository that
 * Koin supplies lazily. onStart picks which name and explanation the view shows. The click
 * handlers open an email app or close the screen, and each logs an analytics event.
 */
package com.brareno.android.app.account.resetpassword

import com.brareno.android.app.R
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.utils.url.ExternalUrlUtils

import org.koin.core.parameter.parametersOf

class ResetPasswordPresenter(private val pView: ResetPasswordContract.View?, val email: String, val username: String) : BasePresenter(pView), ResetPasswordContract.Presenter {
    companion object {
        private val TAG: String = ResetPasswordPresenter::class.java.simpleName
    }

    /**
     * This must stay above init. init reads repository, whose lazy block reads rootScope, and
     * rootScope would still be null if init came first.
     */
    private val rootScope = getKoin().rootScope

    val repository: ResetPasswordContract.Repository by lazy { rootScope.get<ResetPasswordContract.Repository> { parametersOf(pView, email, username)} }

    init {
        repository.resetPassword(email)
    }

    override fun onStart() {
        super.onStart()

        // Show the username when there is one, otherwise the email
        val emailText = if (username.isNotBlank()) {
            username
        } else {
            email
        }

        // A blank username such as "  " falls back to the email and its explanation. With no view
        // the description is empty and nothing is set.
        val description = if (username.isNotBlank()) {
            pView?.getString(R.string.reset_password_explanation_username) ?: ""
        } else {
            pView?.getString(R.string.reset_password_explanation_email) ?: ""
        }
        
        pView?.setResetText(description)
        pView?.setEmail(emailText)
    }

    override fun takeMeToEmailClicked() {
        view?.let {
            ExternalUrlUtils.launchDefaultEmailApp(it.activityContext, it.getString(R.string.take_me_to_email_app))
        }
        SignUpAnalytics.passwordResetTakeMeToEmail()
    }

    override fun notNowClicked() {
        view?.finish()
        SignUpAnalytics.passwordResetNotNow()
    }
}
