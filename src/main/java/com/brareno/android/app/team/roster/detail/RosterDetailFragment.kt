/*
 * Shows the detail screen for one roster member. It reads the team, member and season ids from the
 * navigation arguments and builds the view model from them. It then renders the view model's
 * roster data into an image header and a list. Other observers drive the progress indicator, the
 * email edit dialog, the remove confirmation and admin-permission errors. An image chosen through
 * the activity-scoped intent view model is uploaded and shown in the header at once. The view
 * model must be assigned before setupViews and bindViewModel run, because both read it.
 */
package com.brareno.android.app.team.roster.detail

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.brareno.android.app.R
import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.app.team.base.ImageIntentData
import com.brareno.android.app.team.base.IntentViewModel
import com.brareno.android.app.team.base.getIntentActivity
import com.brareno.android.app.team.roster.RosterAnalytics
import com.brareno.android.app.team.roster.list.RosterEmailDialog
import com.brareno.android.core.base.ImageHeaderMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.views.recyclerview.DividerItemDecorator

import kotlinx.android.synthetic.main.fragment_roster_detail.*

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class RosterDetailFragment : ImageHeaderMVVMFragment<RosterDetailViewModel>() {
    override fun getLayoutRes() = R.layout.fragment_roster_detail

    private val intentViewModel: IntentViewModel by sharedViewModel()

    private lateinit var teamId: String
    private lateinit var memberId: String
    /**
     * Stays 0 until onViewCreated copies it from the navigation arguments.
     */
    private var seasonId: Int = 0

    private lateinit var adapter: RosterDetailDifferListAdapter

    private lateinit var rosterAnalytics: RosterAnalytics

    override fun useCreatedViewToFindProgressView(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: RosterDetailFragmentArgs by navArgs()
        teamId = args.teamId
        memberId = args.rosterId
        seasonId = args.seasonId
        // The three ids are handed to the view model factory in this order: team, season, member.
        viewModel = getViewModel { parametersOf(teamId, seasonId, memberId) }
        setupViews()
        bindViewModel()
        // Assigned only after the views and observers are set up, so nothing that runs during
        // setupViews or bindViewModel can use it; photoPressed relies on it.
        rosterAnalytics = RosterAnalytics(teamId, GA_SCREEN_NAME)

    }

    override fun photoPressed() {
        // When no intent activity is found, no chooser opens, but the add-photo event is still
        // recorded.
        getIntentActivity()?.launchMediaChooser()
        rosterAnalytics.addPhoto()
    }

    private fun setupViews() {
        adapter = RosterDetailDifferListAdapter(viewModel)
        rosterDetailRecyclerView?.run {
            layoutManager = LinearLayoutManager(activity)
        }
        val drawable = requireContext().getDrawable(R.drawable.list_divider)
        // Throws if the divider drawable cannot be resolved.
        val decorator = DividerItemDecorator(drawable!!)

        rosterDetailRecyclerView?.addItemDecoration(decorator)
        rosterDetailRecyclerView?.adapter = adapter
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Loading shows the indicator and Success fills the header and list. Every other state,
        // including a failure, only hides the indicator and shows no error here.
        viewModel.rosterDataLiveData.observe(viewLifecycleOwner, Observer { resource ->
            val isLoading = resource is ViewModelResource.Loading
            if (isLoading) {
                showProgressIndicator()
            } else if (resource is ViewModelResource.Success) {
                val member = resource.data.member

                headerTitle = member.fullName
                // The header image is chosen as tempThumbnail if set, else profileImage, else an
                // empty string. The initials are always passed alongside.
                setHeaderProfile(member.tempThumbnail ?: member.profileImage ?: "", member.initials)

                adapter.submitList(resource.data.memberItems)
                // The camera control is shown or hidden on each Success, following
                // displayChoosePhoto.
                takePhotoVisible = resource.data.displayChoosePhoto
            }
            if (!isLoading) {
                hideProgressIndicator()
            }
        })

        viewModel.launchEditEmailLiveData.observe(viewLifecycleOwner, Observer {
            // The pair carries the hint first and the current email second.
            showEmailDialog(it.first, it.second)
        })
        // A dialog recreated with the screen has lost its listener, so it is set again.
        (activity?.supportFragmentManager?.findFragmentByTag("Email Dialog") as? RosterEmailDialog)
            ?.setChangeListener { viewModel.emailUpdated(it) }

        intentViewModel.intentLiveData.observe(viewLifecycleOwner, Observer {
            // Intent data of any other type is ignored.
            if (it !is ImageIntentData) return@Observer
            viewModel.uploadProfileImage(it.uri)
            // The header shows the local uri right away, without waiting for the upload.
            setHeaderImage(it.uri.toString())
        })

        viewModel.showRemoveDialogLiveData.observe(viewLifecycleOwner, Observer {
            // The pair carries the email first, used in the message, and the dialog title second.
            showRemoveWarningDialog(it.first, it.second)
        })

        // Only a failure shows an error. Success only hides the indicator.
        viewModel.updatingAdminPermission.observe(viewLifecycleOwner, Observer {
            if (it is ViewModelResource.Loading) {
                showProgressIndicator()
            } else if (it is ViewModelResource.Failure) {
                showError(it.message)
            }
            if (it !is ViewModelResource.Loading) {
                hideProgressIndicator()
            }
        })
    }

    private fun showEmailDialog(hint: String, oldEmail: String) {
        val fragmentManager = activity?.supportFragmentManager ?: return

        val dialog = RosterEmailDialog.newInstance(
            hint,
            oldEmail
        )
        dialog.setChangeListener { viewModel.emailUpdated(it) }
        // This tag must match the lookup in bindViewModel, which reattaches the listener after
        // recreation.
        dialog.show(fragmentManager, "Email Dialog")
    }

    private fun showRemoveWarningDialog(email: String, title: String) {
        // The dialog cannot be cancelled by tapping outside it. Only Yes triggers removal, and
        // Cancel just dismisses it.
        AlertDialog.Builder(requireContext()).setTitle(title)
            .setMessage(getString(R.string.remove_roster_member_dialog, email))
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.removeRosterMember() }
            .setNegativeButton(R.string.cancel, null).setCancelable(false).create().show()
    }

    companion object {
        const val GA_SCREEN_NAME = "Roster Detail Page"
        const val TOUCH_PADDING_DP = 8f
    }

    override fun sendScreenViewAnalytics() {
        TeamAnalyticsUtils(teamId,screenName).createAndPostTeamScreenView(activity)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the media chooser.
        viewModel.registerObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
