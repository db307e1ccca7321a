/*
 * Defines the two halves of a presenter-driven profile editor. The View only displays values and
 * shows or clears per-field errors. The Presenter receives each user edit, the birth-date click
 * and the save request. Control runs from View events into Presenter handlers and comes back
 * through the View's show and hide calls.
 */
package com.brareno.android.app.account.accountpage.profile.crud

import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract

import org.threeten.bp.LocalDate

interface UserProfileCrudContract {
    interface View: BaseViewContract {
        fun showUserInfo(data: ProfileData)

        fun showGender(gender: String)
        fun showBirthDate(dateOfBirth: String)

        fun showBirthDateDialog(dateTime: LocalDate)

        fun showFirstNameError(error: String)
        fun showLastNameError(error: String)
        fun hideFirstNameError()
        fun hideLastNameError()

        fun showPhone1Error(error: String)
        fun showPhone2Error(error: String)
        fun hidePhone1Error()
        fun hidePhone2Error()

        fun showEmailError(position: Int, email: String)
    }

    interface Presenter: BasePresenterContract {

        fun handleChangeFirstName(firstName: String)
        fun handleChangeLastName(lastName: String)
        fun handleChangeGender(gender: String)

        fun onClickBirthDate()
        fun handleChangeBirthDate(birthDate: LocalDate?)

        fun handleChangePhone1(phone1: String)
        fun handleChangePhone2(phone2: String)

        /**
         * Emails are addressed by list position, so the View and the Presenter must agree on index
         * order.
         */
        fun handleChangeEmail(position: Int, email: String)
        fun handleRemoveEmail(position: Int)

        fun onSave()
    }
}
