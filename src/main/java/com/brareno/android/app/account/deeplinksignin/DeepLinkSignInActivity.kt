/*
 * Handles an incoming deep link for sign-in by handing the intent to handleDeepLink, with this
 * activity as the DeepLinkListener. The resolved link then comes back through onInterceptDeepLink
 * and goes to the presenter. The launch intent and any later intent take that same path through
 * onNewIntent.
 */
package com.brareno.android.app.account.deeplinksignin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import butterknife.BindView
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseActivity
import com.brareno.android.core.base.DeepLinkListener
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class DeepLinkSignInActivity : BaseActivity(), DeepLinkSignInContract.View, DeepLinkListener, KoinComponent {

    companion object {
        private val TAG = DeepLinkSignInActivity::class.java.simpleName
        private const val GA_SCREEN_NAME =  "DeepLinkSignIn"
    }

    override fun getScreenName() = GA_SCREEN_NAME

    lateinit var presenter: DeepLinkSignInContract.Presenter

    @BindView(R.id.tvLoadingText)
    lateinit var loadingText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link_sign_in)
        setupViews()
        presenter = getKoin().rootScope.get { parametersOf(this@DeepLinkSignInActivity) }
        onNewIntent(intent)
    }

    private fun setupViews() = setToolbarLogo(null)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent, this)
    }

    /**
     * A null link only logs a warning and closes the screen, with no error shown to the user. A
     * non-null link is passed to the presenter unchanged.
     */
    override fun onInterceptDeepLink(link: Uri?) {
        if (link == null) {
            SNLog.w(TAG, "Failed to load dynamic link")
            finish()
        } else {
            presenter.processLink(link)
        }
    }
}
