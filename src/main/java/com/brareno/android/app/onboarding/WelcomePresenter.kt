package com.brareno.android.app.onboarding

import android.content.Intent

import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.app.utils.AppStdStrings
import com.brareno.android.core.api.Api
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.core.utils.managers.ConfigurationManager

import org.koin.core.KoinComponent

class WelcomePresenter(private val pView: WelcomeContract.View?) : BasePresenter(pView), WelcomeContract.Presenter, KoinComponent {

    private val rootScope = getKoin().rootScope
    /**
     * Resolved lazily from the Koin root scope on first use.
     */
    private val configurationManager: ConfigurationManager by rootScope.inject()

    /**
     * Check if the user should be routed past this screen.
     */
    override fun willRedirect(): Boolean {
        var klass : Class<*> = MainActivity::class.java
        val apiClient = Api.getInstance()
        when {
            apiClient.isAuthenticated -> klass = MainActivity::class.java
            // Returning false without launching anything keeps signed-out users who have not yet
            // dismissed onboarding on this screen.
            !configurationManager.isOnboardingDismissed("WelcomeScreen") ->
                    return false
            else -> klass = SignInActivity::class.java
        }
        // Reached only once a target is chosen; the view launches it and finishes itself, so the
        // welcome screen is not left behind it.
        val theView = view
        theView?.launchActivity(Intent(theView.activityContext, klass))
        theView?.finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        pView?.run {
            setCopyWrite(AppStdStrings.createCopyright(this.activityContext))
            setVersion(AppStdStrings.createVersion(this.activityContext))
        }
    }

    override fun getStartedClicked() {
        view?.let {
            it.launchActivity(Intent(it.activityContext, SignInActivity::class.java))
            // The dismissal flag is written only when a view exists, while the analytics call
            // below runs either way.
            configurationManager.setOnboardingDismissed("WelcomeScreen", true)
        }
        SignUpAnalytics.getStartedPressed()
    }

    override fun needHelpClicked() {
        view?.let {
            ExternalUrlUtilsHelper.launchHelpPage(it.activityContext)
        }
        SignUpAnalytics.onboardingNeedHepPressed()
    }
}
