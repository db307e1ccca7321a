package com.brareno.android.app.account.signin

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding2.view.RxView
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseActivity
import com.brareno.android.core.base.setIncomingIntent
import com.brareno.android.utils.extensions.throttleClick
import com.uber.autodispose.AutoDispose
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

class SignInActivity : BaseActivity(), SignInContract.View, KoinComponent {

    lateinit var presenter: SignInContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        setupViews()

        // Resolved from the root scope with this activity as its parameter; it must be set before
        // setupListeners, since touching the lateinit property earlier would throw.
        presenter = getKoin().rootScope.get(SignInContract.Presenter::class.java) { parametersOf(this) }
        with(intent) {
            if (intent != null) {
                // Passes the follow-up intent to the base activity; the extra is absent when
                // launch was given null.
                setIncomingIntent(activityContext, intent.getParcelableExtra(EXTRA_NEXT_INTENT))
                // The message that launch() was handed, shown on arrival.
                getStringExtra("start_success_message")?.let { showConfirm(it) }
                getStringExtra("start_error_message")?.let { showError(it) }
            }
        }
        setupListeners()
    }

    private fun setupViews() {
        setToolbarLogo(null)
        mAppBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.toolbar_elevation)
    }

    private fun setupListeners() {
        // Each text change overwrites the presenter's email, so nextClicked works on whatever is
        // typed at that moment.
        seiEmailAddress.textObservable
                .`as`(AutoDispose.autoDisposable(mScopeProvider))
                .subscribe { email -> presenter.email = email.toString() }

        tvNeedHelp.throttleClick {
            presenter.openNeedHelp(this@SignInActivity)
        }

        btnNext.throttleClick {
            presenter.nextClicked()
        }

        // The Go key, or IME_NULL from a hardware Enter, submits like the Next button;
        // throttleFirst drops repeats within one second, so a double press submits once.
        seiEmailAddress.editorActionsObservable
                .throttleFirst(1, TimeUnit.SECONDS)

                .`as`(AutoDispose.autoDisposable(mScopeProvider))
                .subscribe { event ->
                    if (event.actionId() == EditorInfo.IME_ACTION_GO || event.actionId() == EditorInfo.IME_NULL) {
                        presenter.nextClicked()
                    }
                }

        // Access token logic, shown if user taps the version code numerous times:
        RxView.clicks(tvVersion)
                .skip(9)
                .`as`(AutoDispose.autoDisposable(mScopeProvider))
                .subscribe { seiAccessToken.visibility = View.VISIBLE }

        // Unlike the email field this one has no throttle, so each Go press sends the raw field
        // text to the presenter.
        seiAccessToken.editorActionsObservable
                .`as`(AutoDispose.autoDisposable(mScopeProvider))
                .subscribe { event ->
                    if (event.actionId() == EditorInfo.IME_ACTION_GO || event.actionId() == EditorInfo.IME_NULL) {
                        presenter.signInWithAccessToken(seiAccessToken.text.toString())
                    }
                }

        tvCreateAccount.throttleClick {
            presenter.goToCreateAccount()
        }
    }

    override fun setCopyright(copyrightText: String) {
        tvCopyright.text = copyrightText
    }

    override fun setVersion(version: String) {
        tvVersion.text = version
    }

    /**
     * An invalid flag turns on the field's error state, and the message is set as the explanation
     * either way.
     */
    override fun setEmailViewValid(valid: Boolean, errorMessage: String) {
        seiEmailAddress.setValidationError(!valid)
        seiEmailAddress.setExplanation(errorMessage)
    }

    override fun showSecondaryEmailModal(@StringRes title: Int, message: String) {
        val dialog =
                AlertDialog.Builder(activityContext)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .create()
        dialog.show()
    }

    override fun clearEmailInput() {
        seiEmailAddress.setInputValue("")
    }

    override fun getScreenName() = GA_SCREEN_NAME

    companion object {

        private val TAG = SignInActivity::class.java.simpleName
        private const val EXTRA_NEXT_INTENT = "extra_next_intent"
        private const val GA_SCREEN_NAME = "Login - Start Page"

        @JvmStatic
        fun launch(context: Context, nextIntent: Intent?) {
            // Same as the full launch with no success or error message.
            launch(context, nextIntent, null, null)
        }

        @JvmStatic
        fun launch(context: Context,
                   nextIntent: Intent?,
                   successMessage: String?,
                   errorMessage: String?) {
            val intent = Intent(context, SignInActivity::class.java)

            // Only one message is carried and a non-empty success message wins, so given "Saved"
            // and "Failed" only "Saved" is shown on arrival.
            if (!TextUtils.isEmpty(successMessage)) {
                intent.putExtra("start_success_message", successMessage)
            } else if (!TextUtils.isEmpty(errorMessage)) {
                intent.putExtra("start_error_message", errorMessage)
            }

            if (nextIntent != null) {
                intent.putExtra(EXTRA_NEXT_INTENT, nextIntent)
            }

            // NEW_TASK lets a non-activity context start this, and CLEAR_TASK wipes the existing
            // task so sign-in becomes its only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            context.startActivity(intent)
        }
    }
}
