/*
 * Runs the first sign-in step: it checks the typed identifier, asks the repository for the
 * account's status, and then opens password entry, password reset or account activation, or
 * explains that a secondary email was used. A Next press goes through valid and then
 * checkEmailStatus, whose success goes to handleEmailStatus and whose failure goes to
 * handleEmailStatusError. A 403 error is retried once with the external-time flag, counted by
 * numRetries. checkedEmail keeps the exact value that was sent, so routing and the retry use it
 * even if email changes while the request runs.
 */
package com.brareno.android.app.account.signin

import android.text.SpannableStringBuilder
import android.util.Patterns
import com.brareno.android.app.R
import com.brareno.android.app.account.BaseSignInPresenter
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.app.account.activateaccount.ActivateAccountActivity
import com.brareno.android.app.account.activateaccount.ActivateAccountContract
import com.brareno.android.app.account.createaccount.CreateAccountActivity
import com.brareno.android.app.account.password.PasswordActivity
import com.brareno.android.app.account.resetpassword.ResetPasswordActivity
import com.brareno.android.app.utils.AppStdStrings
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.realm.models.v2.UserStatus
import com.brareno.android.core.api.retrofit.SessionManager
import com.brareno.android.core.api.rx.ApiErrorException
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.spans.replaceSubstringSpanWithBold
import com.uber.autodispose.AutoDispose
import org.koin.core.parameter.parametersOf
import java.net.HttpURLConnection
import java.util.Date

class SignInPresenter(private val pView: SignInContract.View?) : BaseSignInPresenter(pView), SignInContract.Presenter {

    companion object {
        private val TAG = SignInPresenter::class.java.simpleName
        private const val MS_TO_SECS = 1000
        private const val ONE_DAY_IN_SECS = 86400
    }

    /**
     * Trimmed on every assignment; after the first Next press sets validate, each change is
     * checked again so the error state follows typing.
     */
    override var email: String = ""
        set(value) {
            field = value.trim()
            if (validate) {
                validateEmail(email)
            }
        }

    private var validate = false
    /**
     * Counts retries after a 403 for the current check; checkEmailStatus resets it to 0, so each
     * Next press allows one retry.
     */
    private var numRetries = 0
    private var checkedEmail = ""
    /**
     * Resolved lazily from Koin with pView as its parameter, so it is only created on first use.
     */
    private val repository: SignInContract.Repository by lazy { getKoin().rootScope.get<SignInContract.Repository> { parametersOf(pView) } }
    private val sessionManager: SessionManager by lazy { getKoin().rootScope.get<SessionManager>() }

    override fun onStart() {
        super.onStart()
        pView?.run {
            setCopyright(AppStdStrings.createCopyright(activityContext))
            setVersion(AppStdStrings.createVersion(activityContext))
        }
    }

    override fun onStop() {
        view?.hideKeyboard()
    }

    override fun nextClicked() {
        view?.hideKeyboard()
        if (valid()) {
            view?.showProgressIndicator()
            checkEmailStatus()
        }

        SignUpAnalytics.signInNext()
    }

    private fun checkEmailStatus() {
        numRetries = 0
        // Only chooses how the status is read (email or username); the gate in validateEmail is
        // length alone.
        val isEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        checkedEmail = email
        SNLog.v(TAG, "Checking email status for $email")
        repository.checkEmailStatus(email)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({
                    handleEmailStatus(it, isEmail)
                    view?.hideProgressIndicator()
                }, {
                    handleEmailStatusError(it, isEmail)
                })
    }

