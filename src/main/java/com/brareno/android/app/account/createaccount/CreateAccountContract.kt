/*
 * Defines how the create account screen is split into parts. The View callbacks let the presenter
 * flag fields and show the terms link. The Presenter holds writable form state plus its
 * createAccount trigger. The Repository call sends the details and returns a Single of the
 * resulting user profile.
 */
package com.brareno.android.app.account.createaccount

import android.text.SpannableString
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract
import io.reactivex.Single
import org.threeten.bp.LocalDate

class CreateAccountContract {

    interface View: BaseViewContract {

        fun setEmailAddressViewValid(valid:Boolean, error:String)

        fun setFirstNameViewValid(valid:Boolean, error:String)

        fun setLastNameViewValid(valid:Boolean, error:String)

        fun setPasswordViewValid(valid:Boolean)

        fun setDOBViewValid(valid:Boolean)

        fun setupTermsLink(text: SpannableString)
    }

    interface Presenter: BasePresenterContract {

        var emailAddress: String
        var firstName: String
        var lastName: String
        var password: String
        var dateOfBirth: LocalDate

        /**
         * Focus flags are nullable, so a field can hold no focus value at all, apart from true or
         * false.
         */
        var emailAddressFocus: Boolean?
        var firstNameFocus: Boolean?
        var lastNameFocus: Boolean?
        var passwordFocus: Boolean?
        var dateOfBirthFocus: Boolean?

        fun createAccount()
    }

    interface Repository {

        /**
         * useExternalTime defaults to false, so callers may leave it out.
         */
        fun createAccount(email: String, password: String, firstName: String, lastName: String, dob: LocalDate, useExternalTime: Boolean = false):Single<ResultModel<UserProfile>>
    }

}
