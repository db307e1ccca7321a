/*
 * Presenter for a profile-edit screen. At construction it loads the stored UserProfile for
 * profileId and copies it into an editable ProfileData plus a separate emails list. The
 * handleChange* callbacks change only that working copy and clear the matching field errors.
 * onSave validates the copy, reports which fields differ from the stored record, and builds a JSON
 * payload by pairing edited values with stored ids. It then submits the payload, and on success
 * writes the server's answer back into the same Realm record asynchronously.
 */
package com.brareno.android.app.account.accountpage.profile.crud

import android.telephony.PhoneNumberUtils
import android.util.Patterns
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.app.account.accountpage.profile.UserProfileViewModel
import com.brareno.android.core.api.realm.models.v2.PhoneNumber
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserProfileEndPoint
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.strings.StringUtils
import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

// Kotlin reads BasePresenter's view as a property; this keeps the getView() calls below.
private fun BasePresenter.getView() = view

/**
 * profileId selects both the Realm record queried by getUserProfile and the endpoint that onSave
 * sends the update to.
 */
class UserProfileCrudPresenter(upView: UserProfileCrudContract.View? , val profileId: Int) : BasePresenter(upView), UserProfileCrudContract.Presenter, RealmInteractor {

    /**
     * This holds the constructor's view for the contract-specific calls (field errors,
     * showUserInfo), while getView() supplies BasePresenter's generic calls (progress, strings,
     * keyboard).
     */
    private var upView: UserProfileCrudContract.View? = null

    /**
     * This is read once at construction and never reassigned, so it stays the baseline that
     * sendGAFieldEntryAction and getPhonesJsonArray compare edits against.
     */
    private val userProfile: UserProfile?
    private var editProfileData: ProfileData

    /**
     * Email edits go here rather than into editProfileData.emailAddress, so this list is what
     * checkToSave validates and getEmailsJsonArray sends.
     */
    private val emails: MutableList<String> = ArrayList()
    /**
     * This is empty when no view is attached during construction, and then the placeholder check
     * below compares against "".
     */
    private val defaultValue: String

    init {
        this.upView = upView
        defaultValue = getView()?.getString(R.string.default_value_string) ?: ""
        this.userProfile = this.getUserProfile()
        this.editProfileData = if(userProfile != null)
            UserProfileViewModel.convertToProfileData(userProfile)
        else
            ProfileData()
        // A first phone equal to the display placeholder is cleared, so validation skips it and
        // getPhonesJsonArray treats it as absent instead of sending the placeholder text as a
        // number.
        if(this.editProfileData.phoneNumber.isNotEmpty()) {
            if(this.editProfileData.phoneNumber[0] == defaultValue)
                this.editProfileData.phoneNumber[0] = ""
        }
        emails.addAll(this.editProfileData.emailAddress)
    }

    /**
     * This replaces the working copy wholesale, and any email edits made through handleChangeEmail
     * since the last sync are discarded in favour of data.emailAddress.
     */
    fun setEditProfileData(data: ProfileData) {
        this.editProfileData = data
        emails.clear()
        emails.addAll(this.editProfileData.emailAddress)
    }

    override fun onStart() {
        super.onStart()
        upView?.showUserInfo(editProfileData)
    }

    override fun onSave() {
        analyticsUtils.sendActionEvent("Press", "Profile Edit", "Save")

        getView()?.hideKeyboard()
        // checkToSave has already shown every field error by this point, so returning here leaves
        // no progress indicator to hide.
        if(!checkToSave()) return
        sendGAFieldEntryAction()

        getView()?.showProgressIndicator(R.string.saving)
        val payload = JSONObject()
        payload.put("first_name", editProfileData.fName)
        payload.put("last_name", editProfileData.lName)
        // A missing birth date is sent as an explicit JSON null rather than omitted.
        val birthDate =  editProfileData.birthDate?.let { UserProfileCrudPresenter.SERIALIZER_DATE_FORMATTER.format(it) } ?: JSONObject.NULL
        payload.put("date_of_birth", birthDate)
        // An empty gender becomes JSON null; otherwise it is lowercased with the system locale
        // before sending.
        val gender: Any = if(editProfileData.gender.isNotEmpty()) editProfileData.gender.toLowerCase(StringUtils.systemLocale()) else JSONObject.NULL
        payload.put("gender", gender)
        payload.put("email_addresses", getEmailsJsonArray())
        payload.put("phone_numbers", getPhonesJsonArray())
        val updateProfileApi = UserProfileEndPoint(profileId)
        updateProfileApi.payload = payload
        updateProfileApi.method = 2
        updateProfileApi.doNotStoreModel()

        RxApi.createResultSingle(updateProfileApi).subscribe(object: ApiSingleObserver<ResultModel<UserProfile>>() {
            override fun onSuccess(response: ResultModel<UserProfile>) {
                SNLog.v(TAG, "Successfully update user profile")
                getView()?.hideProgressIndicator()
                getView()?.showConfirmExit(R.string.success_update_user_profile, 1000)
                val userProfileAnswer = response.result
                // The local record is updated only when the server returned a profile and a record
                // existed at construction; a new profile with no local record is not written here.
                if(userProfileAnswer != null && userProfile != null) {
                    executeRealmAsyncTransaction {
                        userProfile?.first_name = userProfileAnswer.first_name
                        userProfile?.last_name = userProfileAnswer.last_name
                        userProfile?.gender = userProfileAnswer.gender
                        // Unlike the other fields, the birth date comes from the local edit and
                        // not from the server answer; a null date is stored as an empty string.
                        userProfile?.date_of_birth = editProfileData.birthDate?.let { UserProfileCrudPresenter.SERIALIZER_DATE_FORMATTER.format(it) } ?: ""
                        userProfile?.email_addresses = userProfileAnswer.email_addresses
                        userProfile?.phone_numbers = userProfileAnswer.phone_numbers
                        it.copyToRealmOrUpdate(userProfile)
                    }
                }
            }

            override fun onError(e: Throwable) {
                SNLog.e(TAG, "Error update user profile ${e.message}")
                getView()?.hideProgressIndicator()
                getView()?.showError(R.string.error_update_user_profile)
            }
        })
    }

