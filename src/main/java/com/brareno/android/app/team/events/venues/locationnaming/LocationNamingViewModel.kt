package com.brareno.android.app.team.events.venues.locationnaming

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.brareno.android.app.team.events.venues.model.LocationModel
import com.brareno.android.app.team.events.venues.places.PlacesLocationPickerRepository
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.utils.logging.SNLog

/**
 * Holds the location being named, validates its required fields and publishes the result.
 */
class LocationNamingViewModel : BaseViewModel() {

    /**
     * Resolved from the Koin root scope on first access; only getLatLong uses it.
     */
    private val placesLocationPickerRepository: PlacesLocationPickerRepository by lazy{
        getKoin().rootScope.get()
    }

    // region LiveData

    internal val viewModelLiveData = SingleLiveEvent<ViewModelResource<Boolean>>()
    internal val validationsLiveData = SingleLiveEvent<Map<Field, ValidationEvent<Field>>>()
    internal val locationModelLiveData = MutableLiveData<LocationModel>()

    // endregion LiveData

    // We're only trying to validate once the user has actually tried to save once already.
    private var previouslySaved: Boolean = false

    enum class Field {
        NAME,
        ADDRESS,
        FACILITY
    }

    sealed class ValidationEvent<T>(val field: T) {
        class NoErrors<T>(field: T) : ValidationEvent<T>(field)
        class Empty<T>(field: T) : ValidationEvent<T>(field)
        class FormatError<T>(field: T) : ValidationEvent<T>(field)
    }

    /**
     * Every field starts as NoErrors so no error shows before the first submit. FACILITY has no
     * validator, so it always stays NoErrors.
     */
    private val validationState: MutableMap<Field, ValidationEvent<Field>> = mutableMapOf(
        Pair(Field.NAME, ValidationEvent.NoErrors(Field.NAME)),
        Pair(Field.ADDRESS, ValidationEvent.NoErrors(Field.ADDRESS)),
        Pair(Field.FACILITY, ValidationEvent.NoErrors(Field.FACILITY))
    )

    abstract class Validator<T>(val valueProvider: () -> Any?) {
        abstract fun validate(field: T): ValidationEvent<T>
    }

    class RequiredValidator<T>(valueProvider: () -> Any?) : Validator<T>(valueProvider) {
        // A value passes when it is present and, if it is a String, not empty.
        override fun validate(field: T): ValidationEvent<T> =
            when (val value = valueProvider()) {
                // A null value counts as empty. Any non-String value passes.
                null -> ValidationEvent.Empty(field)
                is String -> if (value.isEmpty()) {
                    ValidationEvent.Empty(field)
                } else {
                    ValidationEvent.NoErrors(field)
                }
                else -> ValidationEvent.NoErrors(field)
            }
    }

    /**
     * The validators read this property through lambdas, so they check whatever model is assigned
     * when validation runs.
     */
    var fieldInfo: LocationModel = LocationModel() // basic start-state, whiteboard
        set(value) {
            field = value
            SNLog.v(TAG, "Updated field: $value")
        }

    // Maps each required field to the validator that checks its current value.
    private val validators: MutableMap<Field, Validator<Field>> = mutableMapOf(
        Pair(Field.NAME, RequiredValidator { fieldInfo.locationName }),
        Pair(Field.ADDRESS, RequiredValidator { fieldInfo.locationAddress })
    )

    fun submitPressed() {
        previouslySaved = true
        // The venue is only published when no field fails validation.
        if (validateFields(fieldInfo) == 0) {
            submitVenue(fieldInfo)
        }
    }

    /**
     * Stored coordinates win. Otherwise they are looked up by locationId and the "name, address"
     * text, which may give null.
     */
    suspend fun getLatLong(): LatLng? {
        return fieldInfo.locationLatLng?:
        placesLocationPickerRepository.getLatLongFromLocation(fieldInfo.locationId, fieldInfo.getLocationNameAndAddress())
    }

    fun onFieldUpdated() {
        // If we haven't tried to submit before the user started typing, we won't be trying to
        // validate any key fields. This is to protect against throwing up an error message on the
        // first character.
        if (previouslySaved) {
            validateFields(fieldInfo)
        }
    }

    // Validates all fields and returns the number of validation states that did NOT 'pass'
    private fun validateFields(info: LocationModel): Int {
        // Update the overall state map of Field:ValidationEvent
        validators.forEach { (field, validator) ->
            validationState[field] = validator.validate(field)
        }
        // The same mutable map instance is posted on every validation.
        validationsLiveData.value = validationState
        // Count only those validation events that were not 'NoErrors'.
        return validationState.filterNot { (_, v) -> v is ValidationEvent.NoErrors }.size
    }

    /**
     * This runs even before the first submit. A field without a validator, such as FACILITY, just
     * republishes the current state.
     */
    fun validateField(field: Field) {
        validators[field]?.run { validationState[field] = validate(field) }
        validationsLiveData.value = validationState
    }


    /**
     * The published copy has venueId and subvenueId set to empty strings. The rest of the model is
     * unchanged.
     */
    private fun submitVenue(locationModel: LocationModel) {
        locationModel.run {
            copy(
                venueId = "",
                subvenueId = ""
            )
        }.run { locationModelLiveData.value = this }
    }
}
