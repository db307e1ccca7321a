/*
 * Hosts the team chat screen: a navigation host whose graph is built from the launching intent, a
 * toolbar tied to that graph, an end-side settings drawer and an optional sponsor banner. onCreate
 * reads the team and channel ids from the intent extras and builds the view model with them, then
 * runs setupToolbar, bindViews and initViews in that order. bindViews and the mute listener read
 * viewModel, which is assigned only inside the extras block, so the activity needs launch extras.
 * LiveData observers push mute state, team header, permissions, member count and ad data into the
 * views. Fragments call the public methods to set titles, open the drawer and toggle immersive
 * full screen.
 */
package com.brareno.android.app.messaging.chat

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.ads.AdViewObserver
import com.brareno.android.app.ads.AdsEnabledData
import com.brareno.android.app.databinding.ActivityMainChatBinding
import com.brareno.android.app.launch.SponsorAdViewModel
import com.brareno.android.core.api.realm.utils.TeamModelUtils
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.team.TSTeamLogoUtils
import com.google.android.gms.ads.AdSize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * KoinComponent supplies getKoin, which the isSponsorAdEnabled initializer uses to read the
 * feature flag while the activity is being constructed.
 */
class MainChatActivity : BaseAppCompatActivity(), KoinComponent {

    companion object {
        const val AD_SCREEN_NAME = "Team_Chat"
    }

    /**
     * Extra keys read in onCreate; a missing extra leaves the matching id as an empty string.
     */
    val EXTRA_CHANNEL_ID = "extra_channel_id"
    val TEAM_ID = "team_id"

    private lateinit var binding: ActivityMainChatBinding
    private lateinit var viewModel: MainChatViewModel
    private lateinit var decorView: View
    /**
     * systemUiVisibility captured at the end of onCreate; showSystemUI writes it back to leave
     * immersive mode.
     */
    private var toolbarVisibility: Int? = null
    private var windowFlags: Int? = null

    private var teamId: String = ""
    private var channelId: String = ""
    /**
     * Nullable because the menu item or its action view may be absent; every use goes through a
     * safe call.
     */
    private var muteSwitch: SwitchCompat? = null

    // Navigation
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    // Ads
    private val isSponsorAdEnabled =
        getKoin().get<RuntimeBehavior>().isFeatureEnabled(FeatureFlag.ENABLE_CHAT_SPONSOR)

    /**
     * Built on first access, which only happens in bindViews when the flag is on, or later in
     * showSponsor. The params name the screen, share the TeamChatAdViewCache object, request a
     * 320x50 sponsor banner and pass the flag.
     */
    private val sponsorAdViewModel: SponsorAdViewModel by lazy {
        getViewModel {
            parametersOf(
                AdViewModel.Params(
                    AD_SCREEN_NAME,
                    TeamChatAdViewCache,
                    AdSize(320, 50),
                    AdViewModel.AdType.SPONSOR,
                    isSponsorAdEnabled
                )
            )
        }
    }

    /**
     * Guards showSponsor so the ad view is created at most once per activity instance, even when
     * adLiveData emits again.
     */
    private var adLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set graph right away.
        (supportFragmentManager.findFragmentById(R.id.nav_chat_fragment) as NavHostFragment)
            .navController.setGraph(R.navigation.chat_nav_graph, TeamChatIntent.createBundle(intent))

        intent?.extras?.also { bundle ->
            teamId = bundle.getString(TEAM_ID) ?: ""
            channelId = bundle.getString(EXTRA_CHANNEL_ID) ?: ""

            // The parameters are passed with channelId first, then teamId.
            viewModel = getViewModel {
                parametersOf(channelId, teamId)
            }

            // Registering the view model as a lifecycle observer lets it react to this activity's
            // lifecycle events.
            lifecycle.addObserver(viewModel)
        }

        setupToolbar()
        bindViews()
        initViews()

