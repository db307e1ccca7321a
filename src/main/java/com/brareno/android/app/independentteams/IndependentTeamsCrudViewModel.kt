/*
 * Drives a screen that creates, edits or deletes a team, working in create mode when teamId is
 * empty and edit mode otherwise. On construction it subscribes to the sports stream, loads age
 * groups, and in edit mode fetches the team; because the team's sport is found in the sports list,
 * a team that arrives before any sports is parked in teamToEdit and filled in by the first sports
 * emission. The UI writes into fieldInfo, and the validators read it lazily through lambdas, so
 * validation always sees the current values. Results go out as one-shot SingleLiveEvent values:
 * progress and failures on viewModelLiveData, and new or deleted team ids on their own events.
 */
package com.brareno.android.app.independentteams

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.brareno.android.app.R
import com.brareno.android.app.team.TeamViewModelData
import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.realm.models.v3.BossSport
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.ageGroupName
import com.brareno.android.core.api.realm.models.v3.locationCityName
import com.brareno.android.core.api.realm.models.v3.locationStateName
import com.brareno.android.core.api.realm.models.v3.orgName
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.core.repositories.stores.BossSportsDataStore
import com.brareno.android.utils.logging.SNLog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

class IndependentTeamsCrudViewModel(val teamId: String) : BaseViewModel() {
    /**
     * Turns true on the first submit; from then on onFieldUpdated revalidates all fields, so
     * errors stay hidden until the user has tried to save once.
     */
    private var previouslySaved = false

    internal val viewModelLiveData = SingleLiveEvent<ViewModelResource<Boolean>>()
    internal val viewModelTeamLiveData = SingleLiveEvent<TeamViewModelData.TeamInfo>()
    internal val teamShowDeleteOptionToOwner = SingleLiveEvent<Boolean>()
    internal val teamCreatedLiveData = SingleLiveEvent<String>()
    internal val teamDeletedLiveData = SingleLiveEvent<String>()

    private val context: Context by lazy { getKoin().rootScope.get() }
    private val repo: IndependentTeamsCrudRepository by lazy { getKoin().rootScope.get() }
    private val userRepo: UserRepository by lazy { getKoin().rootScope.get() }
    /**
     * Resolved eagerly, unlike the lazy lookups above, because init subscribes to it straight
     * away.
     */
    private val sportsRepository: BossSportsDataStore = getKoin().rootScope.get()
    val isUpdatingIndependentTeam = teamId.isNotEmpty()

    internal var sports = listOf<BossSport>()
    // The team to edit, held until the sports list is there to look its sport up in.
    private var teamToEdit: Team? = null
    /**
     * Keyed by sport name, so two sports with the same name leave only the later one; entries are
     * added on each emission and never removed.
     */
    var sportsMap = mutableMapOf<String, BossSport>()
    var originalTeamName = ""
    var fieldInfo = IndependentTeamsCrudInfo()
        set(value) {
            field = value
            SNLog.v(TAG, "Updated field:" + value)
        }

    internal val validationsLiveData = SingleLiveEvent<Map<ValidationEvent.Field, ValidationEvent>>()

    /**
     * Every field starts as NoErrors, so nothing is flagged before the first validation; ORG_NAME
     * has no entry here or in validators.
     */
    private val validationState = mutableMapOf<ValidationEvent.Field, ValidationEvent>(ValidationEvent.Field.NAME to ValidationEvent.NoErrors(ValidationEvent.Field.NAME),
            ValidationEvent.Field.SPORT to ValidationEvent.NoErrors(ValidationEvent.Field.SPORT),
            ValidationEvent.Field.AGE_GROUP to ValidationEvent.NoErrors(ValidationEvent.Field.AGE_GROUP),
            ValidationEvent.Field.LOCATION to ValidationEvent.NoErrors(ValidationEvent.Field.LOCATION),
            ValidationEvent.Field.COLOR to ValidationEvent.NoErrors(ValidationEvent.Field.COLOR))

    // Each field is required to have a value
    private val validators = mutableMapOf<ValidationEvent.Field, Validator>(
            ValidationEvent.Field.NAME to RequiredValidator { fieldInfo.teamName },
            ValidationEvent.Field.SPORT to RequiredValidator { fieldInfo.sport },
            ValidationEvent.Field.AGE_GROUP to RequiredValidator { fieldInfo.ageGroup },
            ValidationEvent.Field.LOCATION to RequiredValidator { fieldInfo.location },
            ValidationEvent.Field.COLOR to RequiredValidator { fieldInfo.color })

