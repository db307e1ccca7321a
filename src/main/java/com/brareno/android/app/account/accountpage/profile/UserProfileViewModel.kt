/*
 * Backs a screen showing one profile. On construction it loads profiles from the repository, keeps
 * the one whose id equals profileId, and publishes three things through LiveData: its name and
 * picture, a list of contact cards and account attributes, and a floating action button menu. The
 * list is always rebuilt from the cached profile by loadGuardianList, so the selection, removal
 * and resend-progress sets are the state the cards mirror. Guardian removal runs in steps.
 * Entering edit mode and toggling check boxes come first. guardianDeletePressed then hides the
 * selection locally and offers undo. Finally, either onGuardiansRemoveUndo restores the guardians
 * or onGuardiansRemoveComplete sends each removal to the repository.
 */
package com.brareno.android.app.account.accountpage.profile

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.app.account.accountpage.ProfilePictureMediaRepository
import com.brareno.android.app.guardians.GuardiansListData
import com.brareno.android.app.guardians.GuardiansListItemHolder
import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.PhoneNumber
import com.brareno.android.core.api.realm.models.v2.UserInfo
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.list.AttributeViewItem
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.SectionHeaderItem
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.format.Format
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.url.ExternalUrlUtils
import com.brareno.android.views.floatingactionbutton.FabData
import com.brareno.android.views.floatingactionbutton.FabMenuItem

import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import kotlin.math.max

/**
 * profileId selects which loaded profile is shown and is also passed to upload and navigation
 * calls.
 */
class UserProfileViewModel(val profileId: Int) : BaseViewModel() {

    /**
     * Success carries name and image data, and Failure an error text when the profile is absent or
     * loading fails.
     */
    val userProfileLiveData: MutableLiveData<ViewModelResource<UserProfileData>> = MutableLiveData()
    val profileListLiveData: MutableLiveData<List<ListItem>> = MutableLiveData()
    /**
     * Emits true when guardian edit mode starts and false when it is cancelled.
     */
    val setEditModeLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * First is the title showing the selection count, second is whether at least one guardian is
     * selected.
     */
    val editModeTitleLiveData: SingleLiveEvent<Pair<String, Boolean>> = SingleLiveEvent()
    /**
     * Message and action label for the undo snackbar shown after guardians are hidden.
     */
    val launchSnackbarMessageLiveData: SingleLiveEvent<Pair<String, String>>  = SingleLiveEvent()

    private val context: Context by inject()
    private val repository: MyProfilesRepository by inject()
    private val mediaRepository: ProfilePictureMediaRepository by inject { parametersOf(false) }
    /**
     * Placeholder written into empty email and phone fields; later comparisons against it pick the
     * muted link color.
     */
    private var defaultValue = context.getString(R.string.default_value_string) ?: ""
    private var linkEmptyColor = ContextCompat.getColor(context, R.color.color_content)
    private var linkColor = ContextCompat.getColor(context, R.color.colorAccent)
    /**
     * Maps raw guardian status keys to display text; filled once in init.
     */
    private val guardianStatusMap = HashMap<String, String>()
    /**
     * Recomputed by createOtherProfiles on each list build; gates long-press edit mode and the
     * remove item in the action menu.
     */
    private var hasSecondayGuardians: Boolean = false
    private var isGuardian: Boolean = false
    private var isOwner: Boolean = false
    private var isInEditMode: Boolean = false
    /**
     * Ids checked in edit mode; the owner card is never added because its handlers return early
     * for owners.
     */
    private val selectedGuardians = HashSet<Int>()
    /**
     * Ids hidden from the list until undo clears them; onGuardiansRemoveComplete sends these to
     * the server.
     */
    private val removedGuardians = HashSet<Int>()
    /**
     * listItemIds of guardians whose invite resend is in flight; each card shows a progress
     * indicator while its id is present.
     */
    private val resendProgressSet = mutableSetOf<String>()
    private val selectedGuardiansText: String
        get() = context.getString(R.string.guardians_edit_title, selectedGuardians.size)
    /**
     * Cached after loading; loadGuardianList dereferences it with !!, so no list rebuild may
     * happen before it is set.
     */
    private var profile: UserProfile? = null

