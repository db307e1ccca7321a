/*
 * Shows a screen asking the user to reset their password, with two buttons. launch packs username
 * and email as extras, onCreate unpacks them and wires the buttons, then builds the presenter
 * through Koin with this screen and both values. The presenter then fills the texts through
 * setEmail and setResetText, and each click is passed on to it.
 */
package com.brareno.android.app.account.resetpassword

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.brareno.android.app.R
import com.brareno.android.core.base.BaseActivity

import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class ResetPasswordActivity : BaseActivity(), ResetPasswordContract.View, KoinComponent {
    companion object {
        private const val GA_SCREEN_NAME = "Login - Password Reset Required Page"

        @JvmStatic
        fun launch(context: Context, username: String, email: String) {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra(USERNAME, username)
            intent.putExtra(EMAIL, email)
            context.startActivity(intent)
        }

        private val TAG: String = ResetPasswordActivity::class.java.simpleName
        const val USERNAME = "username"
        const val EMAIL = "email"
    }

    lateinit var presenter: ResetPasswordContract.Presenter
    private var email : String = ""
    private var username: String = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // A missing extra becomes an empty string, so the presenter treats an absent username as
        // blank and shows the email instead.
        email = intent.getStringExtra(ResetPasswordActivity.EMAIL).orEmpty()
        username = intent.getStringExtra(ResetPasswordActivity.USERNAME).orEmpty()

        setupViews()

        // The values are passed by position: view, email, username. The button listeners set above
        // read presenter only when a button is tapped.
        presenter = getKoin().rootScope.get { parametersOf(this, email, username)}
    }

    private fun setupViews() {
        setToolbarLogo(null)
        mAppBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.toolbar_elevation)

        setInnerPage()

        findViewById<Button>(R.id.btnTakeMeToEmail).setOnClickListener {
            presenter.takeMeToEmailClicked()
        }

        findViewById<Button>(R.id.btnNotNow).setOnClickListener {
            presenter.notNowClicked()
        }
    }

    override fun setEmail(email: String) {
        findViewById<TextView>(R.id.tvEmail).text = email
    }

    override fun setResetText(resetText: String){
        findViewById<TextView>(R.id.tvDescription).text = resetText
    }

    override fun getScreenName(): String {
        return GA_SCREEN_NAME
    }
}
