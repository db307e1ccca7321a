/*
 * Shows the account page: the user's name, photo and data, plus a list of sub profiles. User
 * actions are routed to a presenter fetched from Koin with this fragment as its parameter. The
 * presenter pushes data back through showUserInfo and populateSubPersonas, while edit, sub profile
 * and settings clicks go the other way. A photo picked through MediaChooserFragment is shown at
 * once and uploaded. The isUpdatingUserPhoto flag keeps later showUserInfo calls from overwriting
 * that preview until the upload fails or the fragment stops.
 */
package com.brareno.android.app.account.accountpage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.profile.UserProfileActivity
import com.brareno.android.app.account.accountpage.settings.AccountSettingsActivity
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.base.BaseActivity
import com.brareno.android.core.base.crop.MediaChooserFragment
import com.brareno.android.utils.Device
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils
import com.brareno.android.utils.recyclerviews.BaseAdapter
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.android.synthetic.main.fragment_account_page.*
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class AccountPageFragment : MediaChooserFragment(), View.OnClickListener,
    AccountPageContract.View, BaseAdapter.OnItemClickListener<ProfileData>, KoinComponent {

    private val TAG: String = AccountPageFragment::class.java.simpleName
    private val GA_SCREEN_NAME = "Account Page"
    lateinit var presenter: AccountPageContract.Presenter
    private var userFirstName: String? = null
    private var userLastName: String? = null
    private  var isUpdatingUserPhoto = false
    private val subProfileAdapter = SubProfileAdapter(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account_page, container, false)
        // The presenter must exist before onViewCreated calls it, so it is fetched here.
        // parametersOf hands this fragment to the presenter as its View, and a new presenter is
        // fetched each time the view is created.
        presenter = getKoin().rootScope.get(AccountPageContract.Presenter::class, qualifier = null, parameters = { parametersOf(this@AccountPageFragment) })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setMaxGuardiansLayoutWidth(calculatePixelForGuardiansInformation())
        setupViews()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_account_page, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled here; every item still falls through to the
        // superclass, whose result is returned.
        if (item.itemId == R.id.item_settings) {
            startAccountSettingsActivity()
            AccountPageAnalytics.settingsPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startAccountSettingsActivity() {
        startActivity(Intent(context, AccountSettingsActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // If the host is not a BaseActivity, the cast yields null and the header call is skipped.
        val accountPageFragmentActivity= activity as? BaseActivity
        accountPageFragmentActivity?.setSecondHeaderVisibility(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on each view teardown, not only when the fragment itself is destroyed.
        presenter.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag here means that after returning, showUserInfo shows the stored image
        // again rather than keeping the preview.
        isUpdatingUserPhoto = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // These ids come from com.brareno.android.R, not from the app module's R.
            com.brareno.android.R.id.ivTakePhoto -> {
                // Requests an oval crop with aspect values 1 and 1, passing the app's file
                // provider string.
                startPickMediaActivity(CropImageView.CropShape.OVAL, 1, 1, getString(R.string.brareno_app_file_provider))
                AccountPageAnalytics.profilePhotoPressed()
            }
            com.brareno.android.R.id.mbUserEdit -> presenter.editUserProfile()
        }
    }

    override fun getScreenName(): String? {
        return GA_SCREEN_NAME
    }

    private fun setupViews() {
        setHasOptionsMenu(true)
        // Progress starts visible. showUserInfo turns it off unless both names are empty strings;
        // null names also turn it off.
        ivUserProfileImage?.setProgressVisibility(true)
        setupButtons()
        setupSubPersonaList()
        ViewCompat.setElevation(ivTakePhoto, Device.convertDpToPixel(2f))
        mbUserEdit?.setVisible(presenter.isEditAccountEnabled())
    }

    override fun showUserInfo(profileData: ProfileData) {
        tvUserFullName?.text = PersonUtils.getFullName(profileData.fName, profileData.lName)
        userFirstName = profileData.fName
        userLastName = profileData.lName
        ivUserProfileImage?.setProgressVisibility( userFirstName?.isEmpty() == true && userLastName?.isEmpty() == true)
        // Skipped while a picked photo is uploading, so the local preview is not replaced by the
        // stored image.
        if(!isUpdatingUserPhoto) ivUserProfileImage?.setProfileData( profileData.imageUrl, profileData.fName, profileData.lName)
        udvUserData?.setUserData(profileData)
    }

    private fun setupButtons() {
        mbUserEdit?.setOnClickListener(this)
        context?.let {
            // The camera icon is tinted with the accent colour only when a context is attached.
            ColorUtils.setDrawableTintColor(ivTakePhoto!!.drawable, ContextCompat.getColor(it, R.color.colorAccent))
        }
        ivTakePhoto?.setOnClickListener(this)
    }

    private fun setupSubPersonaList() {
        rvSubProfiles.adapter = subProfileAdapter
        rvSubProfiles.layoutManager = LinearLayoutManager(activityContext)
        val itemDecoration = DividerItemDecoration(activityContext, DividerItemDecoration.VERTICAL)
        context?.let {
            val divider = ContextCompat.getDrawable(it, R.drawable.account_list_divider)
            // If no context is attached or the drawable is missing, the decoration keeps its
            // default divider.
            divider?.let { itemDecor -> itemDecoration.setDrawable(itemDecor) }
        }
        rvSubProfiles.addItemDecoration(itemDecoration)
        // With nested scrolling off, the list moves with the surrounding scroll view instead of
        // scrolling on its own.
        rvSubProfiles.isNestedScrollingEnabled = false
    }


    override fun scrollToTop() {
        // The null check lets the call be skipped when the view is gone.
        if (svAccountPage != null) {
            svAccountPage?.smoothScrollTo(0, 0)
        }
    }

    override fun onMediaSelected(imageUri: Uri) {
        updateUserProfileImage(imageUri)
    }

    private fun updateUserProfileImage(imageUri: Uri) {
        // The flag is set first so any showUserInfo during the upload keeps the preview. The
        // preview shows the local Uri before the upload is even started.
        isUpdatingUserPhoto = true
        SNLog.v(TAG, "updateUserProfileImage $imageUri")
        ivUserProfileImage.setProfileData(imageUri, userFirstName, userLastName)
        presenter.uploadProfileImage(imageUri)
    }

    override fun onProfileImageUploadFailed() {
        // The picked photo was not stored, so the next showUserInfo shows the stored image again.
        isUpdatingUserPhoto = false
    }

    override fun getMediaType(): MediaUtils.MediaType {
        return MediaUtils.MediaType.IMAGE
    }

    override fun launchSignInActivity() {
        val activityContext = activityContext
        // Sign-in is opened and the host activity finished, so going back does not return to the
        // signed-out page.
        activityContext.let {
            SignInActivity.launch(it, null)
            activity?.finish()
        }
    }

    override fun populateSubPersonas(data : MutableList<ProfileData>) {
        // An empty list hides both the list and its household label; the adapter receives the list
        // either way.
        val isPopulated =  data.isNotEmpty()
        rvSubProfiles?.setVisible(isPopulated)
        tvHouseHoldInfoLabel?.setVisible(isPopulated)
        subProfileAdapter.setItems(data)
    }

    override fun onItemClicked(position: Int, data: ProfileData) {
        SNLog.v(TAG, "Received click from profile ${data.fName} ${data.lName}")
        // Editing a sub profile is left to the presenter, which may call navigateToUserProfile
        // with the profile's id.
        presenter.onEditSubProfile(data)
    }

    private fun calculatePixelForGuardiansInformation(): Int {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Example: if the display reports 1080px and 100dp converts to 300px, 780 is returned.
        // Without an activity, the metrics stay at zero and the result is negative.
        return (metrics.widthPixels - Device.convertDpToPixel(100f)).toInt()
    }

    override fun navigateToUserProfile(profileId: Int) {
        val intent = Intent(activityContext, UserProfileActivity::class.java)
        // The activity is launched from the activity context, with the id under the "profile_id"
        // extra.
        intent.putExtra("profile_id", profileId)
        activityContext.startActivity(intent)
    }

}