    init {
        // initialize guardian status text map
        val statusKeys = context.resources.getStringArray(R.array.guardian_status_keys) ?: arrayOf<String>()
        val statusValues = context.resources.getStringArray(R.array.guardian_status) ?: arrayOf<String>()
        // Keys and values pair by index, so the status array must be at least as long as the key
        // array or this throws.
        for (i in statusKeys.indices) {
            guardianStatusMap.put(statusKeys[i], statusValues[i])
        }

        // The subscription is added to onClearedDisposable, which holds the disposables for the
        // view model's clearing.
        onClearedDisposable.add(repository.getData(true, false)
                .subscribe({ userProfiles ->
                    // find the profile to display
                    profile = userProfiles.find { it.id == profileId }
                    when (profile) {
                        null -> {
                            userProfileLiveData.value = ViewModelResource.Failure(context.getString(R.string.error_user_profile))
                        }
                        else -> {
                            val profileData = processUserProfile(profile!!)
                            userProfileLiveData.value = ViewModelResource.Success(profileData)
                            // processUserProfile sets the role flags first, and loadGuardianList
                            // sets hasSecondayGuardians, which createFAB reads, so the order must
                            // stay.
                            loadGuardianList()
                            fabLiveData.value = createFAB()
                        }
                    }
                }, {
                    // failure
                    userProfileLiveData.value = ViewModelResource.Failure(context.getString(R.string.error_user_profile))
                }))
    }

    /**
     * Routes guardian card events to their handlers; any other event type is ignored.
     */
    override fun handleListItemEvent(event: ListEvent) {
        when(event) {
            is GuardiansListItemHolder.PhoneClickedListEvent -> phoneClicked(event.guardiansListData)
            is GuardiansListItemHolder.EmailClickedListEvent -> emailClicked(event.guardiansListData)
            is GuardiansListItemHolder.ResendPendingGuardianListEvent -> resendGuardianInvite(event.guardiansListData)
            is GuardiansListItemHolder.LongPressGuardian -> editGuardian(event.guardiansListData)
            is GuardiansListItemHolder.CheckChangedListEvent -> toggleGuardianSelection(event.guardiansListData)
        }
    }

    data class UserProfileData(val firstName: String = "",
                               val lastName: String = "",
                               val profileImageUrl: String = "",
                               val localImageUri: Uri? =null)

    /**
     * Shows the picked image at once while keeping the current names. If no profile is loaded, the
     * upload still runs without a UI update. The upload result is only logged.
     */
    fun uploadProfileImage(imageUri: Uri) {
        profile?.let {
            // update UI
            userProfileLiveData.value = ViewModelResource.Success(UserProfileData(it.first_name ?: "",
                    it.last_name ?: "",
                    localImageUri = imageUri))

        }
        // upload profile
        mediaRepository.uploadUserProfilePicture(profileId, imageUri)
                .subscribe({
                    SNLog.d("UserProfileViewModel", "Photo uploaded successfully")
                }, {
                    SNLog.e("UserProfileViewModel", "Upload photo failed")
                })
    }

    @VisibleForTesting
    internal fun editProfile() {
        launchDirectionsLiveEvent.value = UserProfileFragmentDirections
                .actionUserProfileFragmentToUserProfileCrudFragment()
                .setProfileId(profileId)

        UserProfileAnalytics.fabEditPressed()
    }

    @VisibleForTesting
    internal fun removeGuardians() {
        // Only enters edit mode with whatever is already selected; guardians are removed later
        // through guardianDeletePressed.
        setThingsUpForRemoval()
        UserProfileAnalytics.fabRemoveGuardianPressed()
    }

    @VisibleForTesting
    internal fun addGuardian() {
        launchDirectionsLiveEvent.value = UserProfileFragmentDirections
                .actionUserProfileFragmentToGuardianInviteFragment()
                .setProfileId(profileId)
                .setIsRosterPersona(false)
        UserProfileAnalytics.fabAddGuardianPressed()
    }

    /**
     * Clears the selection but leaves removedGuardians untouched, so guardians already hidden stay
     * hidden.
     */
    fun editModeCancelled() {
        setEditModeLiveData.value = false
        isInEditMode = false
        clearSelectedGuardians()
        loadGuardianList()
    }

    private fun editGuardian(guardian: GuardiansListData) {
        // Long press does nothing when there are no secondary guardians. An owner long press
        // enters edit mode without selecting anything.
        if (!hasSecondayGuardians) {
            return
        }
        if (!guardian.isOwner) {
            selectedGuardians.add(guardian.id)
        }
        setThingsUpForRemoval()
    }