    private fun sendGAFieldEntryAction() {
        val fields: MutableList<String> = ArrayList()
        // The stored first and second numbers act as the baseline, with "" when a slot is absent,
        // so an empty edited slot against an absent stored one is not reported.
        val mPhone1 = if ((userProfile?.phone_numbers?.size ?: 0) > 0)
            userProfile?.phone_numbers?.get(0)?.number else ""

        val mPhone2 = if ((userProfile?.phone_numbers?.size ?: 0) > 1)
            userProfile?.phone_numbers?.get(1)?.number else ""
        val mPhone1Edited = if(editProfileData.phoneNumber.isNotEmpty()) editProfileData.phoneNumber[0] else ""
        val mPhone2Edited = if(editProfileData.phoneNumber.size > 1) editProfileData.phoneNumber[1] else ""

        val fNameEdited = editProfileData.fName
        if(fNameEdited != userProfile?.first_name) fields.add("First Name")
        val lNameEdited = editProfileData.lName
        if(lNameEdited != userProfile?.last_name) fields.add("Last Name")
        if(mPhone1Edited != mPhone1) fields.add("Phone 1")
        if(mPhone2Edited != mPhone2) fields.add("Phone 2")
        // Email is reported only when the number of addresses changes, so editing one address in
        // place is not counted as a field entry.
        if(emails.size != (userProfile?.email_addresses?.size ?: 0)) fields.add("Email")

        for (field in fields) {
            analyticsUtils.sendActionEvent("Field Entry", "Profile Edit", field)
        }
    }

    private fun checkToSave(): Boolean {
        var success = true
        // Each check keeps going after a failure so that every invalid field shows its error in
        // one pass.
        if(editProfileData.fName.isEmpty()) {
            if(upView != null) upView?.showFirstNameError(getView()?.getString(R.string.error_first_name_required) ?: "")
            success = false
        }
        if(editProfileData.lName.isEmpty()) {
            if(upView != null) upView?.showLastNameError(getView()?.getString(R.string.error_last_name_required) ?: "")
            success = false
        }
        if(editProfileData.phoneNumber.isNotEmpty()) {
            // An empty phone is allowed; a non-empty one must match PHONE_REGEX in full.
            if(editProfileData.phoneNumber[0].isNotEmpty() && !PHONE_REGEX.matches(editProfileData.phoneNumber[0])) {
                if(upView != null) upView?.showPhone1Error(getView()?.getString(R.string.error_phone_format) ?: "")
                success = false
            }
            if(editProfileData.phoneNumber.size > 1 && editProfileData.phoneNumber[1].isNotEmpty() && !PHONE_REGEX.matches(editProfileData.phoneNumber[1])) {
                if(upView != null) upView?.showPhone2Error(getView()?.getString(R.string.error_phone_format) ?: "")
                success = false
            }
        }
        // Each invalid address is reported with its index, and a blank entry also fails the
        // pattern, which blocks saving.
        for(i in emails.indices) {
            val email = emails[i]
            if(!validEmail(email)) {
                if(upView != null) upView?.showEmailError(i, email)
                success = false
            }
        }
        return success
    }