        // The listener removes itself on the first pre-draw pass and returns true, so that frame
        // is drawn normally.
        window.decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        // Captured after setContentView; hideSystemUI, showSystemUI and the immersive checks all
        // read decorView, so they must not run before this point.
        decorView = window.decorView
        toolbarVisibility = decorView.systemUiVisibility
        windowFlags = window.attributes.flags
    }

    private fun initViews() {
        // The switch is found through the mute menu item's action view in the drawer menu.
        muteSwitch = binding.navView.menu.findItem(R.id.settings_mute)?.actionView?.findViewById(R.id.switch_mute)
        muteSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != viewModel.channelMuteLiveData.value) {
                viewModel.channelMuteLiveData.value = isChecked
                viewModel.muteChannel(isChecked)
            }
        }

        binding.navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // Navigates to members with both ids, closes the drawer, then notifies the view
                // model; returning true marks the item as handled.
                R.id.settings_members -> {
                    val intent =
                        TeamChatFragmentDirections.actionTeamChatFragmentToChatMembersFragment()
                    intent.setTeamId(teamId)
                    intent.setChannelId(channelId)
                    val navigator =
                        (supportFragmentManager.findFragmentById(R.id.nav_chat_fragment) as NavHostFragment).navController


                    navigator.navigate(intent)
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                    viewModel.showChatMembers()
                    true
                }
                R.id.settings_gallery -> {
                    val intent =
                        TeamChatFragmentDirections.actionTeamChatFragmentToChatGalleryFragment()
                    intent.setTeamId(teamId)
                    intent.setChannelId(channelId)
                    // The gallery receives the toolbar's current title and subtitle so it can show
                    // the same header text.
                    val currentTitleAndSubtitle = getCurrentTitleAndSubtitle()
                    intent.setScreenTitle(currentTitleAndSubtitle.first)
                    intent.setScreenSubtitle(currentTitleAndSubtitle.second)
                    val navigator =
                        (supportFragmentManager.findFragmentById(R.id.nav_chat_fragment) as NavHostFragment).navController

                    navigator.navigate(intent)

                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                    viewModel.showChatGallery()
                    true
                }
                else -> false
            }
        }
    }

    private fun bindViews() {
        // Setting isChecked here also fires the listener from initViews, which skips muteChannel
        // when the value matches the one just observed.
        viewModel.channelMuteLiveData.observe(this, {
            muteSwitch?.isChecked = it
        })

        // Fills the drawer's first header view; the logo is drawn only when the team has a sport,
        // while the title is always set.
        viewModel.teamLiveData.observe(this, { team ->
            (binding.navView.getHeaderView(0)).apply {
                // sets up the team logo
                team.sport?.let { sport ->
                    val imageView = findViewById<BezelImageView>(R.id.biv_team_logo)
                    TSTeamLogoUtils.showTeamLogo(
                        imageView,
                        team.teamLogo,
                        TeamModelUtils.getTeamColor(team.primary_color),
                        sport
                    )
                }
                val title = findViewById<TextView>(R.id.tv_title)
                title.text = getString(R.string.team_chat_settings_title, team.name)
            }

        })

        // Only the first child fragment of the nav host is checked, and permissions are applied
        // only when it is a TeamChatFragment.
        viewModel.permissionsLiveData.observe(this) { permissions ->
            // If permissions change and user hasn't left TeamChatFragment by now we setup user controls again.
            (supportFragmentManager.findFragmentById(R.id.nav_chat_fragment) as NavHostFragment)
                .childFragmentManager.fragments[0]?.let {
                if (it is TeamChatFragment) {
                    it.setupWithPermissions(permissions)
                }
            }
        }

        viewModel.rosterMembersCountLiveData.observe(this, {
            val membersMenuItem = binding.navView.menu.findItem(R.id.settings_members)
            // The count is used both to pick the plural form and as the format argument, so 1
            // picks the singular string and 5 the plural one, each showing the number.
            membersMenuItem.title = resources.getQuantityString(R.plurals.team_chat_settings_members, it, it)
        })

        // With the flag off, no observer is attached and sponsorAdViewModel is never created.
        if (isSponsorAdEnabled) {
            sponsorAdViewModel.adLiveData.observe(this) { dto ->
                showSponsor(dto)
            }
        }
    }

    private fun setupToolbar() {
        navController = (supportFragmentManager.findFragmentById(R.id.nav_chat_fragment)
                as NavHostFragment).navController

        // The drawer is registered as the openable layout, and the fallback listener returns false
        // when up navigation cannot go further.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.mainChatToolbar.apply {
            setupWithNavController(navController, appBarConfiguration)
            setSupportActionBar(this)
        }

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        binding.mainChatToolbar.setNavigationIcon(R.drawable.ic_arrow_back_content_light_24dp)
        // Locked closed so swipes cannot open the drawer; openDrawer still opens it from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding.mainChatToolbar.setNavigationOnClickListener {
            binding.mainChatToolbar.setNavigationIcon(R.drawable.ic_arrow_back_content_light_24dp)
            // When navigateUp returns false at the start destination, the superclass back handling
            // runs directly and skips the drawer check in this class's onBackPressed.
            if (!navController.navigateUp()) {
                super.onBackPressed()
            }
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // The sponsor container shows only on the chat destination and only if the cache
                // reports a loaded ad; every other destination hides it.
                R.id.teamChatFragment -> if (TeamChatAdViewCache.adLoaded) {
                    binding.flSponsorContainer.setVisible(true)
                }
                else -> binding.flSponsorContainer.setVisible(false)
            }

            // Reapply the navigation icon after every destination change.
            binding.mainChatToolbar.setNavigationIcon(R.drawable.ic_arrow_back_content_light_24dp)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Tries up navigation with the drawer-aware configuration first, then falls back to the
        // default behaviour.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Back first closes an open end drawer; only a closed drawer lets back leave the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    fun setScreenTitle(title: String) {
        binding.mainChatToolbar.title = title
    }

    fun setScreenSubtitle(subtitle: String) {
        binding.mainChatToolbar.subtitle = subtitle
    }

    /**
     * Always returns true, so callers can return this value directly as handled.
     */
    fun openDrawer(): Boolean {
        binding.drawerLayout.openDrawer(GravityCompat.END)
        return true
    }

    fun createTeamIntent(clazz: Class<out BaseAppCompatActivity?>): TeamIntent {
        // Builds a TeamIntent for the given class carrying this screen's teamId.
        return TeamIntent.Builder().setClass(clazz).setTeamId(teamId).build(this)
    }

    // If we want to display it full screen
    @RequiresApi(android.os.Build.VERSION_CODES.KITKAT)
    fun hideSystemUI() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the navigation bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Hide the status bar.
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // The action bar is hidden along with the system bars so the content fills the screen.
        if (supportActionBar != null) supportActionBar!!.hide()
    }

    private fun showSystemUI() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // If no visibility was captured, the system UI flags are left as they are.
        toolbarVisibility?.let { decorView.systemUiVisibility = it }
        if (supportActionBar != null) supportActionBar!!.show()
    }

    fun onTapContent() {
        // The hide-navigation bit marks immersive mode. For example, with the bit set the result
        // is nonzero, so the tap calls showSystemUI; with it clear, the tap calls hideSystemUI.
        val uiOptionsIsImmer = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        if (uiOptionsIsImmer == 0) {
            hideSystemUI()
        } else {
            showSystemUI()
        }
    }

    /**
     * This only leaves immersive mode and never enters it.
     */
    fun showSystemUIifNeeds() {
        val uiOptionsIsImmer = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        if (uiOptionsIsImmer != 0) {
            showSystemUI()
        }
    }

    fun getCurrentTitleAndSubtitle(): Pair<String, String> {
        // A null title or subtitle becomes an empty string, so the pair never holds null.
        val title = binding.mainChatToolbar.title ?: ""
        val subtitle = binding.mainChatToolbar.subtitle ?: ""
        return Pair(title.toString(), subtitle.toString())
    }

    private fun showSponsor(adsEnabledData: AdsEnabledData) {
        if (!adLoaded) {
            // Creates the ad view, then hands the cache an observer holding the in-list ad
            // container and the sponsor frame.
            sponsorAdViewModel.createAdView(this@MainChatActivity, adsEnabledData)
            TeamChatAdViewCache.getAdView(
                AdViewObserver(
                    binding.rowAdInList.adContainer,
                    binding.flSponsorContainer
                )
            )
            adLoaded = true
        }
    }
}