    private fun toggleGuardianSelection(guardian: GuardiansListData) {
        // The owner cannot be selected; other guardians flip in or out of the set, then the cards
        // and title are refreshed.
        if (guardian.isOwner) return
        if (selectedGuardians.contains(guardian.id)) {
            selectedGuardians.remove(guardian.id)
        } else {
            selectedGuardians.add(guardian.id)
        }
        loadGuardianList()
        editModeTitleLiveData.value = Pair(selectedGuardiansText, selectedGuardians.size > 0)
    }

    private fun clearSelectedGuardians() {
        selectedGuardians.clear()
    }

    fun guardianDeletePressed() {
        // Selected ids move to the removal set, so the rebuilt list hides them before anything
        // reaches the server.
        removedGuardians.addAll(selectedGuardians)
        selectedGuardians.clear()
        isInEditMode = false

        loadGuardianList()
        // The menu is rebuilt because hiding the last secondary guardian sets hasSecondayGuardians
        // to false and drops the remove item.
        fabLiveData.value = createFAB()

        // show Snackbar for undo options
        launchSnackbarMessageLiveData.value = Pair(context.getString(R.string.guardians_removed),
                context.getString(R.string.undo))
    }

    fun onGuardiansRemoveComplete() {
        // remove the guardians from the server
        removedGuardians.forEach { id ->

            repository.removePersonaListenee(id).subscribe({
                // success
            }, {
                // failure
                userFeedback.value = UserFeedback(context.getString(R.string.guardians_removed_error), true)
            })
        }
    }

    /**
     * Undo only restores the local view; nothing was sent to the server yet.
     */
    fun onGuardiansRemoveUndo() {
        // update the UI list
        removedGuardians.clear()
        clearSelectedGuardians()
        isInEditMode = false
        loadGuardianList()

        fabLiveData.value = createFAB()
    }

    private fun loadGuardianList() {
        // Throws if the profile never loaded.
        profileListLiveData.value = processProfileList(profile!!)
    }

    private fun setThingsUpForRemoval() {
        setEditModeLiveData.value = true
        isInEditMode = true
        loadGuardianList()
        editModeTitleLiveData.value = Pair(selectedGuardiansText, selectedGuardians.size > 0)
    }

    private fun emailClicked(guardian: GuardiansListData) {
        ExternalUrlUtils.launchEmailTo(context, guardian.emailAddress)
        UserProfileAnalytics.emailPress()
    }

    private fun phoneClicked(guardian: GuardiansListData) {
        // Numbers shorter than eight characters are ignored and no call is launched.
        if (guardian.phoneNumber.length < 8) return
        ExternalUrlUtils.launchPhonecallTo(context, guardian.phoneNumber)
        UserProfileAnalytics.phonePress()
    }

    private fun resendGuardianInvite(guardianData: GuardiansListData) {
        analyticsUtils.sendActionEvent("Press", "Guardians", "Resend")

        // The id is added before the request; doFinally removes it and rebuilds the list on
        // success, error or disposal.
        resendProgressSet.add(guardianData.listItemId)

        onClearedDisposable.add(repository.resendInvite(guardianData.id)
                .doFinally {
                    resendProgressSet.remove(guardianData.listItemId)
                    loadGuardianList()
                }
                .subscribe({
                    userFeedback.value = UserFeedback(context.getString(R.string.success_resend_guardian_invite))
                }, {
                    userFeedback.value = UserFeedback(context.getString(R.string.error_resend_guardian_invite), true)
                }))
    }

    private fun processUserProfile(profile: UserProfile): UserProfileData {
        // A profile that is not a listenee counts as owned. A guardian is either the owner or a
        // profile where a listener's persona_id equals profileId.
        isOwner = !profile.persona_listenee
        isGuardian = isOwner || (profile.persona_listeners?.any { it.persona_id == profileId } ?: false)
        return UserProfileData(profile.first_name ?: "",
                profile.last_name ?: "",
                profile.squareProfileImage ?: "")
    }

    /**
     * creates the user profile list items
     */
    private fun processProfileList(profile: UserProfile): List<ListItem> {
        // Order is contact header, owner card, guardian cards, account header, then attributes.
        val itemList = mutableListOf<ListItem>()

        itemList.add(SectionHeaderItem(context.getString(R.string.contact_information),
                collapsible = true,
                expanded = true))

        profile.owner?.let { owner ->
            itemList.add(createOwnerProfile(owner))
        }

        // other guardians if any
        profile.persona_listeners?.let {
            // Only runs when the listener list exists; otherwise hasSecondayGuardians keeps its
            // earlier value.
            itemList.addAll(createOtherProfiles(profile))
        }

        // user account header
        itemList.add(SectionHeaderItem(context.getString(R.string.user_account_header_label),
                collapsible = true,
                expanded = true))
        // add attributes
        itemList.addAll(createProfileAttributes(profile))

        return itemList
    }

