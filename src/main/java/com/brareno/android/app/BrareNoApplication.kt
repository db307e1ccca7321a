/*
 * Sets up the app process at start-up and clears per-user state when the user signs out. onCreate
 * does nothing in LeakCanary's heap-analysis process. Everywhere else it installs leak watching,
 * starts Koin with four modules and fills the static context and build flags. It then sets up
 * Realm, logging, remote config, the API client, analytics, night mode, Firebase, consent, ads,
 * maps and messaging managers in a fixed order. The Koin-injected fields resolve lazily, so none
 * can be read before startKoin. A collector on the login manager's auth status flow calls logout
 * when it reports false. afterSignIn handles the other side, setting up the loaded user once
 * sign-in completes.
 */
package com.brareno.android.app

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

import com.facebook.stetho.Stetho
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.jakewharton.threetenabp.AndroidThreeTen
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.fcm.FcmManager
import com.brareno.android.app.fcm.FcmMetaManager
import com.brareno.android.app.inject.koinApplicationModule
import com.brareno.android.app.inject.viewModelModule
import com.brareno.android.app.messaging.utils.ChannelSyncUtils
import com.brareno.android.app.myteams.MyTeamsShortcutsManager
import com.brareno.android.app.rating.PlayStoreRatingManager
import com.brareno.android.app.repositories.CurrentUserRepositoryImpl
import com.brareno.android.app.utils.managers.MarketingCloudManager
import com.brareno.android.app.utils.managers.SharedPrefsManager
import com.brareno.android.app.utils.startup.StartupTasks
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.loginmanager.LoginManagerKt
import com.brareno.android.core.api.realm.ApiLibraryModule
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.di.CoreApplicationProvider
import com.brareno.android.core.di.koinCoreModule
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.repositories.base.RateLimiterFetcherController
import com.brareno.android.core.repositories.firebase.FirebaseLoginManager
import com.brareno.android.core.repositories.firestore.FirestoreTaskManager
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.core.utils.analytics.AnalyticsManager
import com.brareno.android.core.utils.managers.FontManager
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.core.utils.managers.ThemeManager
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.schedule.ScheduleUtils
import com.brareno.android.schedule.di.koinScheduleModule
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.Device
import com.brareno.android.utils.extensions.isEmailSeEmployeeAsString
import com.brareno.android.utils.logging.CrashlyticsManager
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.sports.EventUtils
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.rx.RealmObservableFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

open class BrareNoApplication : Application() {

    /**
     * Holds the last Realm global instance count seen by the polling loop in setupRealm. It
     * changes only when the count changes, so the log fires only on changes.
     */
    var instanceCount: Int = 0
    private lateinit var mRefWatcher: RefWatcher

    /**
     * Each `by inject()` delegate looks up Koin on first access. Touching any of these fields
     * before startKoin runs in onCreate therefore fails.
     */
    private val applicationScope: CoroutineScope by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val fcmManager: FcmManager by inject()
    private val fcmChatChannelManager: FcmChatChannelManager by inject()
    private val remoteConfigManager: RemoteConfigManager by inject()
    private val runtimeBehavior: RuntimeBehavior by inject()
    private val marketingCloudManager: MarketingCloudManager by inject()
    private val appConfig: AppConfig by inject()
    private val crashlyticsManager: CrashlyticsManager by inject()
    private val fcmMetaManager: FcmMetaManager by inject()
    private val firestoreTaskManager: FirestoreTaskManager by inject()
    private val loginManager: LoginManagerKt by inject()
    private val firebaseLoginManager: FirebaseLoginManager by inject()
    private val myTeamsDataStore: MyTeamsDataStore by inject()

    /**
     * If Api.getInstance() returns null, nothing is configured. Reading appConfig needs Koin, so
     * this must run after startKoin.
     */
    private fun setupApi() {
        Api.getInstance()?.apply {
            setContextAndServer(getKoin().get(), this@BrareNoApplication, appConfig.server, appConfig.isDebugBuild)
            clientId = appConfig.clientId
            clientSecret = appConfig.clientSecret
        }
    }

