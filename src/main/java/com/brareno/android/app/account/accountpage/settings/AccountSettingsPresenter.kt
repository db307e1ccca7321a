package com.brareno.android.app.account.accountpage.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.BaseAccountPagePresenter
import com.brareno.android.app.myteams.MyTeamsMetaRepository
import com.brareno.android.app.utils.AppStdStrings
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserPreference
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.core.utils.ShareUtility
import com.brareno.android.core.utils.managers.DeviceManager
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.utils.Device
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.logging.SNLog
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

// Kotlin reads BasePresenter's view as a property; this keeps the getView() calls below.
private fun BasePresenter.getView() = view

/**
 * Most view calls go through getSettingsView(), so a view that is missing or of another type turns
 * them into no-ops rather than errors.
 */
class AccountSettingsPresenter(view: BaseViewContract?) : BaseAccountPagePresenter(view), AccountSettingsContract.Presenter {

    private val repository: AccountSettingsContract.Repository by inject()
    private val remoteConfigManager: RemoteConfigManager by inject()
    /**
     * Read once when the presenter is built, so a flag change takes effect only for a new
     * presenter. Both launchUrl and yourPrivacyChoicesPressed branch on it.
     */
    private val oneTrustEnabled = getKoin().rootScope.get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.ONE_TRUST)
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    init {
        // The presenter must be built with a view whose activityContext is non-null, or the !!
        // throws NullPointerException here. The SDK is created even when the OneTrust flag is off,
        // so isUnitedStates can still query it.
        otPublishersHeadlessSDK = OTPublishersHeadlessSDK(view?.activityContext!!)
    }

    /**
     * A safe cast, so a view that does not implement the settings contract gives null.
     */
    private fun getSettingsView(): AccountSettingsContract.View? {
        return view as? AccountSettingsContract.View
    }

    /**
     * The text fields are set synchronously. The contact switch is filled later, when its
     * repository call returns.
     */
    override fun onStart() {
        super.onStart()
        getSettingsView()?.apply {
            setCopyrightString(getCopyrightText(activityContext))
            setVersion(AppStdStrings.createVersion(activityContext))
        }
        getMyContactInformationSwitchValue()
        showDarkModeSettings()
    }

    override fun helpClick() {
        AccountSettingsAnalytics.helpCenterPressed()
        // Remote config supplies the help URL, and the constant is the fallback.
        launchUrl(remoteConfigManager.getString("help_center_url", DEFAULT_HELP_URL))
    }

    override fun marketplaceClick() {
        AccountSettingsAnalytics.marketPlacePressed()
        launchUrl(MARKETPLACE_URL)
    }

    override fun yourPrivacyChoicesPressed(activity: AppCompatActivity) {
        AccountSettingsAnalytics.yourPrivacyChoicesPressed()
        // With the flag on, the SDK's own preference center opens over the given activity.
        // Otherwise a static page is opened through launchUrl, which then carries no consent
        // parameters because the flag is off.
        if (oneTrustEnabled) {
            otPublishersHeadlessSDK?.setupUI(activity, 1)
            otPublishersHeadlessSDK?.showPreferenceCenterUI(activity)
        } else {
            launchUrl(YOUR_PRIVACY_CHOICES_LINK)
        }
    }

    override fun caNoticePressed() {
        AccountSettingsAnalytics.caNoticePressed()
        launchUrl(CA_NOTICE_LINK)
    }

    override fun copyrightClick() {
        launchUrl(SPORT_NGIN_URL)
    }

    override fun privatePolicyClick() {
        AccountSettingsAnalytics.privacyPolicyPressed()
        launchUrl(PRIVACY_POLICY_URL)
    }

    override fun adChoicesClick() {
        launchUrl(AD_CHOICES_LINK)
    }

    override fun termsOfUseClick() {
        AccountSettingsAnalytics.termsOfUsePressed()
        launchUrl(remoteConfigManager.getString("terms_of_use_url", "http://www.teamsite.example/terms-of-use"))
    }

    override fun sendFeedback() {
        if (view == null) {
            return
        }
        AccountSettingsAnalytics.reportAProblemPressed()
        // The new or old form is chosen by a remote-config boolean that defaults to false, so the
        // old form is used unless the value is present and true.
        getView()?.activityContext?.let {
            launchFeedback(
                context = it,
                newFeedbackForm = remoteConfigManager.getBool("formstack_new_feedback_enabled", false)
            )
        }
    }

    override fun shareApp() {
        AccountSettingsAnalytics.shareAppPressed()
        getView()?.activityContext?.apply {
            // The invitation message is a format string that receives the share URL as its
            // argument.
            val shareAppUrl = getString(R.string.sn_share_app_url)
            ShareUtility.shareText(this,
                    getString(R.string.app_invitation_title),
                    getString(R.string.app_invitation_message, shareAppUrl))
        }
    }

    override fun showDarkModeSettingOptions() {
        getSettingsView()?.showDarkModeSettingOptions(Device.isSdkAbove(Build.VERSION_CODES.P))
    }

    /**
     * The mode starts as FOLLOW_SYSTEM, so the system_default item only logs analytics. In the
     * else branch, for an unknown item id, AUTO_BATTERY is chosen when Device.isSdkAbove(P) is
     * false and FOLLOW_SYSTEM otherwise.
     */
    override fun handleDarkThemeSettingChange(itemId: Int) {
        var preference = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        when (itemId) {
            R.id.light -> {
                preference = AppCompatDelegate.MODE_NIGHT_NO
                AccountSettingsAnalytics.lightThemePressed()
            }

            R.id.dark -> {
                preference = AppCompatDelegate.MODE_NIGHT_YES
                AccountSettingsAnalytics.darkThemePressed()
            }

            R.id.system_default -> {
                AccountSettingsAnalytics.systemDefaultThemePressed()
            }

            R.id.battery_saver -> {
                preference = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                AccountSettingsAnalytics.systemDefaultThemePressed()
            }

            else -> {
                if (!Device.isSdkAbove(Build.VERSION_CODES.P))
                    preference = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                AccountSettingsAnalytics.systemDefaultThemePressed()
            }
        }
        // The mode is saved as well as applied, so showDarkModeSettings can map it back to a label
        // on the next onStart.
        UserPreferences.getInstance().userNightModePreference = preference
        AppCompatDelegate.setDefaultNightMode(preference)
    }

    override fun myContactInfoSwitchChanged(value: Boolean) {
        if (value) {
            AccountSettingsAnalytics.showMyContactInfoSetToON()
        } else {
            AccountSettingsAnalytics.showMyContactInfoSetToOFF()
        }
        // Analytics records the new value before the request. A failed update is logged, and the
        // switch is reloaded from the server.
        repository.setMyContactInformationStatus(value, object : ApiSingleObserver<ResultModel<UserPreference>>() {
            override fun onSuccess(resultsModel: ResultModel<UserPreference>) {
                SNLog.v(TAG, "Success")
            }

            override fun onError(e: Throwable) {
                SNLog.v(TAG, "Something went wrong: ${e.localizedMessage}")
                getMyContactInformationSwitchValue()
            }
        })
    }

    override fun isOneTrustEnabled(): Boolean {
        return oneTrustEnabled
    }

    override fun isUnitedStates(): Boolean {
        // False when the SDK is null or has no downloaded location, as well as for any country
        // other than "US".
        return otPublishersHeadlessSDK?.lastDataDownloadedLocation?.country == US_COUNTRY_CODE
    }

    /**
     * Being a KoinComponent lets the companion lazily inject its repository and device manager,
     * with no presenter instance.
     */
    companion object: KoinComponent {

        private const val DEFAULT_HELP_URL = "http://help.teamsite.example"
        private const val MARKETPLACE_URL = "https://marketplace.teamsite.example?utm_campaign=Marketplace+Internal+Links&utm_source=AppMobile&utm_medium=Navigation+Link"
        private const val PRIVACY_POLICY_URL = "https://www.mediagroup.example/privacy?intake=TeamSite"
        private const val AD_CHOICES_LINK = "https://www.mediagroup.example/privacy/cookies#accordionheader2"
        private const val YOUR_PRIVACY_CHOICES_LINK = "https://www.mediagroup.example/privacy/notrtoo?intake=TeamSite"
        private const val CA_NOTICE_LINK = "https://www.mediagroup.example/privacy/california-consumer-privacy-act?intake=TeamSite"
        const val SPORT_NGIN_URL = "http://www.teamsite.example"
        private const val PLAY_MARKET_URL = "market://details?id=com.example.app"
        private const val SE_INTAKE = "intake=TeamSite"
        private val TAG = AccountSettingsPresenter::class.java.simpleName
        private const val US_COUNTRY_CODE = "US"
        private const val SHOW_CONTACT_INFO = "show_contact_information"

        private val myTeamsRepository: MyTeamsMetaRepository by inject()
        private val deviceManager: DeviceManager by inject()

        fun getCopyrightText(context: Context): CharSequence {
            val copyright = AppStdStrings.createCopyright(context)
            val spannable = SpannableStringBuilder(copyright)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
                7,
                19,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spannable
        }

        @JvmStatic
        fun openGooglePlay(context: Context) {
            val uri = Uri.parse(PLAY_MARKET_URL)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // On devices with no app for the market URI, the failure is logged and nothing opens.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.i(TAG, "unable to find market app")
            }
        }

        @JvmStatic
        fun launchFeedback(context: Context, newFeedbackForm: Boolean) {
            // Both builders accept a null profile and fill empty fields. Only the new form also
            // sends User.userId and the device and team data.
            val userProfile = UserProfile.defaultUserProfile
            val formattedURl: String = if (newFeedbackForm) {
                formatUrlNewFeedbackForm(userProfile, User.userId)
            } else {
                formatUrlOldFeedbackForm(userProfile)
            }
            ExternalUrlUtilsHelper.launchChromeCustomTab(context, Uri.parse(formattedURl))
        }

        /**
         * The old form gets only the name and email, built by formatFeedbackUrl.
         */
        private fun formatUrlOldFeedbackForm(userProfile: UserProfile?): String {
            val firstName = userProfile?.first_name ?: ""
            val lastName = userProfile?.last_name ?: ""
            val emailAddress = userProfile?.primaryEmailAddress ?: ""
            return formatFeedbackUrl(firstName, lastName, emailAddress)
        }

        /**
         * A missing profile gives empty name and email fields rather than failing. Values are
         * URL-encoded (an email keeps its @) before they go into the query.
         */
        private fun formatUrlNewFeedbackForm(userProfile: UserProfile?, userId: Int): String {
            val firstName = userProfile?.first_name ?: ""
            val lastName = userProfile?.last_name ?: ""
            val emailAddress = userProfile?.primaryEmailAddress ?: ""
            // OSVersion is the numeric API level, not a release name.
            val os = Build.VERSION.SDK_INT
            val deviceName = Build.MANUFACTURER ?: ""
            val deviceModel = Build.MODEL ?: ""
            val deviceType = "Android" // hardcoded
            val version = "6.5.7"
            // These helpers read the team repository, the device manager and the stored profiles
            // each time a feedback URL is built.
            val followedTeamIDs = myFollowedTeamIdsString()
            val myTeamIDs = myTeamIdsString()
            val fcmTopicsSubscribedTo = fcmSubscribedTopics()
            val guardianOf = guardianOf()

            // Names, email, device strings and GuardianOf are URL-encoded. The team ID lists,
            // SubscribedTopics, UserId and version go into the query unencoded.
            val url =
                "https://forms.teamsite.example/forms/se_mobile_cs_form" +
                        "?Your_name-first=${Uri.encode(firstName)}" +
                        "&Your_name-last=${Uri.encode(lastName)}" +
                        "&email_address=${Uri.encode(emailAddress, "@")}" +
                        "&UserId=$userId" +
                        "&OSVersion=$os" +
                        "&DeviceName=${Uri.encode(deviceName)}" +
                        "&ModelNumber=${Uri.encode(deviceModel)}" +
                        "&DeviceType=$deviceType" +
                        "&AppVersion=$version" +
                        "&FollowedTeamIDs=$followedTeamIDs" +
                        "&MyTeamIDs=$myTeamIDs" +
                        "&SubscribedTopics=$fcmTopicsSubscribedTo" +
                        "&GuardianOf=${Uri.encode(guardianOf)}"

            SNLog.v(TAG, "Launching feedback web page")
            return url
        }

        private fun myTeamIdsString(): String {
            // Keeps teams where the user is on the team or is an admin. Elvis binds tighter than
            // ||, so each permission check falls back to false on its own when teamPermissions is
            // null.
            return myTeamsRepository.loadMyTeamsSyncWithPermissionAndRun { teamList ->
                stringifyFavorites(teamList.filterTo(ArrayList()) {
                    return@filterTo it.teamPermissions?.isOnTeam() ?: false || it.teamPermissions?.isAdmin() ?: false
                })
            }
        }

        private fun myFollowedTeamIdsString(): String {
            // Keeps only teams whose permissions mark the user as a fan. Teams with null
            // permissions are left out.
            return myTeamsRepository.loadMyTeamsSyncWithPermissionAndRun { teamList ->
                stringifyFavorites(teamList.filterTo(ArrayList()) { it.teamPermissions?.isFan() ?: false })
            }
        }

        @VisibleForTesting
        internal fun stringifyFavorites(teams: List<MyTeam>): String {
            var commaSeparatedString = ""
            teams.forEach { team ->
                var id = if (team.isIndependentTeam) {
                    "IT-${team.id.toString()}"
                } else {
                    team.id.toString()
                }
                id = if (commaSeparatedString.isNotEmpty()) {
                    ",$id"
                } else {
                    id
                }
                commaSeparatedString += id
            }
            return commaSeparatedString
        }

        private fun fcmSubscribedTopics(): String {
            // Returns the device's FCM token, and the feedback form sends it as SubscribedTopics.
            return deviceManager.getFcmToken()
        }

        private fun guardianOf(): String {
            // Lists every stored UserProfile as "First Last(id)", joined by commas. For example,
            // two profiles give "Ann Lee(3),Bo Kim(9)". No profiles, or a null result, gives "".
            val userProfiles = UserProfile().findAll { }
            if (userProfiles.isNullOrEmpty()) {
                return ""
            }
            var allProfiles = ""
            userProfiles.forEach { profile ->
                var text = "${profile.first_name} ${profile.last_name}(${profile.id})"
                text = if (allProfiles.isNotEmpty()) {
                    ",$text"
                } else {
                    text
                }
                allProfiles += text
            }
            return allProfiles
        }

        /**
         * The Details field is left empty for the user to fill in on the form. The email keeps its
         * @ unencoded.
         */
        private fun formatFeedbackUrl(firstName: String?, lastName: String?, emailAddress: String?): String {
            return "https://forms.teamsite.example/forms/mobile_feedback?Your_Name_required-first=" +
                "${Uri.encode(firstName ?: "")}" +
                "&Your_Name_required-last=" +
                "${Uri.encode(lastName ?: "")}" +
                "&Email_required=" +
                "${Uri.encode(emailAddress ?: "", "@")}" +
                "&Details="
        }
    }

    private fun getMyContactInformationSwitchValue() {
        // Only the first preference with the show_contact_information key is used. If none comes
        // back, or the request fails, the switch keeps its state and is not enabled for changes.
        repository.getMyContactInformationStatus(object : ApiSingleObserver<ResultsModel<UserPreference>>() {
            override fun onSuccess(resultsModel: ResultsModel<UserPreference>) {
                val preference = resultsModel.result.firstOrNull {
                    it.key == SHOW_CONTACT_INFO
                }
                preference?.let {
                    getSettingsView()?.setMyContactInfoSwitch(it.value)
                    // Input is enabled only after a server value has been applied, so the user
                    // cannot toggle a switch whose state was never loaded.
                    getSettingsView()?.enableMyContactInfoSwitchChange()
                }
            }

            override fun onError(e: Throwable) {
                SNLog.v(TAG, "Something went wrong: ${e.localizedMessage}")
            }
        })
    }

    private fun showDarkModeSettings() {
        // With the remote-config flag absent or false, the dark-mode row is never filled in.
        if (!remoteConfigManager.getBool("dark_mode_enabled", false)){
            return
        }
        getSettingsView()?.showDarkModeSettings(
            when (val nightModePreference = UserPreferences.getInstance().userNightModePreference) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> R.string.system_default
                AppCompatDelegate.MODE_NIGHT_NO -> R.string.light
                AppCompatDelegate.MODE_NIGHT_YES -> R.string.dark
                else -> {
                    // AUTO_BATTERY, or any other stored value when Device.isSdkAbove(P) is false,
                    // shows the battery-saver label. On newer SDKs, an unrecognised value falls
                    // back to the system-default label.
                    if (nightModePreference == AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY || !Device.isSdkAbove(Build.VERSION_CODES.P))
                        R.string.set_by_battery_saver
                    else
                        R.string.system_default
                }
            }
        )
    }

    private fun launchUrl(url: String) {
        // With no view attached, nothing opens and no URL is built.
        view?.let {
            var consentUrl = url
            if (oneTrustEnabled) {
                try {
                    var jsConsentPart = otPublishersHeadlessSDK?.otConsentJSForWebView
                    val fragmentPart = if (consentUrl.contains("#")) "#" + consentUrl.substringAfter("#") else ""
                    consentUrl = consentUrl.substringBefore("#")
                    val consentIntakePart =
                        (if (consentUrl.contains("?")) "&" else "?") + queryParametersForConsentPart(jsConsentPart)
                    consentUrl = consentUrl.plus(consentIntakePart).plus(fragmentPart)
                } catch (npe: NullPointerException) {
                    SNLog.e(TAG, "Got null for otConsentJSForWebView from SDK")
                }
            }
            ExternalUrlUtilsHelper.launchChromeCustomTab(it.activityContext, Uri.parse(consentUrl))
        }
    }

    // Turns the consent JSON from the SDK's web view script into "key=value&..." query parameters
    private fun queryParametersForConsentPart(extrasFromSDK: String?): String {
        var extrasStringFormat = ""
        extrasFromSDK?.let {
            val jsonAsString = it.substringAfter("var OTExternalConsent = ")
            val jsonObject = JSONObject(jsonAsString)
            val joinedValues = StringBuilder()
            jsonObject.keys().forEach { key ->
                joinedValues.append(key)
                    .append("=")
                    .append(jsonObject.get(key))
                    .append("&")
            }
            val stringWithExtraLastChar = joinedValues.toString()
            // Drops the trailing "&". An object with no keys leaves the result as "".
            if (stringWithExtraLastChar.isNotEmpty()) {
                extrasStringFormat =
                    joinedValues.substring(0, stringWithExtraLastChar.length - 1)
            }
        }
        return extrasStringFormat
    }
}
