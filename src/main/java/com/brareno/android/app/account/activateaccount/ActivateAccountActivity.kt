/*
 * Shows a "check your email" confirmation screen, either after a magic link request or for primary
 * email activation, as picked by the ScreenType given to launch. onCreate reads the email and type
 * from the intent, inflates the layout, gets the presenter from Koin, and then wires both text
 * buttons to that presenter. The presenter fills the top image and first line through the View
 * methods. Screen names and back analytics both follow the same screenType.
 */
package com.brareno.android.app.account.activateaccount

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brareno.android.app.R
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.core.base.BaseActivity
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class ActivateAccountActivity: BaseActivity(), ActivateAccountContract.View, KoinComponent {

    companion object {
        private val TAG = ActivateAccountActivity::class.java.simpleName
        private const val GA_MAGICLINK_SCREEN_NAME = "Login - Magic Link Confirmation Page"
        private const val GA_ACTIVATE_SCREEN_NAME = "Login - Account Activation Page"
        private const val SCREEN_TYPE = "ScreenType"
        private const val EMAIL = "Email"

        /**
         * The type travels as its enum name and onCreate parses it back with valueOf. NEW_TASK
         * lets callers start this screen from a non-Activity context.
         */
        fun launch(context: Context, email: String, screenType: ActivateAccountContract.ScreenType) {
            val intent = Intent(context, ActivateAccountActivity::class.java)
            intent.putExtra(EMAIL, email)
            intent.putExtra(SCREEN_TYPE, screenType.name)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var presenter: ActivateAccountContract.Presenter
    lateinit var screenType: ActivateAccountContract.ScreenType
    /**
     * Reads the lateinit screenType, so it may only run after onCreate has set it.
     */
    override fun getScreenName(): String {
        return when (screenType) {
            ActivateAccountContract.ScreenType.MAGIC_LINK -> GA_MAGICLINK_SCREEN_NAME
            ActivateAccountContract.ScreenType.PRIMARY_EMAIL -> GA_ACTIVATE_SCREEN_NAME
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the email check, so back handlers and getScreenName can still read it on the
        // early finish path.
        screenType = ActivateAccountContract.ScreenType.valueOf(intent.getStringExtra(SCREEN_TYPE) ?: "")
        val email: String? = intent.getStringExtra(EMAIL)
        // A null or empty email closes the screen before any layout or presenter exists.
        if (email.isNullOrEmpty()) {
            SNLog.e(TAG, "PasswordActivity started without an email passed in")
            finish()
            return
        }
        // Inflated before setupViews and setupListeners look up views.
        setContentView(R.layout.activity_activate_account)

        setupViews()

        setInnerPage()

        // Arguments follow the presenter constructor's order: view, type, email.
        presenter = getKoin().rootScope.get{ parametersOf(this, screenType, email)}

        setupListeners()
    }

    private fun setupViews() {
        setToolbarLogo(null)
        mAppBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.toolbar_elevation)
    }

    private fun setupListeners() {
        findViewById<TextView>(R.id.tvGoToEmail).setOnClickListener {
            presenter.toEmailPressed()
        }

        findViewById<TextView>(R.id.tvBackToSignIn).setOnClickListener {
            presenter.backPressed()
        }
    }

    override fun setTopImage(drawableRes: Int) {
        findViewById<ImageView>(R.id.ivTopImage).setImageDrawable(ContextCompat.getDrawable(this, drawableRes))
    }

    override fun setFirstLineText(text: SpannableString) {
        findViewById<TextView>(R.id.tvFirstLine).text = text
    }

    override fun onBackArrowPressed() {
        super.onBackArrowPressed()
        sendGABackEvent()
    }

    /**
     * The system back press lands here. The in-screen back link goes through
     * presenter.backPressed, which logs its own event, so each path reports only once.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        sendGABackEvent()
    }

    private fun sendGABackEvent() {
        when(screenType) {
            ActivateAccountContract.ScreenType.MAGIC_LINK -> SignUpAnalytics.magicLinkBackPressed()
            ActivateAccountContract.ScreenType.PRIMARY_EMAIL -> SignUpAnalytics.accountActivationBackPressed()
        }
    }

}
