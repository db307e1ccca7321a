/*
 * Shows the account creation form and sends each field's text, its focus changes and the chosen
 * date of birth to a presenter obtained from Koin. The presenter answers through the View
 * callbacks, which mark fields valid or invalid and install the terms link. Start it through
 * launch to prefill the email. In onCreate the views are built and the presenter is fetched before
 * any listener is attached, because every subscription writes into the presenter.
 */
package com.brareno.android.app.account.createaccount

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.brareno.android.app.R
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.core.base.BaseActivity
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.autoDispose
import kotlinx.android.synthetic.main.activity_create_account.*
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf

class CreateAccountActivity: BaseActivity(), CreateAccountContract.View, KoinComponent {

    lateinit var presenter: CreateAccountContract.Presenter

    companion object {
        private val TAG = CreateAccountActivity::class.java.simpleName
        private const val EMAIL = "Email"
        private const val GA_SCREEN_NAME = "Login - Create Account Page"

        /**
         * Stores the email under the EMAIL extra key, which onCreate reads back to prefill the
         * email field; if the extra is absent, the field is left untouched.
         */
        fun launch(context: Context, email:String) {
            val intent = Intent(context, CreateAccountActivity::class.java).apply {
                putExtra(EMAIL, email)
            }
            context.startActivity(intent)
        }
    }

    override fun getScreenName(): String = GA_SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_account)
        setupViews()
        setInnerPage()
        // Koin resolves the presenter with this activity as its parameter; it must be assigned
        // before setupListeners, since each subscription writes to its properties.
        presenter = get {
            parametersOf(this)
        }
        setupListeners()
        // Runs after the listeners are attached, so any text change caused by prefilling passes
        // through the email subscription into the presenter.
        intent.getStringExtra(EMAIL)?.let { seiEmailAddress.setInputValue(it) }
    }

    override fun setEmailAddressViewValid(valid: Boolean, error:String) {
        // The view's flag means error, so valid is inverted; the explanation is replaced on every
        // call, whether the field is valid or not.
        seiEmailAddress.setValidationError(!valid)
        seiEmailAddress.setExplanation(error)
    }

    override fun setFirstNameViewValid(valid: Boolean, error:String) {
        seiFirstName.setValidationError(!valid)
        seiFirstName.setExplanation(error)
    }

    override fun setLastNameViewValid(valid: Boolean, error:String) {
        seiLastName.setValidationError(!valid)
        seiLastName.setExplanation(error)
    }

    /**
     * Password and date of birth only toggle the error state, with no explanation text.
     */
    override fun setPasswordViewValid(valid: Boolean) {
        seiPassword.setValidationError(!valid)
    }

    override fun setDOBViewValid(valid: Boolean) {
        seiDateOfBirth.setValidationError(!valid)
    }

    override fun setupTermsLink(text: SpannableString) {
        tvTermsOfUse.text = text
        // LinkMovementMethod makes clickable spans in the text react to taps; without it, links
        // show but do nothing.
        tvTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViews() {
        setToolbarLogo(null)
        mAppBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.toolbar_elevation)

        setupDateOfBirth()
    }

    private fun setupListeners() {
        // Each subscription is bound to mScopeProvider, so it is disposed with that scope, and
        // copies the latest text into the matching presenter property.
        seiEmailAddress.textObservable.autoDispose(mScopeProvider).subscribe({
            presenter.emailAddress = it.toString()
        })

        seiFirstName.textObservable.autoDispose(mScopeProvider).subscribe({
            presenter.firstName = it.toString()
        })

        seiLastName.textObservable.autoDispose(mScopeProvider).subscribe({
            presenter.lastName = it.toString()
        })

        seiPassword.textObservable.autoDispose(mScopeProvider).subscribe({
            presenter.password = it.toString()
        })

        // skip(1) drops the first focus emission of each field, so only later focus values reach
        // the presenter.
        seiEmailAddress.focusObservable.skip(1).autoDispose(mScopeProvider).subscribe({
            presenter.emailAddressFocus = it
        })

        seiFirstName.focusObservable.skip(1).autoDispose(mScopeProvider).subscribe({
            presenter.firstNameFocus = it
        })

        seiLastName.focusObservable.skip(1).autoDispose(mScopeProvider).subscribe({
            presenter.lastNameFocus = it
        })

        seiPassword.focusObservable.skip(1).autoDispose(mScopeProvider).subscribe({
            presenter.passwordFocus = it
        })

        seiDateOfBirth.focusObservable.skip(1).autoDispose(mScopeProvider).subscribe({
            presenter.dateOfBirthFocus = it
        })

        // Submission needs no arguments because the presenter already holds every value pushed by
        // the subscriptions above.
        btnCreateAccount.throttleClick {
            presenter.createAccount()
        }
    }

    private fun setupDateOfBirth() {
        val today = DateUtils.nowDate()
        // Today is passed for both date arguments; each picked date goes to the presenter, while
        // an error is logged and ends the stream, so later picks no longer reach it.
        seiDateOfBirth.initialize(today, today, supportFragmentManager)
                .autoDispose(mScopeProvider)
                .subscribe({
                    presenter.dateOfBirth = it
                }, {
                    e -> SNLog.e(TAG, "Error with DOB", e as Exception)
                })
        // keep the keyboard out of the way while the date picker is shown
        seiDateOfBirth.setPickerShowListener{
            hideKeyboard()
        }
    }

    /**
     * Both the toolbar arrow and the system back button record the same analytics event after
     * super has handled the navigation.
     */
    override fun onBackArrowPressed() {
        super.onBackArrowPressed()
        SignUpAnalytics.createAccountBack()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SignUpAnalytics.createAccountBack()
    }
}
