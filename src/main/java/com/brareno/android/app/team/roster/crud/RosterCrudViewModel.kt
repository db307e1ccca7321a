/*
 * Backs a form that creates or edits one team roster member, either a player or staff.
 * Construction builds a blank member and publishes Loading. It then loads team metadata, valid
 * positions and, when editing, the stored member from the repository, and reports the outcome
 * through rosterMemberResource. The form pushes edits through fieldUpdated and positionsUpdated.
 * save validates the member, sends it to the repository and reports through saveStatusResource.
 * Both subscriptions are added to onClearedDisposable.
 */
package com.brareno.android.app.team.roster.crud

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.brareno.android.app.R
import com.brareno.android.app.team.roster.RosterAnalytics
import com.brareno.android.app.team.roster.detail.RosterDetailViewModel
import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.RealmHashMapItem
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.PositionV3
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.utils.logging.SNLog

import io.realm.RealmList

import org.koin.core.parameter.parametersOf

class RosterCrudViewModel(private val teamId: String, seasonId : Int = 0, private val memberId: String, type: String) : BaseViewModel(){

    /**
     * Resolved lazily, so the first use in init creates it with this teamId and memberId as Koin
     * parameters.
     */
    private val repository by lazy { getKoin().get<RosterCrudMetaRepository>{parametersOf(teamId, memberId)}}

    val rosterMemberResource = MutableLiveData<ViewModelResource<RosterCrudViewModel.ViewData>>()
    val saveStatusResource = SingleLiveEvent<ViewModelResource<Boolean>>()

    val firstNameError = MutableLiveData<ErrorEvent>()
    val lastNameError = MutableLiveData<ErrorEvent>()
    val emailError = MutableLiveData<ErrorEvent>()

    var nginTeam: NginTeam? = null
    lateinit var team: Team
    var validPositions: List<String> = emptyList()

    var rosterMember: RosterMemberModel

    /**
     * A blank or whitespace-only memberId means a new member is being created rather than an
     * existing one edited.
     */
    var createMode : Boolean = memberId.isNullOrBlank()
    /**
     * Stays false until the first save attempt, so an untouched form shows no empty-field errors
     * while the user types.
     */
    private var previouslySaved = false

    /**
     * The screen name is fixed at construction from the mode and from whether the given type
     * counts as a player type.
     */
    private val rosterAnalytics = RosterAnalytics(teamId, RosterCrudFragment.getScreenName(createMode, RosterMemberModel.isTypePlayer(type)))
    private val context by lazy { getKoin().get<Context>() }

    /**
     * The blank defaults matter only in create mode, because edit mode replaces the whole object
     * once loading succeeds.
     */
    init {
        rosterMember = RosterMemberModel()
        rosterMember.type = type
        rosterMember.seasonId = seasonId
        rosterMember.teamId = 0
        rosterMember.positions = RealmList()
        rosterMember.metadataAttrs = RealmHashMap()
        rosterMember.isAdmin = false
        rosterMemberResource.value = ViewModelResource.Loading(context.getString(R.string.loading))
        onClearedDisposable.add(
            repository.load().subscribe(
            { data ->
                nginTeam = data.teamMetaData.nginTeam
                team = data.teamMetaData.team
                // Falls back to 0 when the metadata has no nginTeam.
                rosterMember.teamId = data.teamMetaData.nginTeam?.id ?: 0
                rosterMember.rosterId = data.teamMetaData.roster?.id
                // Runs before either branch, so validPositions is filled before ViewData is built
                // or any selection array is mapped.
                populatePositions(data.positions)
                if (!createMode) {
                    // The loaded member replaces the blank one, so the teamId and rosterId set
                    // just above survive only in create mode.
                    rosterMember = data.rosterMember
                    rosterMemberResource.value = ViewModelResource.Success(ViewData(rosterMember, validPositions,createMode))
                } else {
                    // Create mode publishes ZeroState and no ViewData; the form starts from empty
                    // fields.
                    rosterMemberResource.value = ViewModelResource.ZeroState()
                }
            },
            {
                rosterMemberResource.value = ViewModelResource.Failure("Error loading player")
                SNLog.d(RosterDetailViewModel::class.java.simpleName, "Error getting roster player from repo")
            }
        ))
    }

    fun getTitle(): Int {
        return if (rosterMember.isPlayer) R.string.new_roster_player
        else R.string.new_roster_staff
    }

    fun isClaimedPlayer() = rosterMember.isInviteAccepted