    /**
     * Used only when the repository returns no age groups.
     */
    internal var defaultAgeGroups = listOf(
            AgeGroup(context.getString(R.string.independent_teams_age_group_12_or_less), context.getString(R.string.independent_teams_age_group_12_or_less_key)),
            AgeGroup(context.getString(R.string.independent_teams_age_group_13_to_17), context.getString(R.string.independent_teams_age_group_13_to_17_key)),
            AgeGroup(context.getString(R.string.independent_teams_age_group_18_or_more), context.getString(R.string.independent_teams_age_group_18_or_more_key))
    )
    var ageGroups: MutableList<AgeGroup> = mutableListOf()

    init {

        // Each emission replaces sports with a name-sorted list and adds its entries to sportsMap.
        onClearedDisposable.add(sportsRepository
                .stream(false)
                .map { response -> response.value.sortedBy { it.name } }
                .subscribe({ sportList ->
                    sports = sportList

                    for (sport in sportList) {
                        sportsMap[sport.name] = sport
                    }
                    // The parked team is cleared before it is populated, so later sports emissions
                    // do not repopulate the form.
                    teamToEdit?.let { teamToEdit = null; populateTeamDataToEdit(it) }
                }, { error -> SNLog.e(TAG, error.message ?: "", Exception(error)) }))

        // Until this coroutine finishes, ageGroups is empty and getAgeGroupByKey returns null.
        viewModelScope.launch {
            ageGroups.clear()
            ageGroups.addAll(repo.getAgeGroups())

            if (ageGroups.isEmpty()) {
                ageGroups.addAll(defaultAgeGroups)
            }
        }


        if (teamId.isNotEmpty()) {
            // Edit mode shows a loading state that populateTeamDataToEdit later clears.
            viewModelLiveData.value = ViewModelResource.LoadingInfo(true)

            onClearedDisposable.add(repo.getTeam(teamId)
                    .subscribe { team, error ->
                        if (team != null) {
                            // The owner id is the part of the org name after the last '-'
                            team.org_details?.name?.let { verifyTeamOwner(it.substringAfterLast("-")) }
                            originalTeamName = team.name ?: ""
                            titleLiveData.value = context.getString(R.string.independent_crud_edit_team, team.name)
                            // With no sports yet the sport name cannot be resolved, so the team
                            // waits for the sports subscription.
                            if (sports.isEmpty()) teamToEdit = team else populateTeamDataToEdit(team)
                        }

                        if (error != null) {
                            val string_error = context.getString(R.string.independent_crud_error_loading_team_info)
                            viewModelLiveData.value = ViewModelResource.Failure(string_error)
                        }
                    })
        } else {
            titleLiveData.value = context.getString(R.string.independent_crud_create_new_team)
        }
    }

    fun submitPressed() {
        previouslySaved = true

        if (isUpdatingIndependentTeam) {
            IndependentTeamsAnalytics.crudUpdateTeamClicked()
        } else {
            IndependentTeamsAnalytics.crudCreateTeamClicked()
        }

        // Zero errors means every required field has a value; otherwise the validation events
        // shown to the UI explain why nothing was saved.
        val numErrors = validateFields(fieldInfo)

        if (numErrors == 0) {
            createOrUpdateTeam(fieldInfo)
        }
    }

    fun deleteTeam() {
        val string_msg = context.getString(R.string.independent_crud_deleting_team_progress)
        viewModelLiveData.value = ViewModelResource.Loading(string_msg)

        // On success teamDeletedLiveData carries this view model's teamId rather than a value from
        // the response.
        onClearedDisposable.add(repo
                .deleteTeam(teamId, fieldInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { team ->
                            teamDeletedLiveData.value = teamId
                            SNLog.v(TAG, "Delete team success")
                        },
                        { error ->
                            viewModelLiveData.value = ViewModelResource.Failure("Error deleting team")
                            SNLog.e(TAG, error.message)
                        }))
    }

    fun onFieldUpdated() {
        if (previouslySaved) {
            validateFields(fieldInfo)
        }
    }

    /**
     * Runs every validator, stores each result in validationState, publishes the map and returns
     * how many fields are not NoErrors; for example an empty name and a null color give 2, so
     * submitPressed does not save.
     */
    private fun validateFields(info: IndependentTeamsCrudInfo): Int {
        for (entry in validators) {
            val field = entry.key
            val validator = entry.value

            validationState[field] = validator.validate(field)
        }

        validationsLiveData.value = validationState

        return validationState
                .filterNot { it.value is ValidationEvent.NoErrors }
                .size
    }

