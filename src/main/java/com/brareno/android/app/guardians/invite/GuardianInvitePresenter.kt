/*
 * Drives a screen that invites a guardian by email, either for one roster member or for one or
 * more of the signed-in user's profiles. onStart picks the mode: roster mode shows the member
 * loaded from the repository, while profile mode renders the repository's profiles as a sorted
 * checklist whose choices are kept in checkedPersonas. onSave checks the email format, shows a
 * warning dialog if the address already belongs to the account owner, and otherwise sends the
 * invites. In profile mode one request goes out per checked persona, and two atomic counters tell
 * when every request has finished and whether success or an error is shown. handleChangeEmail must
 * have stored the email before saving.
 */
package com.brareno.android.app.guardians.invite

import android.util.Patterns
import androidx.lifecycle.Lifecycle
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.app.account.accountpage.profile.UserProfileViewModel
import com.brareno.android.app.guardians.GuardianAnalytics
import com.brareno.android.core.api.loginmanager.LoginManager
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.utils.PatternUtils
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * isRosterPersona fixes the mode for the presenter's whole life; rosterId and profileId are only
 * handed on to the repository, and profileId also marks the user's own profile in the checklist.
 */
class GuardianInvitePresenter(giView: GuardianInviteContract.View?, val teamId: String, val profileId:Int, private val isRosterPersona: Boolean = false, rosterId : String) : BasePresenter(giView), GuardianInviteContract.Presenter {

    // A team id of "0" is passed on as an empty team id.
    private val repository: GuardianInviteContract.Repository by inject(
        parameters = { parametersOf(this.giView, if (teamId != "0") teamId else "", profileId, rosterId) }
    )
    companion object {
        private val TAG = GuardianInvitePresenter::class.java.canonicalName
        // Passed as the second argument of every showConfirmExit call after a successful invite.
        private const val TOAST_WAIT = 1000
    }

    /**
     * Set from the constructor argument in init and cleared in onDestroy, so any later giView?.*
     * call does nothing.
     */
    private var giView: GuardianInviteContract.View? = null
    private var rosterMember: RosterMemberModel? = null
    private val personas: ArrayList<GuardianInviteContract.PersonaData> = ArrayList()
    /**
     * Keyed by persona id; filled on the first listing and updated by changeCheck, it keeps the
     * user's ticks when the profile list is rebuilt.
     */
    private val checkedPersonas: HashMap<Int?, Boolean> = HashMap()
    private var email: String = ""
    /**
     * Both counters are reset at the start of each send and read by getUserProfileDataIfNeed to
     * detect when every invite has answered.
     */
    private val inviteSuccessCount: AtomicInteger = AtomicInteger()
    private val inviteErrorCount: AtomicInteger = AtomicInteger()

    init {
        this.giView = giView
    }