    override fun onCreate() {
        super.onCreate()
        // In the analyzer process every step below is skipped. sApplication and sContext stay
        // unset there, and reading a lateinit property that was never set throws.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            mRefWatcher = LeakCanary.install(this)

            // Set before the other steps so later readers of UserPreferences, such as
            // setDayNightMode, find a helper in place.
            UserPreferences.getInstance().setSharedPreferencesHelper(
                SharedPrefsManager.getUserPrefsHelper(this@BrareNoApplication))

            startKoin {
                // Log Koin into Android logger
                androidLogger()
                // Reference Android context
                androidContext(this@BrareNoApplication)
                // Load modules
                modules(
                    listOf(
                        koinApplicationModule,
                        viewModelModule,
                        koinCoreModule,
                        koinScheduleModule
                    )
                )
            }

            // These statics are assigned after startKoin because appConfig is injected.
            // sIsDebugBuild must be set before initStetho, which checks it.
            sContext = this
            sApplication = this
            sIsDebugBuild = appConfig.isDebugBuild
            sIsStaging = appConfig.isStaging

            initCoreModule()
            AndroidThreeTen.init(this)
            setupRealm()
            initStetho()
            // Local and remote log levels come from string resources, so each build can set its
            // own levels without code changes.
            SNLog.setLocalLogLevel(resources.getString(R.string.local_log_level))
            SNLog.setRemoteLogLevel(resources.getString(R.string.remote_log_level))
            remoteConfigManager.init()
            EventUtils.init(this)
            ScheduleUtils.init(this)
            setupApi()
            // Runs after setupApi. With no signed-in user, setupUser passes null uuid and email to
            // analytics.
            setupUser()
            setDayNightMode()
            ThemeManager.setUp(this)
            FontManager.init(sContext)
            StartupTasks(this)
            initFirebase()
            SNLog.setCrashlyticsManager(crashlyticsManager)
            // A crash in the previous session makes the rating manager record the version that
            // crashed.
            if (crashlyticsManager.didCrashOnPreviousSession) {
                PlayStoreRatingManager.getInstance().saveLastCrashedVersion()
            }
            BusProvider.getInstance().register(this)
            // With a handler installed, errors RxJava cannot deliver are logged under "RxApi"
            // instead of going to the thread's uncaught-exception handler.
            RxJavaPlugins.setErrorHandler { e -> SNLog.e("RxApi", "Unhandled RXApi error", Exception(e)) }
            initOneTrust()
            MobileAds.initialize(this)
            MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, null)
            fcmChatChannelManager.init()
            marketingCloudManager.setup()
            fcmMetaManager.init()
            firestoreTaskManager.init()
            // The collector lives in the injected application scope. Each false value it receives
            // calls logout.
            applicationScope.launch {
                loginManager.authStatusFlow.collect { authStatus: Boolean ->
                    if (!authStatus) {
                        logout()
                    }
                }
            }
            // publish logged in status on start up
            if (Api.getInstance().isAuthenticated()) {
                loginManager.publishLoginState(true)
            }
        }
    }

    /**
     * Loads the current user through a Single. On success with a non-null uuid, it signs into
     * Firebase, sets up analytics, starts channel sync and sets the marketing contact key. Remote
     * config is re-fetched with the callback whether or not the uuid is null. If loading fails,
     * the callback runs at once without a config re-fetch.
     */
    open fun afterSignIn(callback: (() -> Unit)?) {
        CurrentUserRepositoryImpl().getData().subscribeWith(object : DisposableSingleObserver<User>() {
            override fun onSuccess(user: User) {
                val uuid = user.uuid
                // A null uuid skips Firebase sign-in, analytics, channel sync and the contact key.
                // The remote-config re-fetch and the My Teams fetch still run.
                uuid?.run {
                    firebaseLoginManager.signIn()

                    setupAnalytics(uuid, user.primaryEmail())
                    ChannelSyncUtils.manageUserChannelsSync(uuid, true)
                    marketingCloudManager.setContactKey(user)
                }

                remoteConfigManager.reFetchRemoteConfig(callback)

                // Start my teams service
                myTeamsDataStore.fetch().subscribe({
                    // Team tracking starts and the login state is published only after My Teams
                    // loads. If the fetch fails, only an error is logged.
                    fcmMetaManager.startTrackingTeams()
                    loginManager.publishLoginState(true)
                },
                {
                    SNLog.e(TAG, "My Teams service failed on startup")
                })
            }

            // On error the failure is logged and the callback runs directly.
            override fun onError(e: Throwable) {
                SNLog.e(TAG, "Failed to load current user after sign-in", Exception(e))
                callback?.invoke()
            }
        })
    }

    private fun initCoreModule() {
        CoreApplicationProvider.setApplication(this)
    }

    /**
     * deleteRealmIfMigrationNeeded wipes the local file on a schema change instead of migrating
     * it. Writes on the UI thread are allowed, so transactions such as the one in clearRealm do
     * not throw there.
     */
    private fun setupRealm() {
        Realm.init(this)
        val config: RealmConfiguration = RealmConfiguration
            .Builder()
            .name("brareno.realm")
            .modules(ApiLibraryModule())
            .deleteRealmIfMigrationNeeded()
            .allowWritesOnUiThread(true)
            .rxFactory(RealmObservableFactory(false))
            .build()
        Realm.setDefaultConfiguration(config)

        // Polls forever, every 100 ms, in GlobalScope, and logs only when the count differs from
        // instanceCount. Example: counts 0, 1, 1, 2 log "1" and then "2". The first 0 matches the
        // starting value of 0 and logs nothing.
        GlobalScope.launch {
            while (true) {
                val globalInstanceCount = Realm.getGlobalInstanceCount(config)
                if (instanceCount != globalInstanceCount) {
                    instanceCount = globalInstanceCount
                    SNLog.d("REALMTEST", "Realm instance count = $instanceCount")
                }
                delay(100)
            }
        }
    }

    /**
     * Reads sIsDebugBuild, so this is only correct after onCreate has set it from appConfig.
     */
    private fun initStetho() {
        if (sIsDebugBuild) {
            Stetho.initialize(
                Stetho.newInitializerBuilder(this).enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this)).build()
            )
        }
    }

    private fun setupUser() {
        val signedInUser = User.signedInUser
        setupAnalytics(signedInUser?.uuid, signedInUser?.primaryEmail())
    }

    /**
     * With the dark-mode flag off, the app is always light. With it on, a stored nonzero
     * preference wins; for example, 2 (MODE_NIGHT_YES) is applied as is. A stored 0 means no
     * choice was made: the app follows the system when Device.isSdkAbove(P) holds and uses auto
     * battery otherwise.
     */
    private fun setDayNightMode() {
        if (!runtimeBehavior.isFeatureEnabled(FeatureFlag.DARK_MODE)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            val nightModePreference: Int = UserPreferences.getInstance().userNightModePreference
            val nightModeStyle: Int = when {
                nightModePreference != 0 -> {
                    nightModePreference
                }
                Device.isSdkAbove(Build.VERSION_CODES.P) -> {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
                else -> {
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                }
            }
            AppCompatDelegate.setDefaultNightMode(nightModeStyle)
        }
    }

    /**
     * FirebaseDatabase persistence must be enabled before any other use of the database instance,
     * so it is set right after the app is initialized.
     */
    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }

    /**
     * The domain identifier gets the "-test" suffix for debug or staging builds; otherwise it is
     * the bare constant. On failure the response is logged with SNLog.i.
     */
    private fun initOneTrust() {
        var onetrustSDK = OTPublishersHeadlessSDK(sContext)
        val oTSdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
            .shouldCreateProfile("true")
            .build()
        val useOTAppDomainId = ONE_TRUST_DOMAIN_IDENTIFIER + if (appConfig.isDebugOrStaging) ONE_TRUST_DI_TEST_SUFIX else ""
        val oTCallback = object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {
                otSuccessResponse.responseData
            }

            override fun onFailure(otErrorResponse: OTResponse) {
                otErrorResponse.responseCode
                otErrorResponse.responseMessage
                SNLog.i("LOG_TAG", otErrorResponse.toString())
            }
        }
        onetrustSDK.startSDK(ONE_TRUST_STORAGE_LOCATION, useOTAppDomainId, ONE_TRUST_LANGUAGE_CODE, oTSdkParams, oTCallback)
    }

    // Invoked when the login manager's auth status flow reports a signed-out state
    internal fun logout() {
        // Team tracking and FCM subscriptions stop before Realm and shared prefs are cleared. The
        // employee analytics property is set back to "false" before the user is cleared. Remote
        // config is re-fetched with no callback.
        SNLog.v(TAG, "We have been logged out")
        fcmMetaManager.stopTrackingTeams()
        fcmMetaManager.userLogout()
        fcmManager.removeAllSubscriptions(null)
        MyTeamsShortcutsManager.clear()
        clearRealm()
        SharedPrefsManager.clearOnSignout(this)
        analyticsManager.apply {
            setUserProperty(CYNELIO_EMPLOYEE_PROPERTY, "false")
            clearUser()
        }
        firebaseLoginManager.signOut()
        PlayStoreRatingManager.getInstance().reset()
        remoteConfigManager.reFetchRemoteConfig(null)
        RateLimiterFetcherController.clear()
    }

    /**
     * Deletes every object in the default Realm in one transaction on the calling thread, then
     * closes the instance this method opened.
     */
    private fun clearRealm() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { realm: Realm ->
            realm.deleteAll()
        }
        realm.close()
    }

    /**
     * The email may be null, as it is from setupUser with no signed-in user. The employee property
     * takes whatever string isEmailSeEmployeeAsString returns for it.
     */
    private fun setupAnalytics(uuid: String?, email: String?) {
        analyticsManager.apply {
            setupUser(uuid, email)
            setUserProperty(CYNELIO_EMPLOYEE_PROPERTY, email.isEmailSeEmployeeAsString())
        }
    }

    companion object {
        private val TAG = BrareNoApplication::class.java.simpleName
        /**
         * The analytics user-property key. logout sets it to "false", and setupAnalytics sets it
         * from the email.
         */
        private const val CYNELIO_EMPLOYEE_PROPERTY = "cynelio_employee"

        const val RELEASE_BUILD_TYPE = "release"
        const val ONE_TRUST_LANGUAGE_CODE = "en"
        const val ONE_TRUST_STORAGE_LOCATION = "cdn.cookielaw.org"
        const val ONE_TRUST_DOMAIN_IDENTIFIER = "YOUR_ONETRUST_DOMAIN_ID"
        const val ONE_TRUST_DI_TEST_SUFIX = "-test"

        /**
         * The [Application] singleton.
         */
        @JvmStatic
        lateinit var sApplication: BrareNoApplication

        /**
         * True if the build is a debug build.
         */
        @JvmStatic
        var sIsDebugBuild = false
        /**
         * True if the build is a staging build.
         */
        @JvmStatic
        var sIsStaging = false

        /**
         * The [Context] singleton.
         */
        @JvmStatic
        lateinit var sContext: Context
        /**
         * Runs once, when the companion is first initialized. That happens no later than first use
         * of the class's statics, so it comes before any activity can inflate vector drawables.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