    /**
     * Create view item for owner profile.
     */
    private fun createOwnerProfile(owner: UserInfo): ListItem {
        // owner profile card
        val ownerProfile = GuardiansListData(0).apply {
            // The owner card uses id 0 and personaId 0 and has no check box, status or resend
            // button.
            isOwner = true
            imageUrl = owner.squareProfileImage ?: ""
            // Blank or missing email becomes the placeholder, which then selects the muted color.
            emailAddress = if (owner.primaryEmailAddress.isNullOrBlank()) {
                defaultValue
            } else {
                owner.primaryEmailAddress ?: defaultValue
            }
            emailColor = if (emailAddress == defaultValue) {
                linkEmptyColor
            } else {
                linkColor
            }
            firstName = owner.first_name ?: ""
            lastName = owner.last_name ?: ""
            fullName = PersonUtils.getFullName(firstName, lastName) ?: ""
            listenerType = "guardian"
            statusVisibility = false
            resendVisibility = false
            isCheckEnabled = false
            editMode = isInEditMode
            personaId = 0
        }
        addPhoneNumbers(owner, ownerProfile)
        return ownerProfile
    }

    private fun createOtherProfiles(profile: UserProfile): List<ListItem> {
        // Sorted by id, only guardian listeners kept, and ids pending removal dropped, so undo
        // simply rebuilds them back in.
        val otherProfiles = profile.persona_listeners
                ?.sortedBy { it.id }
                ?.filter { it.isGuardian }
                ?.filter { !removedGuardians.contains(it.id) }
                ?.map {
                    // secondary guardian profile card
                    createGuardianData(it)
                } ?: listOf()
        hasSecondayGuardians = otherProfiles.isNotEmpty()
        return otherProfiles
    }

    private fun createGuardianData(item: PersonaListener): GuardiansListData {
        // secondary guardian profile card
        val guardian = GuardiansListData(item.id).apply {
            isOwner = false
            imageUrl = item.squareProfileImage ?: ""
            // Prefers the listener's own email, then the user's first email, then the placeholder.
            var emailAddress = item.email_address?.address
            emailAddress = if (emailAddress.isNullOrEmpty()) {
                // fall back to the first email address of the user
                 item.user?.email_addresses?.firstOrNull()?.address ?: ""
            } else {
                emailAddress
            }
            this.emailAddress = if (emailAddress.isNullOrBlank()) {
                defaultValue
            } else {
                emailAddress
            }
            emailColor = if (this.emailAddress == defaultValue) {
                linkEmptyColor
            } else {
                linkColor
            }
            firstName = item.user?.first_name ?: ""
            lastName = item.user?.last_name ?: ""
            fullName = PersonUtils.getFullName(firstName, lastName) ?: ""
            // With no name the card shows the email, which may be the placeholder.
            if (fullName.isEmpty()) {
                fullName = this.emailAddress
            }
            listenerType = item.listener_type ?: ""
            status = guardianStatusMap[item.status] ?: ""
            statusVisibility = item.isPending
            // The qualifier reads the view model's isOwner, not the card's own field set above;
            // only the owner sees resend on pending invites.
            resendVisibility = item.isPending && this@UserProfileViewModel.isOwner
            isPendingGuardian = item.isPending
            // Shows the spinner while this card's resend request is in flight.
            showInviteProgress = resendProgressSet.contains(listItemId)
            personaId = item.persona_id
            editMode = isInEditMode
            isCheckEnabled = true
            isChecked = selectedGuardians.contains(item.id)
        }
        addPhoneNumbers(item.user, guardian)
        return guardian
    }

    /**
     * Create list item attributes to be displayed on UI
     */
    private fun createProfileAttributes(profile: UserProfile): List<AttributeViewItem> {
        val itemList = mutableListOf<AttributeViewItem>()

        val profileData = convertToProfileData(profile)

        // Labels count from one and empty slots are skipped. With no phones, createPhones gives
        // placeholder text and an empty slot, so only Phone 1 appears. One phone gives its
        // formatted number and an empty slot.
        profileData.phoneNumber.forEachIndexed { index, value ->
            if (value.isNotEmpty()) {

                // display the phone number
                itemList.add(AttributeViewItem(context.getString(R.string.phone_number_num, index + 1), value, isValueLink = true))
            }
        }

        // show email address if there is one
        val email = if (profileData.emailAddress.isEmpty()) "" else profileData.emailAddress.first()
        // The email row is always added, with an empty value when the profile has no addresses.
        itemList.add(AttributeViewItem(context.getString(R.string.email_address), email, isValueLink = true))

        itemList.add(AttributeViewItem(context.getString(R.string.date_of_birth), profileData.dateOfBirth, true))
        itemList.add(AttributeViewItem(context.getString(R.string.gender), profileData.gender, true))

        return itemList
    }

