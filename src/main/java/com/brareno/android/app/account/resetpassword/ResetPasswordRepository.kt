/*
 * Sends the password reset request for an email and drops the reply, so callers learn nothing of
 * success or failure.
 */
package com.brareno.android.app.account.resetpassword

import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserPasswordResetEndPoint

class ResetPasswordRepository() : ResetPasswordContract.Repository {
    override fun resetPassword(email: String) {
        RxApi.createSingle(UserPasswordResetEndPoint(email)).subscribe()
    }
    
}