    private fun getEmailsJsonArray(): JSONArray {
        val userProfile = getUserProfile()
        val emailsPayload = JSONArray()
        // Stored and edited addresses are paired by position up to the longer list. Stored [a,b]
        // with edited [c] gives {id:a.id,address:c} and {id:b.id,_destroy:1}. An extra edited
        // entry without a stored counterpart is sent without an id.
        for(i in 0..Math.max(userProfile?.email_addresses?.size ?: 0, emails.size)-1) {
            val item = if(userProfile?.email_addresses?.size ?: 0 > i) userProfile?.email_addresses?.get(i) else null
            val email = if(emails.size > i) emails[i] else null
            val json = JSONObject()
            if(item != null) json.put("id", item.id)
            if(email?.isNotEmpty() == true) json.put("address", email)
            if(email == null && item != null) json.put("_destroy", 1)
            // Objects that received no keys are left out of the payload.
            if(json.length() > 0) emailsPayload.put(json)
        }
        return emailsPayload
    }

    private fun getPhonesJsonArray(): JSONArray {
        val phonesPayload = JSONArray()
        // There are always two slots: a stored number where one exists at that index, otherwise a
        // fresh PhoneNumber whose id the checks below treat as 0.
        val phones = Array<PhoneNumber>(2, { i: Int ->
            if (userProfile?.phone_numbers?.size ?: 0 > i) (userProfile?.phone_numbers?.get(i) ?: PhoneNumber()) else PhoneNumber()
        })
        if (editProfileData.phoneNumber.isNotEmpty()) phones[0].number = editProfileData.phoneNumber[0]
        if (editProfileData.phoneNumber.size > 1) phones[1].number = editProfileData.phoneNumber[1]

        for (i in 0..1) {
            val item = phones[i]
            val json = JSONObject()
            // A slot with no id and no number is left out. A stored slot (id > 0) that was cleared
            // is sent as {id, _destroy:1}, while a filled slot is sent with its number and, if
            // stored, its id.
            if (item.id == 0 && item.number.isNullOrEmpty()) continue
            if (item.id > 0) {
                json.put("id", item.id)
            }
            if (!item.number.isNullOrEmpty()) {
                json.put("number", item.number)
            } else {
                json.put("_destroy", 1)
            }
            phonesPayload.put(json)
        }
        return phonesPayload
    }

    /**
     * Gets user's RealmObject
     */
    private fun getUserProfile(): UserProfile? {
        return findFirst(UserProfile()) { it.equalTo("id", profileId) }
    }

    override fun handleChangeFirstName(firstName: String) {
        editProfileData.fName = firstName
        upView?.hideFirstNameError()
    }

    override fun handleChangeLastName(lastName: String) {
        editProfileData.lName = lastName
        upView?.hideLastNameError()
    }

    override fun handleChangeGender(gender: String) {
        editProfileData.gender = gender
        upView?.showGender(gender)
    }

    override fun handleChangeBirthDate(birthDate: LocalDate?) {
        editProfileData.birthDate = birthDate
        // The date shown to the user is formatted from midnight of the chosen day in the device's
        // zone.
        editProfileData.dateOfBirth = DateUtils.getShortDate(ZonedDateTime.of(birthDate, LocalTime.MIDNIGHT, ZoneId.systemDefault()))
        upView?.showBirthDate(editProfileData.dateOfBirth)
    }

    override fun handleChangePhone1(phone1: String) {
        // Separators are stripped so that a formatted entry such as "555-123-4567" is kept as
        // "5551234567", which then passes the digit-only PHONE_REGEX.
        editProfileData.phoneNumber[0] = PhoneNumberUtils.stripSeparators(phone1)
        upView?.hidePhone1Error()
    }

    override fun handleChangePhone2(phone2: String) {
        editProfileData.phoneNumber[1] = PhoneNumberUtils.stripSeparators(phone2)
        upView?.hidePhone2Error()
    }

    /**
     * A position equal to the list size appends a new address; a position beyond it is ignored.
     */
    override fun handleChangeEmail(position: Int, email: String) {
        if(emails.size > position) {
            emails[position] = email
        } else if(emails.size == position){
            emails.add(email)
        }
    }

    /**
     * An out-of-range position is ignored. Later addresses shift down a slot, which changes which
     * stored id each one pairs with in getEmailsJsonArray.
     */
    override fun handleRemoveEmail(position: Int) {
        if(emails.size > position) {
            emails.removeAt(position)
        }
    }

    override fun onClickBirthDate() {
        analyticsUtils.sendActionEvent("Selector", "Profile Edit", "DOB")
        // The dialog opens on today's date when no birth date has been chosen.
        upView?.showBirthDateDialog(editProfileData.birthDate ?: DateUtils.now().toLocalDate())
    }

    private fun validEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    companion object {

        private const val TAG = "javaClass"
        private val SERIALIZER_DATE_FORMATTER = DateUtils.DATE_SERIALIZER_FORMATTER
        /**
         * The caret only anchors the start, but checkToSave uses Regex.matches, which requires the
         * whole string to match, so exactly 10 to 15 digits are accepted.
         */
        private val PHONE_REGEX = Regex("^[0-9]{10,15}")
    }

}
