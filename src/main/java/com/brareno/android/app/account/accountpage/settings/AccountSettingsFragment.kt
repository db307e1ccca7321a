/*
 * Shows the account settings screen and forwards its taps to a presenter resolved from Koin.
 * onViewCreated clears the toolbar, obtains the presenter with this fragment as its view, then
 * sets row labels and click listeners. The presenter later calls back into the view methods to
 * fill text, show the theme popup, set the contact-info switch and navigate. Non-release builds
 * add an options menu with debug screens for feature flags and logs.
 */
package com.brareno.android.app.account.accountpage.settings

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.brareno.android.app.BuildConfig
import com.brareno.android.app.R
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.core.base.BaseNavFragment
import com.brareno.android.utils.extensions.setVisible
import org.koin.core.parameter.parametersOf

class AccountSettingsFragment : BaseNavFragment(), AccountSettingsContract.View, View.OnClickListener {

    override fun getScreenName(): String = GA_SCREEN_NAME
    /**
     * Assigned in onViewCreated; any click or callback that reached it before then would hit an
     * uninitialized property.
     */
    lateinit var presenter: AccountSettingsContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateView(inflater, R.layout.fragment_account_settings)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = ""
        setToolbarLogo(null)
        // Must run before setupViews, which queries the presenter for OneTrust and region to pick
        // labels.
        presenter = getKoin().rootScope.get { parametersOf(this) }
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Debug menu (feature flags, push logs) is only offered outside release builds
        if (BuildConfig.BUILD_TYPE != "release") {
            inflater.inflate(R.menu.menu_account_settings, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home only logs the back press here; the returned result still comes from super.
            android.R.id.home -> AccountSettingsAnalytics.backPressed()
            R.id.item_local_features -> showFeatureFlagSettings()
            R.id.item_push_logs -> showLogs()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLogs() {
        findNavController().navigate(R.id.action_to_logs)
    }

    override fun showGeneralNotificationSettings() {
        findNavController().navigate(R.id.action_accountSettingsFragment_to_generalNotificationsFragment)
    }

    /**
     * The row stays hidden and unclickable until the presenter calls this method. Its click
     * listener is set here rather than in setupButtonClickListeners.
     */
    override fun showDarkModeSettings(currentSetting: Int) {
        requireView().findViewById<TextView>(R.id.tvEnableDarkTheme).apply {
            visibility = View.VISIBLE
            setOnClickListener(this@AccountSettingsFragment)
        }
        requireView().findViewById<TextView>(R.id.tvEnableDarkTheme).text =
            SpannableStringBuilder(getString(R.string.account_dark_theme_settings) + " - ")
                .apply {
                    val color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    val foregroundColorSpan = ForegroundColorSpan(color)
                    // Both spans start at the end of the prefix, before the setting text is
                    // appended. With a 13-character prefix and a 4-character setting, both spans
                    // cover 13 to 17, so only the setting is shrunk and colored.
                    val colorStart = this.length
                    val relativeSpan = RelativeSizeSpan(0.95f)
                    val sizeStart = this.length
                    this.append(getString(currentSetting))
                    val end = this.length
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span,
                    // while text added after its end does not.
                    this.setSpan(relativeSpan, sizeStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this.setSpan(foregroundColorSpan, colorStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
    }

    override fun showDarkModeSettingOptions(showSystemDefault: Boolean) {
        PopupMenu(requireContext(), requireView().findViewById<TextView>(R.id.tvEnableDarkTheme)).apply {
            menuInflater.inflate(R.menu.menu_dark_theme_settings, this.menu)
            // Unhides one menu item by position: index 3 when system default is offered, otherwise
            // index 2. Reordering the menu resource therefore changes which option appears.
            this.menu.getItem(
                if (showSystemDefault) 3 else 2
            ).isVisible = true
        }.also { popup ->
            popup.setOnMenuItemClickListener { item ->
                presenter.handleDarkThemeSettingChange(item.itemId)
                // Returning true marks the click as handled after the item id is passed to the
                // presenter.
                true
            }
            popup.show()
        }
    }

    override fun showTeamNotificationSettings() {
        // Only team notifications posts an analytics event before navigating; the general
        // notifications route does not.
        AccountSettingsAnalytics.notificationSettingsPressed()
        findNavController().navigate(R.id.action_accountSettingsFragment_to_teamNotificationSettingsFragment)
    }

    override fun showFeatureFlagSettings() {
        findNavController().navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToFeatureFlagFragment())
    }

    override fun setCopyrightString(copyrightText: CharSequence) {
        requireView().findViewById<TextView>(R.id.tvCopyright).text = copyrightText
    }

    override fun setVersion(version: CharSequence) {
        requireView().findViewById<TextView>(R.id.tvVersion).text = version
    }

    /**
     * Setting isChecked before enableMyContactInfoSwitchChange keeps this initial value from
     * reaching the presenter. Once the listener is attached, programmatic changes reach it as
     * well.
     */
    override fun setMyContactInfoSwitch(value: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.swShowMyContactInfo)?.apply {
            this.isChecked = value
        }
    }

    override fun enableMyContactInfoSwitchChange() {
        requireView().findViewById<SwitchCompat>(R.id.swShowMyContactInfo)?.apply {
            this.setOnCheckedChangeListener { _, isChecked ->
                presenter.myContactInfoSwitchChanged(isChecked)
            }
        }
    }

    override fun launchSignInActivity() {
        SignInActivity.launch(activityContext, null)
    }

    /**
     * The team and general notification rows navigate directly, and every other row delegates to
     * the presenter. The privacy-choices branch requires the fragment to be attached to an
     * AppCompatActivity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvShareApp -> presenter.shareApp()
            R.id.tvSignOut -> presenter.signOut()
            R.id.tvFeedback -> presenter.sendFeedback()
            R.id.tvTermsOfUse -> presenter.termsOfUseClick()
            R.id.tvPrivacyPolicy -> presenter.privatePolicyClick()
            R.id.tvCopyright -> presenter.copyrightClick()
            R.id.tvTeamNotifications -> showTeamNotificationSettings()
            R.id.tvGeneralNotifications -> showGeneralNotificationSettings()
            R.id.tvMarketplace -> presenter.marketplaceClick()
            R.id.tvHelp -> presenter.helpClick()
            R.id.tvYourPrivacyChoices -> presenter.yourPrivacyChoicesPressed(activity as AppCompatActivity)
            R.id.tvAdChoices -> presenter.adChoicesClick()
            R.id.tvCaNotice -> presenter.caNoticePressed()
            R.id.tvEnableDarkTheme -> presenter.showDarkModeSettingOptions()
        }
    }

    /**
     * Picks the privacy label from the presenter's flags. With OneTrust on outside the US, it
     * shows the cookie notice; with OneTrust on in the US, or OneTrust off, it shows your privacy
     * choices. The ad choices row shows only when OneTrust is on.
     */
    private fun setupViews() {
        setupButtonClickListeners()
        requireView().findViewById<TextView>(R.id.tvYourPrivacyChoices).text = getString(
            if (presenter.isOneTrustEnabled() && !presenter.isUnitedStates()) {
                R.string.cookie_notice
            } else {
                R.string.your_privacy_choices
            }
        )
        requireView().findViewById<TextView>(R.id.tvAdChoices).setVisible(presenter.isOneTrustEnabled())
    }

    /**
     * Registers this fragment for thirteen rows; the dark theme row is wired separately in
     * showDarkModeSettings.
     */
    private fun setupButtonClickListeners() {
        requireView().findViewById<TextView>(R.id.tvTeamNotifications).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvGeneralNotifications).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvShareApp).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvHelp).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMarketplace).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvFeedback).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAdChoices).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvTermsOfUse).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSignOut).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCopyright).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvYourPrivacyChoices).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCaNotice).setOnClickListener(this)
    }

    companion object {
        /**
         * Returned by getScreenName as this screen's name.
         */
        const val GA_SCREEN_NAME = "Account Settings"
    }
}
