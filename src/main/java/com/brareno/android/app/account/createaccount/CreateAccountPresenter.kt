/*
 * Drives the sign-up form: it keeps the entered values, validates them, and submits them through
 * the repository to create an account. Each field is checked for the first time when it loses
 * focus or when the form is submitted. After that first check, the field's setter checks it again
 * on every change, so the error message tracks what the user types. createAccount checks all
 * fields, shows progress and calls the repository. If that call fails with 401 or 403, it retries
 * once with the external-time flag. Success opens the account activation screen and closes this
 * one. Any other failure shows an error message, and onStart wires up the terms-of-use link.
 */
package com.brareno.android.app.account.createaccount

import android.text.SpannableString
import android.net.Uri
import android.util.Patterns
import android.view.View
import com.brareno.android.app.R
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.app.account.activateaccount.ActivateAccountActivity
import com.brareno.android.app.account.activateaccount.ActivateAccountContract
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.ApiErrorException
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.core.utils.PatternUtils
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.spans.NonUnderlinedClickableSpan
import com.uber.autodispose.AutoDispose
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.net.HttpURLConnection

class CreateAccountPresenter(private val pView: CreateAccountContract.View?) : BasePresenter(pView), CreateAccountContract.Presenter {

    /**
     * Each flag becomes true once its validator has run, whether from losing focus or from a
     * submit. From then on, the matching setter runs the validator again on every change.
     */
    private var validateFirstName: Boolean = false
    private var validateLastName: Boolean = false
    private var validateEmailAddress: Boolean = false
    private var validatePassword: Boolean = false
    private var validateDob: Boolean = false

    override var firstName: String = ""
        set(firstName) {
            field = firstName
            if (validateFirstName) {
                validateFirstName()
            }
        }

    override var lastName: String = ""
        set(lastName) {
            field = lastName
            if (validateLastName) {
                validateLastName()
            }
        }

    override var emailAddress: String = ""
        set(emailAddress) {
            field = emailAddress
            if (validateEmailAddress) {
                validateEmailAddress()
            }
        }

    override var password: String = ""
        set(password) {
            field = password
            if (validatePassword) {
                validatePassword()
            }
        }

    /**
     * The default is today, so a date the user never changes gives an age of 0 and fails
     * validateDOB.
     */
    override var dateOfBirth: LocalDate = LocalDate.now()
        set(dateOfBirth) {
            field = dateOfBirth
            if (validateDob) {
                validateDOB()
            }
        }

    /**
     * Validation runs only when focus becomes false, meaning the user has left the field. Setting
     * null or true stores the value and does nothing else.
     */
    override var emailAddressFocus: Boolean? = null
        set(emailAddressFocus) {
            field = emailAddressFocus
            if (emailAddressFocus != null && !emailAddressFocus) {
                validateEmailAddress()
            }
        }
    override var firstNameFocus: Boolean? = null
        set(firstNameFocus) {
            field = firstNameFocus
            if (firstNameFocus != null && !firstNameFocus) {
                validateFirstName()
            }
        }
    override var lastNameFocus: Boolean? = null
        set(lastNameFocus) {
            field = lastNameFocus
            if (lastNameFocus != null && !lastNameFocus) {
                validateLastName()
            }
        }
    override var passwordFocus: Boolean? = null
        set(passwordFocus) {
            field = passwordFocus
            if (passwordFocus != null && !passwordFocus) {
                validatePassword()
            }
        }
    override var dateOfBirthFocus: Boolean? = null
        set(dateOfBirthFocus) {
            field = dateOfBirthFocus
            if (dateOfBirthFocus != null && !dateOfBirthFocus) {
                validateDOB()
            }
        }

    private val remoteConfigManager: RemoteConfigManager by lazy { getKoin().get<RemoteConfigManager>() }
    /**
     * The repository is created with pView as its parameter. Because it is lazy, it is only
     * resolved on the first createAccount call.
     */
    private val repository: CreateAccountContract.Repository by lazy { getKoin().get<CreateAccountContract.Repository>{ parametersOf(pView) } }

    /**
     * This is the second attempt, passing useExternalTime = true. Its errors go straight to
     * showError, so there is at most one retry. The progress indicator shown by createAccount
     * stays up until handleSuccess or showError hides it.
     */
    private fun retryCreateAccount() {
        repository.createAccount(emailAddress, password, firstName, lastName, dateOfBirth, true)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(object : ApiSingleObserver<ResultModel<UserProfile>>() {
                    override fun onSuccess(t: ResultModel<UserProfile>) {
                        super.onSuccess(t)
                        handleSuccess()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showError(e)
                    }
                })
    }