    override fun onStart() {
        super.onStart()
        // Roster mode never loads the profile list; it shows a single member instead.
        if(isRosterPersona){
            giView?.hidePersonasList()
            updateRosterProfileData()
        }else {
            // Each emission rebuilds the checklist; on an error only a log line is written and the
            // list stays as it was.
            repository.getData()
                 .autoDispose(scopeProvider)
                 .subscribe(
                     { list -> updateProfilesData(list) },
                     { SNLog.e(TAG, "Error in roster player observer") })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        giView = null
    }

    private fun updateProfilesData(userProfiles: List<UserProfile>) {
        if(isRosterPersona) return

        // Sorting by full name gives a stable, alphabetical checklist order.
        val sortedProfiles = userProfiles.sortedBy { PersonUtils.getFullName(it.first_name, it.last_name) }
        this.personas.clear()
        var title = ""
        for (profile in sortedProfiles) {
            val myCheck = this.profileId == profile.id
            if(myCheck)
                giView?.showUserInfo(UserProfileViewModel.convertToProfileData(profile))

            val personaData = GuardianInviteContract.PersonaData(profile.id).apply {
                firstName = profile.first_name ?: ""
                lastName = profile.last_name ?: ""
                fullName = PersonUtils.getFullName(firstName, lastName) ?: ""
                imageUrl = profile.squareProfileImage ?: ""
            }

            // A stored choice wins; only a persona seen for the first time is initialised, to true
            // only for the user's own profile. Example: profileId 7 with profiles 7 and 9 gives 7
            // ticked and 9 unticked, and after the user ticks 9 a reload keeps both ticked.
            personaData.isCheck = checkedPersonas[personaData.personaId] ?: myCheck.also {
                checkedPersonas[personaData.personaId] = it
            }
            // The user's own profile is shown as not editable, so it stays ticked.
            personaData.isEditableCheck = this.profileId != personaData.personaId

            personas.add(personaData)
        }

        // The header text is only built when an activity context exists; otherwise the list is
        // shown with an empty title.
        view?.activityContext?.let { context ->
            title = context.resources.getQuantityString(R.plurals.guardian_invite_personas_header, personas.size)
        }

        giView?.showPersonas(personas, title)
    }

    /**
     * Runs once every invite has answered. The success or error message depends only on
     * inviteErrorCount, in all three branches, whether the profiles request succeeds, fails or is
     * skipped because nobody is signed in.
     */
    private fun executeUserProfilesEndPoint() {
        val me = LoginManager.getInstance()?.me
        if(me != null) {
            repository.getUserProfiles(me.id)
                .autoDispose(scopeProvider)
                .subscribe(object : ApiSingleObserver<ResultsModel<UserProfile>>() {
                    override fun onError(e: Throwable) {
                        SNLog.e(TAG, "Error getting user profiles")
                        view?.hideProgressIndicator()
                        if (inviteErrorCount.get() == 0) {
                            view?.showConfirmExit(R.string.success_guardian_invite, TOAST_WAIT)
                        } else {
                            view?.showError(R.string.invite_guardian_error)
                        }
                    }

                    override fun onSuccess(userProfileResultsModel: ResultsModel<UserProfile>) {
                        SNLog.v(TAG, "Received user profiles")
                        view?.hideProgressIndicator()
                        if (inviteErrorCount.get() == 0) {
                            view?.showConfirmExit(R.string.success_guardian_invite, TOAST_WAIT)
                        } else {
                            view?.showError(R.string.invite_guardian_error)
                        }
                    }
                })
        } else {
            view?.hideProgressIndicator()
            if (inviteErrorCount.get() == 0) {
                view?.showConfirmExit(R.string.success_guardian_invite, TOAST_WAIT)
            } else {
                view?.showError(R.string.invite_guardian_error)
            }
        }
    }

    private fun sendInviteGuardian() {
        analyticsUtils.sendActionEvent("Press", "Add Guardian", "Send Invite")
        // Counts from an earlier send must not carry over, or the completion check could fire
        // early.
        inviteSuccessCount.set(0)
        inviteErrorCount.set(0)

        giView?.showProgressIndicator(R.string.inviting_guardian)

        // Only ticked ids are taken; the size of this list is the total that the completion check
        // compares against.
        val personaIds: CopyOnWriteArrayList<Int> = CopyOnWriteArrayList()
        for ((key, value) in checkedPersonas) {
            // Keys come from persona ids and are asserted non-null here.
            val personaId: Int = key!!
            val isChecked: Boolean = value

            if (isChecked) {
                personaIds.add(personaId)
            }
        }

        // Requests run independently; each one, whether it succeeds or fails, bumps one counter
        // and then tests whether all have finished.
        for (personaId in personaIds) {
            repository.sendUserProfileInvite(email, personaId)
                .autoDispose(scopeProvider)
                .subscribe(object : ApiSingleObserver<ResultModel<PersonaListener>>() {
                    override fun onSuccess(resultModel: ResultModel<PersonaListener>) {
                        SNLog.v(TAG, "Successfully invite a guardian")
                        inviteSuccessCount.incrementAndGet()
                        getUserProfileDataIfNeed(personaIds.size)
                    }

                    override fun onError(e: Throwable) {
                        SNLog.e(TAG, "Error invite a guardian " + e.message)
                        inviteErrorCount.incrementAndGet()
                        getUserProfileDataIfNeed(personaIds.size)
                    }
                })
        }
    }

    /**
     * Removes this email from the current user's own addresses first and only then sends the
     * invites; if the removal fails or nobody is signed in, an error is shown and no invite is
     * sent.
     */
    override fun onDetachEmailAndSave() {
        giView?.showProgressIndicator(R.string.inviting_guardian)

        val me = LoginManager.getInstance()?.me
        if(me != null) {
            repository.detachEmail(me, email)
                .autoDispose(scopeProvider)
                .subscribe(object : ApiSingleObserver<ResultModel<EmptyResponse>>() {
                    override fun onSuccess(resultModel: ResultModel<EmptyResponse>) {
                        SNLog.v(TAG, "Successfully remove secondary emails from current user")
                        sendInviteGuardian()
                    }

                    override fun onError(e: Throwable) {
                        SNLog.e(TAG, "Error invite a guardian " + e.message)
                        view?.hideProgressIndicator()
                        view?.showError(R.string.invite_guardian_error)
                    }
                })
        } else {
            view?.hideProgressIndicator()
            view?.showError(R.string.invite_guardian_error)
        }
    }

    private fun updateRosterProfileData(){
        // Loaded once in onStart; saveRosterProfileInvite later reads the owner's emails from this
        // member.
        rosterMember = repository.getRosterMember()

        rosterMember?.let {
            val profileData = convertRosterPlayer2ProfileData(it)
            giView?.showUserInfo(profileData)
        }
    }

    private fun convertRosterPlayer2ProfileData(rosterMember: RosterMemberModel): ProfileData {
        // profileId from the constructor is used as the id, and missing names or image become
        // empty strings.
        return ProfileData(profileId,
            rosterMember.firstName ?: "",
            rosterMember.lastName ?: "",
            rosterMember.profileImage ?: "")
    }

    override fun onSave() {
        view?.hideKeyboard()
        // The format check runs before the mode branch, so an invalid email never reaches either
        // save path.
        if (!PatternUtils.EMAIL_ADDRESS.matcher(email).matches()) {
            giView?.showEmailError(
                view?.getString(R.string.error_email_format) ?: "Error")
            return
        }
        if(isRosterPersona)
            saveRosterProfileInvite()
        else
            saveMyProfileInvite()
    }

    private fun saveRosterProfileInvite() {
        GuardianAnalytics.addGuardianOk()

        val primaryEmail = rosterMember?.rosteringPersona?.ownerPrimaryEmail
        // Inviting the owner's primary email is stopped with a dialog and no request is sent.
        if (primaryEmail != null && primaryEmail == email) {
            giView?.showPrimaryEmailWarningDialog()
            return
        }

        val secondaryEmails = rosterMember?.rosteringPersona?.ownerSecondaryEmails
        secondaryEmails?.let {
            for(item in it){
                // The first matching secondary address shows a dialog and ends the save.
                if(item.address == email) {
                    giView?.showSecondaryEmailWarningDialogFromRoster(email)
                    return
                }
            }
        }
        sendRosterProfileInvite()
    }

    private fun sendRosterProfileInvite() {
        giView?.showProgressIndicator(R.string.inviting_guardian)

        repository.sendRosterProfileInvite(email)
            .autoDispose(AndroidLifecycleScopeProvider.from(giView!!, Lifecycle.Event.ON_DESTROY))
            .subscribe(object : ApiSingleObserver<ResultModel<PersonaListener>>() {
                override fun onSuccess(resultModel: ResultModel<PersonaListener>) {
                    SNLog.v(TAG, "Successfully invited a guardian")
                    view?.hideProgressIndicator()
                    view?.showConfirmExit(R.string.success_guardian_invite, TOAST_WAIT)
                }

                override fun onError(e: Throwable) {
                    SNLog.e(TAG, "Error invite a guardian " + e.message)
                    view?.hideProgressIndicator()
                    view?.showError(R.string.invite_guardian_error)
                }
            })
    }

    private fun saveMyProfileInvite() {
        // checkSave shows every problem it finds; any one of them stops the save.
        if (!checkSave()) {
            return
        }

        val me = LoginManager.getInstance()?.me

        me?.let {
            // Matching the signed-in user's own primary or secondary address opens a dialog
            // instead of sending; with nobody signed in, the invites are sent without this check.
            if (it.isPrimaryEmail(email)) {
                analyticsUtils.sendActionEvent("Dialogue", "Add Guardian", "Email In Use")
                giView?.showPrimaryEmailWarningDialog()
                return
            } else if (it.isSecondaryEmail(email)) {
                analyticsUtils.sendActionEvent("Dialogue", "Add Guardian", "Email In Use")
                giView?.showSecondaryEmailWarningDialog(email)
                return
            }
        }
        sendInviteGuardian()
    }

    // Reloads the profiles once every invite request has finished.
    private fun getUserProfileDataIfNeed(totalInviteCount: Int) {
        // Example: with 3 ticked personas, 2 successes and 1 error give 3 >= 3, so the profile
        // reload runs and, since there is 1 error, the error message is shown.
        if (inviteSuccessCount.get() + inviteErrorCount.get() >= totalInviteCount) {
            executeUserProfilesEndPoint()
        }
    }

    override fun handleChangeEmail(email: String) {
        // Clearing the error on every edit removes an old message as soon as the user types.
        this.email = email
        giView?.hideEmailError()
    }

    override fun changeCheck(persona: GuardianInviteContract.PersonaData, isCheck: Boolean) {
        // Only the map changes here; the PersonaData object's isCheck is not updated.
        checkedPersonas[persona.personaId] = isCheck
    }

    private fun checkSave(): Boolean {
        var isSave = true
        // An empty email and a badly formed one give different messages, and only one of the two
        // is shown.
        if (email.isEmpty()) {
            isSave = false
            giView?.showEmailError(view?.getString(R.string.invite_guardian_empty_email) ?: "")
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isSave = false
            giView?.showEmailError(view?.getString(R.string.error_email_format) ?: "")
        }

        // At least one ticked persona is required, and this is checked even when the email was
        // invalid, so both errors can appear at once.
        val isCheckedPersona = checkedPersonas.values.any{it}
        if (!isCheckedPersona) {
            isSave = false
            view?.showError(R.string.invite_guardian_empty_checked_list)
        }

        return isSave
    }
    /**
     * Only records analytics; closing the screen is left to the caller.
     */
    override fun onCancel() {
        if(isRosterPersona)
            GuardianAnalytics.addGuardianCancel()
        else
            analyticsUtils.sendActionEvent("Press", "Add Guardian", "Cancel")
    }
}
