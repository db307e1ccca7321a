package com.brareno.android.app.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdSize
import com.brareno.android.app.R
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.app.myteams.SponsorAdViewCache
import com.brareno.android.app.repositories.AdsEnabledData
import com.brareno.android.app.utils.AdViewCache
import com.brareno.android.app.utils.AdViewModel
import com.brareno.android.app.utils.AdViewObserver
import com.brareno.android.app.utils.SponsorViewModel
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.utils.managers.RemoteConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class WelcomeActivity : BaseAppCompatActivity(), KoinComponent {
    companion object {
        val SPONSOR_AD_SIZE: AdSize = AdSize.FLUID
        const val SPLASH_DELAY = 2000L
        const val ONBOARDING_WELCOME_SCREEN = "WelcomeScreen"
        const val GA_SCREEN_NAME = "Login - Intro"
        const val SPONSOR_SCREEN_NAME = "Sponsor_Splash_Screen"
    }

    private val viewModel: WelcomeViewModel by viewModel()
    /**
     * Read once during construction from the root Koin scope, with false as the default. It gates
     * both observers in onCreate and is passed into both ad params.
     */
    private val isSponsorAdEnabled: Boolean =
        getKoin().rootScope.get<RemoteConfigManager>().getBool("app_sponsor_ads_enabled", false)
    /**
     * adViewModel's params and showSponsor must use this same instance, so the view requested in
     * showSponsor comes from the cache the view model was given.
     */
    private var adViewCache: AdViewCache = WelcomeAdViewCache()
    /**
     * The viewModel delegate is lazy, so Koin builds this with these params on first access inside
     * onCreate.
     */
    private val adViewModel: AdViewModel by viewModel {
        val params: AdViewModel.Params = AdViewModel.Params(
            SPONSOR_SCREEN_NAME,
            adViewCache,
            SPONSOR_AD_SIZE,
            AdViewModel.AdType.SPONSOR,
            isSponsorAdEnabled
        )
        parametersOf(params)
    }

    /**
     * This model writes into the process-wide SponsorAdViewCache rather than this screen's cache,
     * so the view it builds is held beyond this activity.
     */
    private val sponsorViewModel: SponsorViewModel by viewModel {
        val params: AdViewModel.Params = AdViewModel.Params(
            "Teams_List",
            SponsorAdViewCache,
            AdSize(320, 50),
            AdViewModel.AdType.SPONSOR,
            isSponsorAdEnabled
        )
        parametersOf(params)
    }

    /**
     * Set after the first showSponsor call, so later emissions from adLiveData do not create and
     * attach another ad view.
     */
    private var adLoaded = false

    override fun getScreenName(): String = GA_SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        if (isSponsorAdEnabled) {
            adViewModel.adLiveData.observe(
                this,
                { adsEnabledData -> showSponsor(adsEnabledData) }
            )
            sponsorViewModel.adLiveData.observe(
                this,
                { adsEnabledData -> preloadTeamsListSponsor(adsEnabledData) }
            )
        }
        // lifecycleScope cancels this coroutine if the activity is destroyed before the 2000 ms
        // delay ends, and then no navigation happens.
        lifecycleScope.launch {
            delay(SPLASH_DELAY)
            //check to see if we are logged in if so go to main activity else go to signin
            val c = if (viewModel.isLoggedIn()) MainActivity::class.java else SignInActivity::class.java
            launchActivity(Intent(this@WelcomeActivity, c))
            finish()
        }
    }

    private fun preloadTeamsListSponsor(it: AdsEnabledData) {
        sponsorViewModel.createAdView(this, it)
    }

    /**
     * Runs on every start, so returning to the activity rebuilds the view state and rewrites both
     * text views.
     */
    override fun onStart() {
        super.onStart()
        val viewState = viewModel.viewState
        setCopyright(viewState.copyright)
        setVersion(viewState.version)
    }

    private fun showSponsor(adsEnabledData: AdsEnabledData) {
        if (!adLoaded) {
            adViewModel.createAdView(this@WelcomeActivity, adsEnabledData)
            // The observer wraps the splash's sponsor FrameLayout, with null as its second
            // argument.
            adViewCache.getAdView(
                AdViewObserver(
                    findViewById<FrameLayout>(R.id.flSponsorContainer), null
                )
            )
            adLoaded = true
        }
    }

    private fun setCopyright(copyWrite: String) {
        val tvCopyWrite = findViewById<TextView>(R.id.tvCopywrite)
        tvCopyWrite.text = copyWrite
    }

    private fun setVersion(version: String) {
        val tvVersion = findViewById<TextView>(R.id.tvVersion)
        tvVersion.text = version
    }
    /**
     * Gives the splash cache its own classTag, distinct from SponsorAdViewCache's.
     */
    class WelcomeAdViewCache : AdViewCache() {
        override var classTag = WelcomeAdViewCache::class.java.simpleName
    }
}
