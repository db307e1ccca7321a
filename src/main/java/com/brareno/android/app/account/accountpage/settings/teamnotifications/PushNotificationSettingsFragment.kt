/*
 * Shows per-team push notification settings inside a page whose toolbar manager owns the layout;
 * the view binding wraps that manager's content view. After the view exists, the view model is
 * fetched and passed to the list adapter, and two of its streams are observed: the settings list
 * feeds the adapter, and a switch state drives the master switch. Taps on the master switch go
 * back to the view model.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentPushNotificationsBinding
import com.brareno.android.app.utils.ZeroStateListItem
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.extensions.expandForZeroState
import com.brareno.android.utils.extensions.visible
import kotlin.collections.firstOrNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PushNotificationSettingsFragment : BaseMVVMFragment<PushNotificationViewModel>() {

    private lateinit var binding: FragmentPushNotificationsBinding
    private lateinit var adapter: PushNotificationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = toolbarNavManager.inflateContentView(inflater, R.layout.fragment_push_notifications, this)
        // The binding wraps the inner content view rather than the returned view, so its lookups
        // resolve inside the toolbar's content area; the non-null assertion throws if the manager
        // has no content view.
        val contentView: View = toolbarNavManager.mainContentView!!
        binding = FragmentPushNotificationsBinding.bind(contentView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarNavManager.setPageTitle(getString(R.string.account_notifications_team_title))
        // The view model is assigned here, before the adapter is built and before bindViewModel
        // observes it.
        viewModel = getViewModel()
        adapter = PushNotificationAdapter(viewModel)
        binding.rvTeamNotificationSettings.adapter = adapter
        bindViewModel()

        binding.swPushNotifications.setOnClickListener {
            // The click fires after the switch has toggled, so isChecked is the new state
            // requested for all teams.
            viewModel.handleAllTeamsSwitch(binding.swPushNotifications.isChecked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The list is expanded only when its first item is a zero-state placeholder.
        viewModel.settingsList.observerViewModelResource({ list ->
            binding.rvTeamNotificationSettings.expandForZeroState(
                list.firstOrNull() is ZeroStateListItem
            )
            adapter.submitList(list)
        }, { })
        viewModel.teamSwitchLiveData.observe(viewLifecycleOwner) {
            with(binding.swPushNotifications) {
                visible = it.visible
                isChecked = it.checked
            }
        }
    }

    override fun hideProgressIndicator() {
        binding.pbLoadingNotifications.visible = false
    }

    override fun showProgressIndicator(message: String?, messageRes: Int?) {
        binding.pbLoadingNotifications.visible = true
    }
}
