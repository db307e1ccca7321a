/*
 * Drives the activation screen from the screen type and email it is constructed with. On start it
 * builds the image and message for the view. Its two button handlers open the email app or close
 * the screen, then send the analytics event that matches the type.
 */
package com.brareno.android.app.account.activateaccount

import android.text.SpannableString
import com.brareno.android.app.R
import com.brareno.android.app.account.SignUpAnalytics
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.utils.spans.replaceSubstringSpanWithBold
import com.brareno.android.utils.url.ExternalUrlUtils

class ActivateAccountPresenter(
    private val pView: ActivateAccountContract.View?,
    private val screenType: ActivateAccountContract.ScreenType,
    private val email: String
) :
    BasePresenter(pView), ActivateAccountContract.Presenter {

    companion object {
        private val TAG = ActivateAccountPresenter::class.java.simpleName
    }

    /**
     * Content is built here rather than at construction, so every start call sets the image and
     * text again.
     */
    override fun onStart() {
        super.onStart()
        setupView()
    }

    /**
     * The email app opens only while a view is attached, but the analytics event is sent either
     * way.
     */
    override fun toEmailPressed() {
        view?.let { view ->
            ExternalUrlUtils.launchDefaultEmailApp(view.activityContext, view.getString(R.string.take_me_to_email_app))
        }
        when(screenType) {
            ActivateAccountContract.ScreenType.MAGIC_LINK -> SignUpAnalytics.magicLinkToEmailPressed()
            ActivateAccountContract.ScreenType.PRIMARY_EMAIL -> SignUpAnalytics.accountActivationToEmailPressed()
        }
    }

    /**
     * Finishing needs an attached view, while the back event is logged regardless.
     */
    override fun backPressed() {
        view?.finish()
        when(screenType) {
            ActivateAccountContract.ScreenType.MAGIC_LINK -> SignUpAnalytics.magicLinkBackPressed()
            ActivateAccountContract.ScreenType.PRIMARY_EMAIL -> SignUpAnalytics.accountActivationBackPressed()
        }
    }

    private fun setupView() {
        // Only MAGIC_LINK sets a top image. A missing context yields an empty string, which is
        // still passed on to setFirstLineText.
        val string = when (screenType) {
            ActivateAccountContract.ScreenType.MAGIC_LINK -> {
                if (screenType == ActivateAccountContract.ScreenType.MAGIC_LINK) {
                    pView?.setTopImage(R.drawable.magic_wand)
                    pView?.activityContext?.getString(R.string.magic_link_text, email) ?: ""
                } else ""
            }
            ActivateAccountContract.ScreenType.PRIMARY_EMAIL -> {
                pView?.activityContext?.getString(R.string.primary_validation_text, email) ?: ""
            }
        }
        // The email is passed as the substring argument, and the result is wrapped in a
        // SpannableString for the view.
        pView?.setFirstLineText(SpannableString(replaceSubstringSpanWithBold(string, email)))
    }

}
