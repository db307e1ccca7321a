/*
 * Groups the three roles of the reset screen: the View shows texts, the Presenter handles both
 * button clicks, and the Repository sends the reset request.
 */
package com.brareno.android.app.account.resetpassword

import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract

class ResetPasswordContract {
    interface View : BaseViewContract {
        fun setEmail(email : String)
        fun setResetText(resetText: String)
    }

    interface Presenter : BasePresenterContract {
        fun takeMeToEmailClicked()
        fun notNowClicked()
    }
    
    interface Repository {
        fun resetPassword(email: String)

    }
}
