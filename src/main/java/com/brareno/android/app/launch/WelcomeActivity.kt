/*
 * Runs the launch screen, which shows either a timed popup ad or a plain splash and then opens the
 * main screen or sign-in. onCreate reads whether the popup should appear and registers the ad
 * observers. It then starts one coroutine that sets the matching layout, suspends for the progress
 * animation or the fixed splash delay, and navigates. The Skip button cancels that coroutine and
 * navigates at once. shouldPopupAdAppear must be set before defineAdsShowing, because that flag
 * decides which popup observers are registered.
 */
package com.brareno.android.app.launch

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdSize
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.brareno.android.app.R
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.ads.AdsEnabledData
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.app.onboarding.WelcomeViewModel
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf

class WelcomeActivity : BaseAppCompatActivity(), KoinComponent {

    override fun getScreenName(): String = GA_SCREEN_NAME

    /**
     * Read through Koin when the activity is constructed. It is passed as the enabled flag to both
     * sponsor view models and also decides whether their observers are registered.
     */
    private val isSponsorAdEnabled: Boolean =
        get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.ENABLE_WELCOME_SPONSOR)

    private val splashAdViewModel: WelcomeAdViewModel by viewModel {
        parametersOf(
            AdViewModel.Params(
                SPONSOR_SCREEN_NAME, WelcomeAdViewCache, SPONSOR_AD_SIZE, AdViewModel.AdType.SPONSOR, isSponsorAdEnabled
            )
        )
    }

    private val popupAdViewModel: PopupAdViewModel by viewModel {
        parametersOf(
            AdViewModel.Params(
                POPUP_AD_SCREEN_NAME, PopupAdViewCache, POPUP_AD_SIZE, AdViewModel.AdType.POPUP,
                FirebaseRCValues.popupEnabled
            )
        )
    }

    /**
     * In this class the team-list banner (320x50) is only created from its LiveData. No container
     * here receives it.
     */
    private val mytTeamsAdViewModel: SponsorAdViewModel by viewModel {
        parametersOf(
            AdViewModel.Params(
                "Teams_List", SponsorAdViewCache, AdSize(320, 50), AdViewModel.AdType.SPONSOR, isSponsorAdEnabled
            )
        )
    }

    private val viewModel: WelcomeViewModel by viewModel()

    /**
     * Guards against repeated LiveData emissions, so the splash sponsor view is created and
     * attached only once.
     */
    private var splashAdLoaded: Boolean = false
    private var shouldPopupAdAppear: Boolean = false
    /**
     * Kept so the Skip handler can cancel the wait. Otherwise the coroutine would still finish and
     * call launchNextScreen a second time.
     */
    private var launchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldPopupAdAppear = viewModel.shouldPopupAdAppear()
        defineAdsShowing()
        // lifecycleScope runs on the main thread, so setContentView is called here on the UI
        // thread. The coroutine is cancelled when the activity is destroyed.
        launchJob = lifecycleScope.launch {
            if (shouldPopupAdAppear) {
                setContentView(R.layout.activity_launch_popup_ad)
                setPopupUIControlsAttributes()
                startProgressAndShowPopup()
            } else {
                setContentView(R.layout.activity_welcome)
                setSplashUIControlsAttributes()
                giveTimeToSplash()
            }
            launchNextScreen()
        }
    }

    /**
     * Every exit from this screen, whether by Skip or by timeout, uses the popup fade animations.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.popup_ad_fade_in, R.anim.popup_ad_fade_out)
    }

    private fun defineAdsShowing() {
        if (isSponsorAdEnabled) {
            splashAdViewModel.adLiveData.observe(this) { adsData -> showSponsorInSplash(adsData) }
        }
        if (shouldPopupAdAppear) {
            // Each emitted ad configuration builds a new popup ad view. startProgressAndShowPopup
            // later places it into flPopupAdContainer.
            popupAdViewModel.adLiveData.observe(this) { adsData ->
                popupAdViewModel.createAdView(this, adsData)
            }
            popupAdViewModel.showControlsLiveData.observe(this) { show ->
                findViewById<Button>(R.id.btnSkip).setVisible(show)
            }
            // Each reported popup impression stores the current time through the welcome view
            // model.
            popupAdViewModel.adImpressionLiveData.observe(this) {
                val currentTime = DateUtils.now()
                viewModel.saveTimestamp(currentTime)
            }
        }
        if (isSponsorAdEnabled) {
            mytTeamsAdViewModel.adLiveData.observe(this) { adsData ->
                mytTeamsAdViewModel.createAdView(this, adsData)
            }
        }
    }

    private fun setPopupUIControlsAttributes() {
        viewModel.viewState.run {
            // Color.parseColor throws IllegalArgumentException if the configured strings are not
            // valid colour values.
            val bgColor = Color.parseColor(buttonBgColor)
            findViewById<Button>(R.id.btnSkip).apply {
                setBackgroundColor(bgColor)
                setTextColor(Color.parseColor(buttonTextColor))
                text = buttonText
            }
            val progressColor = Color.parseColor(progressBarColor)
            findViewById<LinearProgressIndicator>(R.id.lpiLeftProgressBar).setIndicatorColor(progressColor)
            findViewById<LinearProgressIndicator>(R.id.lpiRightProgressBar).setIndicatorColor(progressColor)
        }
        findViewById<Button>(R.id.btnSkip).setOnClickListener {
            launchJob?.cancel()
            launchNextScreen()
        }
    }

    private suspend fun startProgressAndShowPopup() {
        // toInt truncates the configured value, so 4.9 becomes 4 seconds.
        val adDuration = FirebaseRCValues.adDurationInSeconds.toInt()
        popupAdViewModel.getAdView(findViewById<FrameLayout>(R.id.flPopupAdContainer), null)
        SNLog.v("PopupAdViewCache", "Starting to show progress for $adDuration seconds")
        // coroutineScope waits for both child animations. They run side by side, so the whole wait
        // lasts about adDuration seconds, not twice that.
        coroutineScope {
            launch {
                val leftProgressBar = findViewById<LinearProgressIndicator>(R.id.lpiLeftProgressBar)
                leftProgressBar.animateProgressBar(adDuration)
            }
            launch {
                val rightProgressBar = findViewById<LinearProgressIndicator>(R.id.lpiRightProgressBar)
                rightProgressBar.animateProgressBar(adDuration)
            }
        }
        SNLog.v("PopupAdViewCache", "Finished, popup going away")
    }

    // Advances the bar one step every 100 ms so it fills over the given number of seconds
    private suspend fun LinearProgressIndicator.animateProgressBar(adDuration: Int) {
        // One step per 100 ms gives ten steps per second. For 5 seconds, max is 50, and 50 steps
        // of 100 ms take 5 s. With a duration of 0 the range 1..0 is empty and the method returns
        // at once.
        max = adDuration * 10
        for (progress in 1..max) {
            delay(100)
            setProgressCompat(progress, true)
        }
    }

    private fun setSplashUIControlsAttributes() {
        viewModel.viewState.run {
            findViewById<TextView>(R.id.tvCopyright).text = copyright
            findViewById<TextView>(R.id.tvVersion).text = version
        }
    }

    private suspend fun giveTimeToSplash() {
        SNLog.v("PopupAdViewCache", "Starting Splash Delay (2 seconds)")
        // SPLASH_DELAY is 2,000 ms. The splash text and the sponsor ad stay up for that long
        // before navigation.
        delay(SPLASH_DELAY)
        SNLog.v("PopupAdViewCache", "Finished Splash Delay")
    }

    private fun showSponsorInSplash(adsData: AdsEnabledData) {
        // The container lookup depends on the activity_welcome layout being set. The same sponsor
        // view model is observed only when isSponsorAdEnabled is true.
        if (!splashAdLoaded) {
            splashAdViewModel.createAdView(this, adsData)
            splashAdViewModel.getAdView(findViewById<FrameLayout>(R.id.flSponsorContainer), null)
            splashAdLoaded = true
        }
    }

    private fun launchNextScreen() {
        // A logged-in user goes to MainActivity and everyone else goes to SignInActivity. finish
        // then removes this screen from the back stack.
        val activityClass = when {
            viewModel.isLoggedIn() -> MainActivity::class.java
            else -> SignInActivity::class.java
        }
        Intent(this, activityClass).also { launchActivity(it) }
        finish()
    }

    companion object {
        const val SPLASH_DELAY: Long = 2_000
        val SPONSOR_AD_SIZE: AdSize = AdSize.FLUID
        /**
         * The popup ad uses the same fluid size as the splash sponsor.
         */
        val POPUP_AD_SIZE: AdSize = SPONSOR_AD_SIZE
        const val GA_SCREEN_NAME = "Login - Intro"
        const val SPONSOR_SCREEN_NAME = "Sponsor_Splash_Screen"
        const val POPUP_AD_SCREEN_NAME = "Popup_Ad_Screen"
    }
}