    /**
     * A field without a validator, such as ORG_NAME, leaves the state as it is but still
     * republishes the map.
     */
    fun validateField(field: ValidationEvent.Field) {
        val validator = validators[field]
        if (validator != null) {
            validationState[field] = validator.validate(field)
        }

        validationsLiveData.value = validationState
    }

    /**
     * Update and create differ only in the progress text, the repository call and the success
     * event: an update posts Success(true), while a create posts the new team's id on
     * teamCreatedLiveData.
     */
    private fun createOrUpdateTeam(info: IndependentTeamsCrudInfo) {
        val string_progress = if (isUpdatingIndependentTeam) {
            context.getString(R.string.independent_crud_updating_team_progress)
        } else {
            context.getString(R.string.independent_crud_creating_team_progress)
        }

        viewModelLiveData.value = ViewModelResource.Loading(string_progress)

        val request = if (isUpdatingIndependentTeam) repo.updateTeam(teamId, info) else repo.createTeam(info)

        onClearedDisposable.add(request.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ team ->
                    if (isUpdatingIndependentTeam) {
                        viewModelLiveData.value = ViewModelResource.Success(true)
                    } else {
                        teamCreatedLiveData.value = team.id
                    }
                    SNLog.v(TAG, "Create team: ${info.teamName} success")
                }, { error ->
                    viewModelLiveData.value = ViewModelResource.Failure("Error creating team:" + error.message)
                    SNLog.e(TAG, error.message)
                }))
    }

    /**
     * The sport is matched by sportKey, and an unmatched key gives an empty sport name rather than
     * a failure.
     */
    private fun populateTeamDataToEdit(team: Team) {
        val teamName = team.name ?: ""
        val sport = sports.find { it.sportKey == team.sport }
        val sportName = sport?.name ?: ""

        // Turns off the loading state set in init for edit mode.
        viewModelLiveData.value = ViewModelResource.LoadingInfo(false)
        viewModelTeamLiveData.value = TeamViewModelData.TeamInfo(
            teamName,
            team.subSeason,
            team.teamLogo,
            sportName,
            team.teamColor,
            team.orgName,
            team.ageGroupName,
            team.locationCityName,
            team.locationStateName
        )
    }

    /**
     * Compares keys by equality, so a null key matches only an age group whose key is null.
     */
    fun getAgeGroupByKey(ageGroupKey: String?): AgeGroup? {
        return ageGroups.find { it.key == ageGroupKey }
    }

    /**
     * The owner id is compared with the current user's id as a string; with no current user,
     * nothing is posted and the delete option event stays unset.
     */
    private fun verifyTeamOwner(ownerId: String) {
        userRepo.getCurrentUser()?.apply { teamShowDeleteOptionToOwner.value = ownerId == id.toString()  }
    }

    /**
     * Each event carries the field it refers to, so a map of them can be sent to the UI whole.
     */
    sealed class ValidationEvent {

        constructor(field: Field) {
            this.field = field
        }

        enum class Field {
            NAME, SPORT, AGE_GROUP, LOCATION, COLOR, ORG_NAME
        }

        class NoErrors(field: ValidationEvent.Field) : ValidationEvent(field)
        class Empty(field: ValidationEvent.Field) : ValidationEvent(field)
        class FormatError(field: ValidationEvent.Field) : ValidationEvent(field)

        val field: Field
    }

    /**
     * valueProvider is a lambda rather than a value so that each validate call reads the latest
     * fieldInfo.
     */
    abstract class Validator(val valueProvider: () -> Any?) {
        abstract fun validate(field: ValidationEvent.Field): ValidationEvent
    }

    /**
     * Null and "" are Empty, any other String (even " ") is NoErrors, and any non-null non-String
     * value, such as a color object, always passes.
     */
    class RequiredValidator(valueProvider: () -> Any?) : Validator(valueProvider) {
        override fun validate(field: ValidationEvent.Field): ValidationEvent {
            val value = valueProvider()
            return when (value) {
                null -> ValidationEvent.Empty(field)
                is String -> if (value.isNotEmpty()) ValidationEvent.NoErrors(field) else ValidationEvent.Empty(field)
                else -> ValidationEvent.NoErrors(field)
            }
        }
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = IndependentTeamsCrudViewModel::class.java.simpleName
    }
}
