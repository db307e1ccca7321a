/*
 * Drives the account page for the logged-in user. onStart subscribes to the repository stream and
 * caches each emission. When the API is authenticated, it builds ProfileData for the default
 * profile and for the sorted "other" sub-profiles and hands them to the view. Each sub-profile's
 * guardian text is shortened to fit a pixel width measured with a Paint, so
 * setMaxGuardiansLayoutWidth should be called before data arrives. onStop disposes the
 * subscription made in onStart, and a failed image upload redraws the page from the cached data.
 */
package com.brareno.android.app.account.accountpage

import android.graphics.Paint
import android.net.Uri

import com.brareno.android.app.R
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.loginmanager.LoginManager
import com.brareno.android.core.api.realm.models.v2.EmailAddress
import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.utils.format.Format
import com.brareno.android.utils.logging.SNLog

import io.reactivex.disposables.Disposable

import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

class AccountPagePresenter(view: AccountPageContract.View?) : BaseAccountPagePresenter(view),
    AccountPageContract.Presenter {

    private val TAG = AccountPagePresenter::class.java.simpleName
    /**
     * Placeholder for a missing birth date, gender, phone or email; it is an empty string when
     * there is no view.
     */
    private val defaultValue: String = view?.getString(R.string.default_value_string) ?: ""
    private val guardiansPaint: Paint = Paint()
    /**
     * With the default of 0, any non-empty guardian text is too wide, so only the first guardian
     * is shown before the suffix and the rest are counted as additional.
     */
    private var maxGuardiansWidthPixels: Int = 0

    // The user ID of the currently logged in user
    internal var currentUserId = LoginManager.getInstance().me?.id ?: 0

    /**
     * Koin's inject is lazy, so the view and currentUserId passed here are the values at first
     * access.
     */
    private val repository: AccountPageContract.Repository by inject { parametersOf(view, currentUserId) }

    private val remoteConfigManager: RemoteConfigManager by inject()

    private val mediaRepository: ProfilePictureMediaRepository by inject { parametersOf(false) }

    /**
     * Returns false when remote config does not supply the flag.
     */
    override fun isEditAccountEnabled(): Boolean = remoteConfigManager.getBool("edit_account_enabled", false)

    /**
     * Holds the latest repository emission so that a failed upload can redraw the page without a
     * new fetch.
     */
    private var modelData: AccountPageContract.AccountPageRepoData? = null
    private lateinit var repoDisposable: Disposable

    override fun setMaxGuardiansLayoutWidth(pixels: Int) {
        maxGuardiansWidthPixels = pixels
    }

    override fun onStart() {
        super.onStart()

        // The text size must match the guardians font so that measureText in createProfileData
        // matches the rendered width; it is 0f without a context.
        guardiansPaint.textSize = view?.activityContext?.resources?.getDimension(R.dimen.short_guardians_font_size) ?: 0f

        // Repository errors are only logged, so the view keeps whatever it last showed.
        repoDisposable = repository.getData()
            .subscribe(
                { data ->
                    modelData = data
                    setAccountUILayoutVisibility(data)
                },
                { SNLog.e(TAG, "Error getting Account data from repository") })
    }

    override fun onStop() {
        super.onStop()
        // repoDisposable is lateinit, so calling onStop without a prior onStart throws
        // UninitializedPropertyAccessException.
        repoDisposable.dispose()
    }

    /**
     * Populates the account UI with the given data if the user is logged in
     */
    private fun setAccountUILayoutVisibility(data: AccountPageContract.AccountPageRepoData?) {
        data ?: return

        if (!Api.getInstance().isAuthenticated) {
            return
        }

        getAccountPageView()?.run {
            showUserInfo(createSelfProfileData(data))
            // The sub-profile list is copied into a new ArrayList before it is handed to the view.
            populateSubPersonas(createSubProfileData(data).toCollection(ArrayList()))
        }
    }

    override fun editUserProfile() {
        view?.activityContext?.let { activityContext ->
            try {
                // Exceptions from parsing the path or launching the tab are caught and logged, and
                // the analytics event is recorded only when the launch does not throw.
                ExternalUrlUtilsHelper.launchChromeCustomTab(
                    activityContext,
                    Uri.parse(Api.getInstance().chromeAccountPath)
                )
                AccountPageAnalytics.editProfilePressed()
            } catch (e: Exception) {
                SNLog.e(TAG, "Error launching edit account in chrome tab")
            }
        }
    }

    override fun onEditSubProfile(profileData: ProfileData) {
        if (getAccountPageView() == null) return

        getAccountPageView()?.navigateToUserProfile(profileData.profileId)
        AccountPageAnalytics.subProfilePressed()
    }

    private fun createSelfProfileData(data: AccountPageContract.AccountPageRepoData): ProfileData {
        // Without a default profile, the user's own section is drawn from a default-constructed
        // ProfileData.
        val mySelf = UserProfile.getDefaultUserProfile(data.profiles) ?: return ProfileData()
        val currentUser = data.user
        return createUserData(currentUser, mySelf)
    }

    /**
     * The names and email addresses come from the User, while the id, image, birth date, gender
     * and phones come from the profile; LocalDate.parse throws if date_of_birth is not ISO
     * formatted.
     */
    private fun createUserData(me: User, mySelf: UserProfile): ProfileData {
        return ProfileData(
            mySelf.id,
            me.first_name ?: "",
            me.last_name ?: "",
            mySelf.squareProfileImage ?: "",
            mySelf.date_of_birth ?: defaultValue,
            mySelf.date_of_birth?.let { LocalDate.parse(it) },
            mySelf.gender ?: defaultValue,
            getPhoneNumbers(mySelf),
            getEmailAddresses(me)
        )
    }

    private fun createSubProfileData(data: AccountPageContract.AccountPageRepoData): List<ProfileData> {
        // Only profiles typed "other" count as sub-profiles; sortedBy orders them by first_name
        // with null names first.
        val profiles = data.profiles.filter { it.type == "other" }
        val listSubProfileData = ArrayList<ProfileData>()

        if (profiles.isEmpty()) {
            return listSubProfileData
        }

        profiles.sortedBy { it.first_name }.forEach {
            listSubProfileData.add(createProfileData(it))
        }

        return listSubProfileData
    }

    private fun createProfileData(profile: UserProfile): ProfileData {
        val listeners = ArrayList<PersonaListener>()
        val guardianNames: String

        val guardianCountPrefix = view?.activityContext?.getString(R.string.guardians_list) ?: ""
        // Guardians exclude the logged-in user, and a profile with no listeners yields an empty
        // list.
        val guardianList = (profile.persona_listeners?.filter { it.isGuardian && (it.user_id != currentUserId) } ?: listOf())
        val owner = profile.owner
        // An owner who is not the current user and is not already a guardian is added first, so
        // the list order is the owner, then the guardians.
        if (owner != null && (currentUserId != owner.id)) {
             val existingOwner = guardianList.find { guardian -> guardian.isGuardian && guardian.user_id == owner.id }
            // if the pick up guardian (aka owner) is not already in the list as a guardian
            existingOwner ?: run {
                // create a person listener for the pick up guardian (aka owner)
                PersonaListener().let {
                    it.user_id = owner.id
                    it.user = owner
                    listeners.add(it)
                }
            }
        }
        listeners.addAll(guardianList)
        fun formatName(persona : PersonaListener) : String {
            // Falls back to the listener's email address when both name parts are empty, and to ""
            // when that is missing too.
            val personName = PersonUtils.getFullName(persona.user?.first_name ?: "", persona.user?.last_name ?: "") ?: ""
            return when {
                personName.isNotEmpty() -> personName
                else -> persona.email_address?.address ?: ""
            }
        }

        // The full list carries the prefix, for example listeners A, B, C give prefix + "A, B, C".
        val fullNames = listeners.joinToString(", ", guardianCountPrefix, "",
            transform = { persona: PersonaListener -> formatName(persona) })
        // With no listeners the "only me" string is used; fullNames would hold just the prefix.
        guardianNames = when (listeners.isEmpty()) {
                true -> view?.activityContext?.getString(R.string.guardians_list_only_me) ?: ""
                false -> fullNames
            }

        var additionalGuardians = ""
        var guardiansText = guardianNames
        // Adds guardians while the prefixed list fits the width. Example: A, B, C with room for
        // "A, B" only: after B numGuardians is 2 and the text is prefix + "A, B" + suffix, then C
        // breaks the loop and one is reported as additional. If all fit, the full list is shown
        // with no suffix.
        if (listeners.size > 1) {
            guardiansText = guardianCountPrefix + formatName(listeners[0]) + view?.activityContext?.getString(
                R.string.guardians_short_list_suffix)
            var numGuardians = 1
            var fullGuardianMsg = guardianCountPrefix + formatName(listeners[0])
            for (i in 1 until listeners.size) {
                val msgToAppend = ", " + formatName(listeners[i])
                fullGuardianMsg += msgToAppend
                // The width check covers only the names; the suffix appended afterwards is not
                // measured.
                if (guardiansPaint.measureText(fullGuardianMsg) > maxGuardiansWidthPixels) {
                    break
                }
                numGuardians++
                guardiansText = fullGuardianMsg + view?.activityContext?.getString(
                    R.string.guardians_short_list_suffix)
            }

            // A single listener skips this block, so its text stays as guardianNames.
            val additionalGuardiansCount = listeners.size - numGuardians
            if (additionalGuardiansCount > 0) {
                additionalGuardians =
                    view?.activityContext?.resources?.getQuantityString(
                        R.plurals.guardians_list_additional_count,
                        additionalGuardiansCount,
                        additionalGuardiansCount) ?: ""
            } else {
                guardiansText = fullNames
            }
        }

        return ProfileData(
            profile.id,
            profile.first_name ?: "",
            profile.last_name ?: "",
            profile.squareProfileImage ?: "",
            profile.date_of_birth ?: defaultValue,
            profile.date_of_birth?.let { LocalDate.parse(it) },
            profile.gender ?: defaultValue,
            getPhoneNumbers(profile),
            getEmailAddresses(profile),
            guardiansText,
            fullNames,
            additionalGuardians
        )
    }

    /**
     * A null or empty list gives one placeholder. Otherwise each number is formatted in order,
     * with the first falling back to defaultValue and the others to "".
     */
    private fun getPhoneNumbers(me: UserProfile) = run {
        val phoneList = me.phone_numbers
        when {
            phoneList == null -> arrayOf(defaultValue)
            phoneList.size == 0 -> arrayOf(defaultValue)
            else -> {
                // Every slot starts empty and is overwritten by the loop below.
                Array(phoneList.size) { i ->
                    when (i) {
                        0 -> ""
                        else -> ""
                    }
                }.run {
                    for (i in phoneList.indices) {
                        this[i] = Format.convertPhoneNumberForDisplay(phoneList[i]?.number, if (i == 0) defaultValue else "")
                    }
                    this
                }
            }
        }
    }

    /**
     * The result always has at least two entries: an empty list gives two placeholders and a
     * single address is padded with one. sortedBy is stable and puts primary addresses first,
     * because false sorts before true.
     */
    private fun emailListFromAddresses(emails: List<EmailAddress>): Array<String> = when {
        emails.isEmpty() -> arrayOf(defaultValue, defaultValue)
        else -> {
            val emailAddresses = arrayListOf<String>()

            emails
                .asSequence()
                .sortedBy { !it.is_primary }
                .forEach {
                    emailAddresses.add(it.address ?: defaultValue)
                }

            if (emailAddresses.size == 1) {
                emailAddresses.add(defaultValue)
            }

            emailAddresses.toTypedArray()
        }
    }

    private fun getEmailAddresses(me: User) = emailListFromAddresses(
        me.email_addresses ?: ArrayList()
    )

    private fun getEmailAddresses(me: UserProfile) = emailListFromAddresses(
        me.email_addresses ?: ArrayList()
    )

    /**
     * Returns the view only when it implements AccountPageContract.View, and null otherwise.
     */
    private fun getAccountPageView(): AccountPageContract.View? = view.let {
        if (it is AccountPageContract.View) {
            it
        } else {
            null
        }
    }

    override fun uploadProfileImage(imageUri: Uri) {
        // The !! throws if there is no default profile. On success the new square image is
        // prefetched; on failure the error is shown and the page is redrawn from modelData.
        mediaRepository.uploadUserProfilePicture(UserProfile.defaultUserProfile!!.id, imageUri).subscribe(
            {
                it.squareProfileImage?.let { it1 -> view?.prefetchRemoteImage(it1) }
            },
            {
                view?.showError(R.string.upload_error)
                getAccountPageView()?.onProfileImageUploadFailed()
                setAccountUILayoutVisibility(modelData)
            }
        )
    }
}
