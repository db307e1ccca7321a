/*
 * Shows a password entry screen for a known email and username, passes user input to a presenter
 * and displays what the presenter sends back. launch puts both values into intent extras, and
 * onCreate reads them back. If the email is missing or empty, the screen closes at once. Otherwise
 * it builds the layout, gets a presenter from the Koin root scope with this view, the username and
 * the email, and then attaches listeners. Typed text is copied into presenter.password, and
 * sign-in can start from the button or the keyboard action. Both back paths record an analytics
 * event.
 */
package com.brareno.android.app.account.password

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.brareno.android.app.R
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.core.base.BaseActivity
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.autoDispose
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_password.*
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class PasswordActivity : BaseActivity(), PasswordContract.View, KoinComponent {

    lateinit var presenter: PasswordContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val username = intent.getStringExtra(USERNAME)
        val email = intent.getStringExtra(EMAIL)
        // Only the email is checked; the username is passed on to the presenter as read. An absent
        // email ends the activity before any layout or presenter exists.
        if (email.isNullOrEmpty()) {
            SNLog.e(TAG, "PasswordActivity started without an email passed in")
            finish()
            return
        }
        setContentView(R.layout.activity_password)
        setupViews()
        setInnerPage()
        // This must run before setupListeners, because the subscriptions there write to the
        // lateinit presenter, and reading it before assignment would throw.
        presenter = getKoin().rootScope.get { parametersOf(this, username, email) }
        setupListeners()
    }

    private fun setupViews() {
        setToolbarLogo(null)
        mAppBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.toolbar_elevation)
    }

    private fun setupListeners() {
        // Each text change replaces presenter.password with the field's full current text. The
        // subscription ends through mScopeProvider.
        this.seiPassword
                .textObservable
                .autoDispose(mScopeProvider)
                .subscribe { charSequence -> presenter.password = charSequence.toString() }

        this.tvNotYou.throttleClick {
            onBackPressed()
        }

        this.tvNeedHelp.throttleClick {
            presenter.openNeedHelp(this@PasswordActivity)
        }

        this.btnSignIn.throttleClick {
            presenter.signInClicked()
        }

        // throttleFirst keeps the first editor action and drops any others within the next second.
        // For example, pressing Go twice 0.5 s apart starts one sign-in.
        this.seiPassword.editorActionsObservable
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .autoDispose(mScopeProvider)
                .subscribe {
                    // IME_NULL is accepted along with IME_ACTION_GO, so an enter-key action also
                    // signs in.
                    if (it.actionId() == EditorInfo.IME_ACTION_GO || it.actionId() == EditorInfo.IME_NULL) {
                        presenter.signInClicked()
                    }
                }

        this.tvEmailMagicLink.throttleClick {
            presenter.magicLinkClicked()
        }
    }

    override fun setEmail(email: String) {
        seiEmailAddress.text = email
    }

    override fun setUserName(username: String) {
        tvEmail.text = username
    }

    override fun setPasswordViewValid(valid: Boolean, errorMessage: String) {
        // The error flag is the inverse of valid, and the explanation text is set in both cases.
        seiPassword.setValidationError(!valid)
        seiPassword.setExplanation(errorMessage)
    }

    override fun onBackArrowPressed() {
        super.onBackArrowPressed()
        SignUpAnalytics.passwordBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SignUpAnalytics.passwordBackPressed()
    }

    override fun getScreenName(): String = GA_SCREEN_NAME

    companion object {

        /**
         * These extra keys are shared by launch when writing and by onCreate when reading, so they
         * must stay in step.
         */
        const val USERNAME = "Username"
        const val EMAIL = "Email"
        private val TAG = PasswordActivity::class.java.simpleName
        private const val GA_SCREEN_NAME = "Login - Password Page"

        fun launch(context: Context, username: String, email: String) {
            val intent = Intent(context, PasswordActivity::class.java)
            intent.putExtra(USERNAME, username)
            intent.putExtra(EMAIL, email)
            context.startActivity(intent)
        }
    }
}
