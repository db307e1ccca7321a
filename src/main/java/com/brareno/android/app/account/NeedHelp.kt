/*
 * Gives each implementing screen a default openNeedHelp that opens the help page from the view's
 * context. It logs a help-press event only when the view is a SignInActivity or a
 * PasswordActivity; any other view opens the page without an event.
 */
package com.brareno.android.app.account

import com.brareno.android.app.account.password.PasswordActivity
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.core.utils.ExternalUrlUtilsHelper

interface NeedHelp {

    fun openNeedHelp(view: BaseViewContract) {
        val context = view.activityContext
        ExternalUrlUtilsHelper.launchHelpPage(context)

        when(view) {
            is SignInActivity -> SignUpAnalytics.signInNeedHelpPressed()
            is PasswordActivity -> SignUpAnalytics.passwordNeedHelpPressed()
        }
    }
}
