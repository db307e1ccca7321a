/*
 * Shows one switch per marketing preference from the view model and forwards each flip back to it.
 * The list is wiped and rebuilt whenever the view model's LiveData emits. It is then synced with
 * the system notification permission: when notifications are off, a banner appears and every
 * switch is disabled. The banner's button opens the system notification settings through an
 * activity result launcher. On return, that launcher re-runs the sync so changes made there show
 * up. onCreateView must set the binding before onViewCreated starts observing.
 */
package com.brareno.android.app.account.accountpage.settings.generalnotifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentGeneralNotificationsBinding
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.switchwithsubtitle.SwitchWithSubtitle
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeneralNotificationsFragment : BaseMVVMFragment<GeneralNotificationsViewModel>() {

    private lateinit var binding: FragmentGeneralNotificationsBinding

    /**
     * Registered as the fragment is constructed, since the Activity Result API requires
     * registration before the fragment is created. On return from settings, whatever the result,
     * the banner and switches are re-synced.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) {
            setupViews()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = toolbarNavManager.inflateContentView(
            inflater, R.layout.fragment_general_notifications, this
        )
        // The binding comes from the content view the toolbar manager inflated, not from the
        // returned layout. The non-null assertion throws if no main content view was set.
        binding = FragmentGeneralNotificationsBinding.bind(toolbarNavManager.mainContentView!!)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarNavManager.setPageTitle(getString(R.string.account_notifications_general_title))
        // Create a ViewModel the first time the system calls a Fragment's onViewCreated()
        // method. Re-created fragments are given access to the ViewModel from above.
        viewModel = this.getViewModel<GeneralNotificationsViewModel>()
        // Must follow the viewModel assignment, because bindViewModel reads it.
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Observe the view model
        viewModel.marketingPreferences.observe(viewLifecycleOwner) { prefs ->
            // Wipe and rebuild contents each time
            binding.llPrefToggles.apply {
                // Clearing first stops repeated emissions from stacking duplicate switches.
                removeAllViews()
                prefs.forEach { pref ->
                    val toggle = SwitchWithSubtitle.createToggleItem(
                        context,
                        pref.title,
                        pref.subTitle,
                        pref.value == "True",
                        toggleHandlerForPreference(pref.sfmcCustomAttribute)
                    )
                    addView(toggle)
                }
            }

            // Re-run after each rebuild so the new switches get the current enabled state.
            setupViews()
        }
    }

    private fun setupViews() {
        // If notifications not enabled, show a banner asking the user to enable notifications
        // and disable the toggles

        val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        binding.llNotifDisabled.setVisible(!areNotificationsEnabled)

        binding.llPrefToggles.apply {
            val childCount = this.childCount
            // The guard is needed because the loop body runs before its exit check. With no
            // children, getChildAt(0) would return null and the cast would fail. With 3 children,
            // it visits indices 0, 1 and 2, then stops when i reaches 3.
            if (childCount > 0) {
                var i = 0
                while (true) {
                    (this.getChildAt(i++) as SwitchWithSubtitle).swToggle.isEnabled = areNotificationsEnabled
                    if (i >= childCount) break
                }
            }
        }

        // Setting the listener again replaces the previous one, so repeated setup does not stack
        // handlers.
        binding.btnOpenSettings.setOnClickListener{ openAppNotificationSettings(requireContext()) }
    }

    /**
     * Each switch captures its own attribute key, so a flip reports which preference changed along
     * with the new checked state.
     */
    private fun toggleHandlerForPreference(sfmcAttr: String) =
        CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            viewModel.processToggleChange(sfmcAttr, isChecked)
        }

    private fun openAppNotificationSettings(context: Context) {
        val intent = Intent()
        // From API 26 on, the package goes in the platform's named extra. Older versions get the
        // package and uid under plain string keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        resultLauncher.launch(intent)
    }
}