    override fun createAccount() {
        // An invalid form returns before any progress indicator or request, and valid() has
        // already shown the field errors.
        if (!valid()) {
            return
        }
        if (view != null) {
            view!!.showProgressIndicator(R.string.creating_account)
        }
        // The first attempt leaves out the external-time argument.
        repository.createAccount(emailAddress, password, firstName, lastName, dateOfBirth)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(object : ApiSingleObserver<ResultModel<UserProfile>>() {
                    override fun onSuccess(t: ResultModel<UserProfile>) {
                        super.onSuccess(t)
                        handleSuccess()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On an auth rejection, retry using external time for client auth
                        if (ApiErrorException.getErrorCode(e) == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                ApiErrorException.getErrorCode(e) == HttpURLConnection.HTTP_FORBIDDEN) {
                            retryCreateAccount()
                        } else {
                            showError(e)
                        }
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        setupTermsLink()
    }

    /**
     * All five validators run before their results are combined, rather than stopping at the first
     * failure. That way every invalid field shows its error at once, and all five
     * live-revalidation flags are switched on.
     */
    private fun valid(): Boolean {
        val validEmailAddress = validateEmailAddress()
        val validFirstName = validateFirstName()
        val validLastName = validateLastName()
        val validPassword = validatePassword()
        val validDOB = validateDOB()
        return validEmailAddress && validFirstName && validLastName && validPassword && validDOB
    }

    private fun validateEmailAddress(): Boolean {
        // With no view this returns false, which blocks a submit, and the live-revalidation flag
        // stays unset.
        if (pView == null) {
            return false
        }
        validateEmailAddress = true
        val valid = ((emailAddress.isNotEmpty()
                && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()))
        // An empty string is passed as the message when the field is valid, clearing any earlier
        // error.
        pView.setEmailAddressViewValid(valid, if (valid) "" else pView.getString(R.string.email_required))
        return valid
    }

    private fun validateFirstName(): Boolean {
        if (pView == null) {
            return false
        }
        validateFirstName = true
        val valid = ((firstName.isNotEmpty()))
        pView.setFirstNameViewValid(valid, if (valid) "" else pView.getString(R.string.first_name_required))
        return valid
    }

    private fun validateLastName(): Boolean {
        if (pView == null) {
            return false
        }
        validateLastName = true
        val valid = ((lastName.isNotEmpty()))
        pView.setLastNameViewValid(valid, if (valid) "" else pView.getString(R.string.last_name_required))
        return valid
    }

    private fun validatePassword(): Boolean {
        // Unlike the name and email checks, this sets its flag and computes the result even
        // without a view.
        validatePassword = true
        val valid = PatternUtils.PASSWORD_FORMAT.toRegex().matches(password)
        if (pView != null) {
            pView.setPasswordViewValid(valid)
        }
        return valid
    }

    private fun validateDOB(): Boolean {
        validateDob = true
        // This counts whole years from the birth date to now. A user one day short of their 13th
        // birthday counts as 12 and fails; the next day they count as 13 and pass.
        val valid = (ChronoUnit.YEARS.between(dateOfBirth, DateUtils.nowDate()) >= MIN_AGE)
        if (pView != null) {
            pView.setDOBViewValid(valid)
        }
        return valid
    }

    private fun setupTermsLink() {
        if (pView == null) {
            return
        }
        // The clickable span covers the last linkText.length characters of the sentence. This
        // assumes the create_account_terms text ends with the terms_of_use text.
        val linkableText = SpannableString(pView.getString(R.string.create_account_terms))
        val linkText = pView.getString(R.string.terms_of_use)
        linkableText.setSpan(object : NonUnderlinedClickableSpan() {
            override fun onClick(widget: View) {
                // The terms URL is read at click time, so it reflects the current remote config
                // value.
                ExternalUrlUtilsHelper.launchChromeCustomTab(pView.getActivityContext(),
                        Uri.parse(getTermsOfUseUrl()))
                SignUpAnalytics.createAccountTos()
            }
        }, linkableText.length - linkText.length, linkableText.length, 0)
        pView.setupTermsLink(linkableText)
    }

    internal fun getTermsOfUseUrl(): String {
        // This reads the URL from remote config under TERMS_OF_USE_KEY and falls back to
        // DEFAULT_TERMS_OF_USE_URL.
        return remoteConfigManager.getString(TERMS_OF_USE_KEY, DEFAULT_TERMS_OF_USE_URL)
    }

    private fun showError(error: Throwable) {
        view?.apply {
            hideProgressIndicator()
            // The generic message is replaced when the error is an ApiErrorException that carries
            // a server error message.
            var errorMessage = getString(R.string.error_create_account)
            (error as? ApiErrorException)?.responseError?.errorMessageClass?.let {
                errorMessage = it.errorMessage
            }
            showError(errorMessage)
            // Analytics records the throwable's localized message, not the text shown to the user.
            SignUpAnalytics.createAccountFailure("Failed - ${error.localizedMessage}")
        }
    }

    private fun handleSuccess() {
        view?.apply {
            hideProgressIndicator()
            // Activation opens for the email just registered, as the primary email. This screen
            // then finishes, so back navigation does not return to the form.
            ActivateAccountActivity.launch(getActivityContext(), emailAddress, ActivateAccountContract.ScreenType.PRIMARY_EMAIL)
            finish()
        }
        // This sits outside the view block, so the success event is logged even if the view is
        // already gone.
        SignUpAnalytics.createAccountSuccess()
    }


    companion object {
        /**
         * The minimum age, in whole years, that validateDOB requires.
         */
        const val MIN_AGE = 13
        const val TERMS_OF_USE_KEY = "terms_of_use_url"
        const val DEFAULT_TERMS_OF_USE_URL = "http://www.terms-host.example/terms-of-use"
    }
}
