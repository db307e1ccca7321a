/*
 * Shows one profile's header and a list of related profiles, with an action-mode edit flow for
 * removing entries from the list. onViewCreated builds the view model from the "profile_id"
 * argument, then wires the list and subscribes to the view model's LiveData streams. Images chosen
 * through the activity-shared intent view model are handed to the view model for upload. In edit
 * mode, the view model drives the action-mode title and whether delete is enabled. A delete shows
 * an undo snackbar, and the removal is only confirmed when that snackbar closes without its action
 * being pressed.
 */
package com.brareno.android.app.account.accountpage.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.brareno.android.app.R
import com.brareno.android.app.team.base.ImageIntentData
import com.brareno.android.app.team.base.IntentViewModel
import com.brareno.android.app.team.base.getIntentActivity
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.base.ImageHeaderMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.utils.drawable.ColorUtils
import kotlinx.android.synthetic.main.fragment_user_profile.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class UserProfileFragment : ImageHeaderMVVMFragment<UserProfileViewModel>() {

    private var actionMode: ActionMode? = null
    /**
     * Read by onPrepareActionMode to enable or disable the delete item, and written only from
     * editModeTitleLiveData.
     */
    private var removeIconEnabled: Boolean = false
    private val intentViewModel: IntentViewModel by sharedViewModel()
    private lateinit var adapter: UserProfileDifferListAdapter

    override fun getLayoutRes() = R.layout.fragment_user_profile

    override var screenName = GA_SCREEN_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        takePhotoVisible = true

        // When arguments exist but lack the key, Bundle.getInt yields 0. When there are no
        // arguments, the view model receives null.
        val profileId = arguments?.getInt("profile_id")
        // This must run before setupViews and bindViewModel, because the adapter and every
        // observer dereference viewModel.
        viewModel = getViewModel { parametersOf(profileId) }

        setupViews()
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The view model is scoped to the activity, so a result posted by the media chooser
        // reaches this observer. Only ImageIntentData triggers an upload, and other intent data is
        // ignored.
        intentViewModel.intentLiveData.observe(viewLifecycleOwner, Observer { intentData ->
            if (intentData is ImageIntentData) {
                viewModel.uploadProfileImage(intentData.uri)
            }
        })

        viewModel.userProfileLiveData.observe(viewLifecycleOwner, Observer { viewModelResource ->
            when (viewModelResource) {
                is ViewModelResource.Loading -> {
                    showProgressIndicator()
                }
                is ViewModelResource.Success -> {
                    viewModelResource.data.apply {
                        setHeaderProfile(
                            url = profileImageUrl,
                            firstName = firstName,
                            lastName = lastName,
                            imageUri = localImageUri
                        )
                        // The collapsing header title is the combined first and last name, built
                        // from the same data that feeds the header image.
                        headerTitle = PersonUtils.getFullName(firstName, lastName)
                    }
                }
                is ViewModelResource.Failure -> showError(viewModelResource.message,
                    viewModelResource.exitMsecs)
                else -> {}
            }
        })
        viewModel.profileListLiveData.observe(viewLifecycleOwner, Observer { profiles ->
            adapter.submitList(profiles)
        })
        viewModel.setEditModeLiveData.observe(viewLifecycleOwner, Observer { setEditMode(it) })
        viewModel.editModeTitleLiveData.observe(viewLifecycleOwner, Observer {
            // Each emission pairs the action-mode title with the delete-enabled flag.
            val (title, isRemoveIconEnabled) = it
            actionMode?.title = title
            removeIconEnabled = isRemoveIconEnabled
            // Invalidating re-runs onPrepareActionMode, so the flag must be stored before this
            // call for the delete item to reflect it. With no action mode active, both lines do
            // nothing.
            actionMode?.invalidate()
        })
        viewModel.launchSnackbarMessageLiveData.observe(viewLifecycleOwner, Observer { (message, undoText) ->
            showRemoveUndoSnackbar(message = message, undoText = undoText)
        })
    }

    /**
     * The chosen image comes back asynchronously through intentViewModel, not as a return value
     * here.
     */
    override fun photoPressed() {
        getIntentActivity()?.launchMediaChooser()
        UserProfileAnalytics.profilePhotoPressed()
    }

    override fun backPressedAnalytics() {
        UserProfileAnalytics.backArrowPressed()
    }

    private fun setupViews() {
        adapter = UserProfileDifferListAdapter(viewModel)
        rvProfileList.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Without a context, the decoration keeps its default divider drawable.
        context?.let {
            val dividerDrawable = ContextCompat.getDrawable(it, R.drawable.account_list_divider)
            if (dividerDrawable != null) {
                dividerItemDecoration.setDrawable(dividerDrawable)
            }
        }
        rvProfileList.addItemDecoration(dividerItemDecoration)
    }

    private fun showRemoveUndoSnackbar(message: String, undoText: String) {
        val snackbar = Snackbar.make(rvProfileList, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.color_content_inverse))
                .setAction(undoText) { viewModel.onGuardiansRemoveUndo() }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        super.onDismissed(snackbar, event)
                        // Pressing undo dismisses with DISMISS_EVENT_ACTION, which leaves the
                        // removal to onGuardiansRemoveUndo. Any other dismissal, such as a
                        // timeout, a swipe or being replaced by another snackbar, commits it.
                        if (Snackbar.Callback.DISMISS_EVENT_ACTION != event) {
                            viewModel.onGuardiansRemoveComplete()
                        }
                    }
                })
        val snackbarView = snackbar.view as ViewGroup
        snackbarView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_alert))
        snackbar.show()
        // Finishing the action mode fires onDestroyActionMode, which tells the view model that
        // edit mode ended.
        actionMode?.finish()

        // From here on, the main FAB only sends an analytics event when tapped.
        floatingActionButton?.mainFabClickListener = View.OnClickListener {
            analyticsUtils.sendActionEvent("Press", "My Account - Sub Profile", "FAB")
        }
    }

    private fun setEditMode(isEditMode: Boolean) {
        val userProfileActivity = activity as? UserProfileActivity
        if (isEditMode) {
            // If the host activity is not a UserProfileActivity, actionMode becomes null, and the
            // later title and invalidate calls are skipped.
            actionMode = userProfileActivity?.startSupportActionMode(actionModeCallback)
        } else {
            actionMode?.finish()
        }

        // The FAB is hidden for the whole edit session and shown again when edit mode is turned
        // off.
        floatingActionButton?.visibility = if (isEditMode) View.GONE else View.VISIBLE
    }

    private var actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_guardians_actionmode, menu)
            val deleteIcon = menu.findItem(R.id.action_delete)

            context?.let {
                deleteIcon.icon?.let { icon ->
                    ColorUtils.setDrawableTintColor(it, icon, R.color.color_content_light)
                }
            }
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.findItem(R.id.action_delete).isEnabled = removeIconEnabled
            // Returning false reports that the menu itself was not changed, while the enabled
            // state is still applied.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    viewModel.guardianDeletePressed()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // This runs however the action mode ends (close button, back, or a finish() call
            // above), so the view model always leaves edit mode.
            viewModel.editModeCancelled()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val GA_SCREEN_NAME = "Secondary Profile View"
        val TAG: String = UserProfileFragment::class.java.simpleName
    }
}