    fun getAllowsEditEmail() = createMode

    /**
     * Keys with no branch of their own, including DOB and GENDER, fall through to metadata;
     * fieldUpdated(GENDER, v) adds an item keyed "Gender". Only the two name fields and the email
     * revalidate, and only after a save attempt.
     */
    fun fieldUpdated(key: String, value: String) {
        when (key) {
            FIRST_NAME -> {
                rosterMember.firstName = value
                if (previouslySaved) {
                    validateInput()
                }
            }
            LAST_NAME -> {
                rosterMember.lastName = value
                if (previouslySaved) {
                    validateInput()
                }
            }
            JERSEY -> rosterMember.jerseyNumber = value
            EMAIL -> {
                rosterMember.inviteEmail = value
                if (previouslySaved) {
                    validateInput()
                }
            }
            TITLE -> rosterMember.title = value
            // toBoolean is true only for "true" in any letter case; any other text clears the
            // admin flag.
            IS_ADMIN -> rosterMember.isAdmin = value.toBoolean()
            else -> {
                // Any other key is stored as a metadata attribute
                rosterMember.metadataAttrs?.addItem(RealmHashMapItem(key, value))
            }
        }

    }
    /**
     * Sets every checked field's error to EMPTY or NONE and counts the failures. Email is checked
     * only in create mode. Example: a blank first name, last name "Lee" and a blank email in
     * create mode give errors = 2 and a result of false.
     */
    private fun validateInput() : Boolean{
        var errors = 0
        if (rosterMember.firstName.isNullOrBlank()) {
            errors++
            firstNameError.value = ErrorEvent.EMPTY
        } else {
            firstNameError.value = ErrorEvent.NONE
        }
        if (rosterMember.lastName.isNullOrBlank()) {
            errors++
            lastNameError.value = ErrorEvent.EMPTY
        } else {
            lastNameError.value = ErrorEvent.NONE
        }
        if (getAllowsEditEmail()) {
            if (rosterMember.inviteEmail.isNullOrBlank()) {
                errors++
                emailError.value = ErrorEvent.EMPTY
            } else {
                emailError.value = ErrorEvent.NONE
            }
        }
        return errors == 0
    }

    private fun populatePositions(positions: List<PositionV3>): Unit {
        // Order is kept so that index i of a selection array maps to validPositions[i]; a position
        // with a null abbreviation throws here.
        validPositions = positions.map { it.abbreviation!! }
    }


    /**
     * Clears the list first, so the result is exactly the checked entries: [true, false, true]
     * over ["P", "C", "1B"] gives ["P", "1B"].
     */
    fun positionsUpdated(selectedPositions: BooleanArray) {
        rosterMember.positions?.clear()
        for (i in selectedPositions.indices) {
            if (selectedPositions[i]) {

                    rosterMember.positions?.add(validPositions[i])

            }
        }
    }

    fun save() {
        // Set before validating, so a failed attempt still turns on live validation for later
        // edits.
        previouslySaved = true
        if (!validateInput()) {
            return;
        }
        saveStatusResource.value = ViewModelResource.Loading("Saving")
        onClearedDisposable.add(
        repository.save(rosterMember).subscribe(
            { response ->
                saveStatusResource.value = ViewModelResource.Success(true)
                // The response id is copied onto the member; createMode is left unchanged.
                rosterMember.id = response.id
                if(createMode)rosterAnalytics.crudCreateSuccess(rosterMember) },
            { error ->
                saveStatusResource.value = ViewModelResource.Failure("Error saving roster member") }
        ))
        // Recorded right after subscribing, before the save result arrives.
        rosterAnalytics.crudSave()
    }

    data class ViewData(val member: RosterMemberModel, val validPositions: List<String>, val createMode: Boolean)

    enum class ErrorEvent {
        NONE, EMPTY, INVALID_FORMAT
    }

    companion object {

        private val TAG = RosterCrudFragment::class.java.simpleName
        /**
         * Keys passed to fieldUpdated; DOB and GENDER have no branch and end up as metadata keys.
         */
        const val FIRST_NAME = "FIRST_NAME"
        const val LAST_NAME = "LAST_NAME"
        const val JERSEY = "JERSEY"
        const val EMAIL = "EMAIL"
        const val DOB = "Date of Birth"
        const val GENDER = "Gender"
        const val TITLE = "TITLE"
        const val IS_ADMIN = "IS_ADMIN"
    }
}
