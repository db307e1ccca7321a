/*
 * Defines the view, presenter and repository roles for a screen that invites a guardian by email,
 * plus the row model for personas that can be ticked. The presenter takes email edits, check
 * toggles and save, cancel or detach requests, and drives the view's error, warning-dialog,
 * profile and persona-list calls. Invites go out through the repository either per persona or for
 * a roster member, and a secondary email can be detached from a user.
 */
package com.brareno.android.app.guardians.invite

import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseRepositoryContract
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.core.domain.RosterMemberModel
import io.reactivex.Single

interface GuardianInviteContract {
    interface View : BaseViewContract {
        fun showEmailError(error: String)
        fun hideEmailError()
        fun showSecondaryEmailWarningDialog(email: String)
        fun showSecondaryEmailWarningDialogFromRoster(email: String)
        fun showPrimaryEmailWarningDialog()
        fun showUserInfo(data: ProfileData)
        fun showPersonas(data: ArrayList<PersonaData>, headerText: String)
        fun hidePersonasList()
    }

    interface Presenter : BasePresenterContract {
        fun handleChangeEmail(email: String)
        fun changeCheck(persona: PersonaData, isCheck: Boolean)
        fun onSave()
        fun onCancel()
        fun onDetachEmailAndSave()
    }

    interface Repository : BaseRepositoryContract<List<UserProfile>> {
        fun sendUserProfileInvite(email: String, personaId: Int): Single<ResultModel<PersonaListener>>
        fun getUserProfiles(userId: Int): Single<ResultsModel<UserProfile>>
        /**
         * Nullable because the repository's lookup returns null when no cached roster persona
         * matches its roster id.
         */
        fun getRosterMember(): RosterMemberModel?
        fun sendRosterProfileInvite(email: String): Single<ResultModel<PersonaListener>>
        fun detachEmail(user: User, email: String): Single<ResultModel<EmptyResponse>>
    }

    /**
     * Only personaId is fixed; names, image and both check flags are mutable so a row's state can
     * change in place, and each row starts unchecked but editable.
     */
    data class PersonaData(
        val personaId: Int = 0,
        var firstName: String = "",
        var lastName: String = "",
        var fullName: String = "",
        var imageUrl: String = "",
        var isCheck: Boolean = false,
        var isEditableCheck: Boolean = true,
    )
}
