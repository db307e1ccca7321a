/*
 * Drives the password step of sign-in. onStart fills the view with the email and a display name,
 * signInClicked validates the password and signs in through the injected repository, and
 * magicLinkClicked requests a magic link instead. Both requests are Rx Singles tied to
 * scopeProvider through autoDispose. Password validation stays off until the first sign-in
 * attempt, and after that each change to password revalidates it. A magic-link request rejected
 * with HTTP 403 is retried once in retry mode before an error is shown.
 */
package com.brareno.android.app.account.password

import android.util.Patterns
import com.brareno.android.app.R
import com.brareno.android.app.account.BaseSignInPresenter
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.app.account.activateaccount.ActivateAccountActivity
import com.brareno.android.app.account.activateaccount.ActivateAccountContract
import com.brareno.android.core.api.rx.ApiErrorException
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.autoDispose
import org.koin.core.parameter.parametersOf
import java.net.HttpURLConnection

class PasswordPresenter(
    private val pView: PasswordContract.View?,
    private val username: String,
    private val email: String
) : BaseSignInPresenter(pView), PasswordContract.Presenter {

    companion object {
        private val TAG = PasswordPresenter::class.java.simpleName

        // Masks the inner letters of the local part and of every domain label except the top-level domain.
        fun String.hideDetails(): String {
            val parts = split("@")
            val name = parts.first().hideInternalLetters()
            val domain = parts.last().split(".")
            val allButTLD = domain.subList(0, domain.size - 1).joinToString(".") { it.hideInternalLetters() }
            return name + "@" + allButTLD + "." + domain.last()
        }

        // Replaces every character except the first and the last with '*'.
        private fun String.hideInternalLetters(): String =
            Regex("(?<=.).(?=.)").replace(this, "*")

        private fun String.isAnEmail(): Boolean =
            Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * Resolved lazily from Koin's root scope on first use, with the view passed as the injection
     * parameter.
     */
    private val repository: PasswordContract.Repository by getKoin().rootScope.inject(parameters = { parametersOf(pView) })

    /**
     * Stays false until the first sign-in attempt, so typing before then does not flag the
     * password.
     */
    private var validate = false

    override var password = ""
        set(value) {
            field = value
            if (validate) {
                validatePassword(password)
            }
        }

    override fun onStart() {
        super.onStart()
        pView?.setEmail(email)
        // When the username is an email, the full email is shown; otherwise the masked form from
        // hideDetails is shown.
        pView?.setUserName(
            if (username.isAnEmail()) {
                email
            } else {
                email.hideDetails()
            }
        )
    }

    override fun signInClicked() {
        view?.hideKeyboard()
        // valid() also turns on live validation, so later edits to password update the field
        // state.
        if (!valid()) return
        view?.showProgressIndicator(R.string.signing_in)
        SNLog.v(TAG, "Signing in $email")
        repository.signin(username, password)
            .autoDispose(scopeProvider)
            .subscribe({
                afterSignIn(repository = repository)
            }, {
                view?.hideProgressIndicator()
                // Any sign-in failure is shown as a password error, whatever its cause.
                pView?.setPasswordViewValid(false, pView.getString(R.string.error_password))
            })
    }

    override fun magicLinkClicked() {
        SNLog.v(TAG, "Creating magic link for $email")
        view?.showProgressIndicator(R.string.creating_magic_link)
        repository.createMagicLink(email)
            .autoDispose(scopeProvider)
            .subscribe({
                handleMagicLinkSuccess()
            }, {
                handleMagicLinkError(it)
            })
        // Recorded right after subscribing, before and regardless of the request's outcome.
        SignUpAnalytics.magicLinkPressed()
    }

    private fun valid(): Boolean {
        validate = true
        return validatePassword(password)
    }

    private fun validatePassword(password: String): Boolean {
        // Only the length is checked, so "abc" passes and "ab" fails; the empty string passed as
        // the message means no error text is shown.
        val validation = password.length > 2
        pView?.setPasswordViewValid(validation, "")
        return validation
    }

    private fun handleMagicLinkSuccess() {
        view?.let {
            it.hideProgressIndicator()
            ActivateAccountActivity.launch(
                it.activityContext,
                email,
                ActivateAccountContract.ScreenType.MAGIC_LINK
            )
        }
    }

    private fun handleMagicLinkError(error: Throwable) {
        // Only a 403 gets the retry request; if that also fails, showMagicLinkError runs and no
        // further retry is made.
        if (ApiErrorException.getErrorCode(error) == HttpURLConnection.HTTP_FORBIDDEN) {
            repository.createMagicLink(email, true)
                .autoDispose(scopeProvider)
                .subscribe({
                    handleMagicLinkSuccess()
                }, {
                    showMagicLinkError(it)
                })
        } else {
            showMagicLinkError(error)
        }
    }

    private fun showMagicLinkError(error: Throwable) {
        view?.hideProgressIndicator()
        view?.showError(R.string.error_create_magic_link)
        SNLog.logException(Exception(error))
    }

}