    private fun handleEmailStatus(status: UserStatus, isAnEmail: Boolean) {
        // A username passes only if activated, and an email only if it is primary and activated;
        // anything else takes the failure branch. For example, an activated but secondary email
        // lands here.
        if (!isAnEmail && status.user_is_activated != true || isAnEmail && (status.email_is_primary != true || status.user_is_activated != true)) {
            // A primary address whose account is not activated or not validated goes to
            // activation, preferring the server's primary_email over what was typed.
            if (status.email_is_primary == true && (status.user_is_activated != true || status.email_is_validated != true)) {
                redirectToActivationPage(status.primary_email ?: checkedEmail)
            } else {
                if (status.email_is_primary != true) {
                    val infoText = view?.activityContext?.getString(R.string.secondary_email_explain, status.masked_primary_email) ?: ""
                    // With no masked address the text is used as it is; otherwise that substring
                    // of the message is made bold.
                    val ssb: SpannableStringBuilder = if (status.masked_primary_email.isNullOrEmpty()) {
                        SpannableStringBuilder(infoText)
                    } else {
                        replaceSubstringSpanWithBold(infoText, status.masked_primary_email ?: "")
                    }
                    pView?.run {
                        showSecondaryEmailModal(R.string.unable_to_sign_in, ssb.toString())
                        // The input is emptied and the error cleared so the user can type the
                        // primary address instead.
                        clearEmailInput()
                        setEmailViewValid(true, "")
                    }
                }
            }
        } else {
            view?.run {
                if (status.needsPasswordReset) {
                    // For an email, the reset screen gets an empty username and the typed email;
                    // for a username, it gets the username and the server's primary email.
                    ResetPasswordActivity.launch(activityContext, if (isAnEmail) "" else checkedEmail, if (isAnEmail) checkedEmail else (status.primary_email ?: ""))
                } else {
                    PasswordActivity.launch(activityContext, checkedEmail, status.primary_email ?: "")
                }
            }
        }

    }

    private fun handleEmailStatusError(error: Throwable, isAnEmail: Boolean) {
        view?.hideProgressIndicator()

        // A 403 is retried once through the external-time path, a 404 marks the field as an
        // unknown username, and any other failure shows a general error and is logged.
        when (ApiErrorException.getErrorCode(error)) {
            HttpURLConnection.HTTP_FORBIDDEN -> {
                if (numRetries < 1) {
                    // The retry sends checkedEmail, not email, and its error handler comes back
                    // here, so a second 403 reaches the else branch.
                    numRetries++
                    repository.checkEmailStatus(checkedEmail, true)
                            .`as`(AutoDispose.autoDisposable(scopeProvider))
                            .subscribe({
                                handleEmailStatus(it, isAnEmail)
                                view?.hideProgressIndicator()
                            }, {
                                handleEmailStatusError(it, isAnEmail)
                            })
                } else {
                    view?.showError(R.string.error_signing_in)
                    SNLog.e(TAG, "Received multiple 403s on email status end point")
                }
            }
            HttpURLConnection.HTTP_NOT_FOUND -> {
                pView?.run {
                    setEmailViewValid(false, getString(R.string.error_username_not_found))
                }
                SignUpAnalytics.userNameSignInFailed()
            }
            else -> {
                view?.showError(R.string.error_signing_in)
                SNLog.logException(Exception(error))
            }
        }
    }

    private fun redirectToActivationPage(email: String) {
        view?.run {
            ActivateAccountActivity.launch(activityContext, email, ActivateAccountContract.ScreenType.PRIMARY_EMAIL)
        }
    }

    override fun goToCreateAccount() {
        view?.let {
            CreateAccountActivity.launch(it.activityContext, email)
        }
    }

    override fun openNeedHelp(contract: BaseViewContract) {
        super<SignInContract.Presenter>.openNeedHelp(contract)
    }

    private fun valid(): Boolean {
        // From now on the email setter also validates.
        validate = true
        return validateEmail(email)
    }

    private fun validateEmail(email: String): Boolean {
        // Only a length check: "ab" fails and "abc" passes.
        val valid = email.length > 2
        pView?.let { view ->
            view.setEmailViewValid(valid, if (valid) "" else view.getString(R.string.error_email_invalid))
        }
        return valid
    }

    override fun signInWithAccessToken(token: String) {
        // The expiry is in epoch seconds: current milliseconds divided by 1000, plus 86400, which
        // is one day ahead, then narrowed to Int.
        Api.getInstance().setUserTokenCredentials(token, ((Date().time / MS_TO_SECS) + ONE_DAY_IN_SECS).toInt(), "")
        sessionManager.refreshData()
        afterSignIn(repository)
    }
}