    /**
     * Only the first number is shown. If the user or its phone list is null, the card keeps its
     * current phone fields and colors.
     */
    private fun addPhoneNumbers(user: UserInfo?, guardianData: GuardiansListData) {
        user?.let { user ->
            user.phone_numbers?.let { phoneNumbers ->
                guardianData.apply {
                    phoneNumber = if (phoneNumbers.isEmpty()) {
                        defaultValue
                    } else {
                        Format.convertPhoneNumberForDisplay(phoneNumbers[0]?.number, defaultValue)
                    }
                    phoneNumberColor = if(guardianData.phoneNumber == defaultValue) {
                        linkEmptyColor
                    } else {
                        linkColor
                    }
                }
            }
        }
    }

    private fun createFAB(): FabData {
        // Non-guardians get a hidden button with no icon and no menu.
        if (!isGuardian) {
            return FabData(false, 0)
        }
        val menuItems = mutableListOf<FabMenuItem>()

        // Menu order is add guardian, remove guardians when secondary guardians exist, then edit
        // profile.
        menuItems.add(FabMenuItem(R.drawable.ic_add_black,
                context.getString(R.string.account_add_guardian),
                View.OnClickListener { addGuardian() }))

        if (hasSecondayGuardians) {
            menuItems.add(FabMenuItem(R.drawable.trash,
                    context.getString(R.string.account_remove_guardians),
                    View.OnClickListener { removeGuardians() }))
        }

        menuItems.add(FabMenuItem(R.drawable.ic_edit_black,
                context.getString(R.string.edit_player_info),
                View.OnClickListener { editProfile() }))

        return FabData(true, R.drawable.ic_edit_black, View.OnClickListener { UserProfileAnalytics.mainFabPressed() }, menuItems)

    }

    companion object {
        private val TAG = UserProfileViewModel::class.java.simpleName

        /**
         * Converts a profile into display strings and is static so it can be reused without a view
         * model.
         */
        @JvmStatic fun convertToProfileData(profile: UserProfile): ProfileData {
            // Capitalizes the first letter, so "female" becomes "Female"; null or empty becomes
            // empty.
            val gender = if (profile.gender.isNullOrEmpty()) "" else profile.gender?.capitalize() ?: ""

            val dob = profile.date_of_birth
            // Expects an ISO date such as 2010-05-14. A missing or unparseable value gives null
            // and an empty display string.
            val localDate: LocalDate? = when {
                dob.isNullOrEmpty() -> null
                else -> try {
                    LocalDate.parse(profile.date_of_birth)
                } catch( e: Exception) {
                    null
                }
            }
            val phones = createPhones(profile.phone_numbers ?: listOf())
            // Throws if any email entry has a null address.
            val emails = profile.email_addresses?.map { it.address!! }?.toTypedArray() ?: arrayOf<String>()
            // The date is placed at midnight in the device zone only so DateUtils can format it as
            // a short date.
            val dateOfBirthString = if (localDate !=null) DateUtils.getShortDate(ZonedDateTime.of(localDate,
                    LocalTime.MIDNIGHT, ZoneId.systemDefault())) else ""
            return ProfileData(profile.id,
                    profile.first_name ?: "",
                    profile.last_name ?: "",
                    profile.squareProfileImage ?: "",
                    dateOfBirthString,
                    localDate,
                    gender,
                    phones,
                    emails)
        }

        /**
         * The array has at least two slots. Three phones give three formatted entries. Slot 0
         * falls back to "- -" and the others fall back to empty.
         */
        private fun createPhones(phones: List<PhoneNumber>): Array<String> {
            // at least two slots; the first shows a placeholder when empty, the others stay blank
            val phoneStrings = Array(max(2, phones.size)) { "" }
            phoneStrings[0] = "- -"
            for (i in phones.indices) {
                val default = if (i == 0) "- -" else ""
                phoneStrings[i] = Format.convertPhoneNumberForDisplay(phones[i].number, default)
            }
            return phoneStrings
        }
    }
}
