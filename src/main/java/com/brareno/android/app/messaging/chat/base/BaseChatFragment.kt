/*
 * Shared base for chat screens: inflates the subclass layout, runs its init after view creation,
 * and handles media picking, toolbar titles and the message context menu. A MediaChooserBehavior
 * is built in onCreate or restored from saved state, re-bound to the current activity before each
 * use, given fresh parameters in onStart and destroyed in onStop, and chosen media reaches
 * subclasses through onMediaSelected. Context-menu actions read viewModel.menuPosition and send
 * copy, hide, delete, save-image and like to the view model. Saving an image may first request
 * storage permission, parking the row in messagePositionToSave until the result arrives.
 */
package com.brareno.android.app.messaging.chat.base

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.views.showConfirmationDeleteDialog
import com.brareno.android.app.team.base.BaseTeamMVVMFragment
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.base.crop.MediaChooserBehavior
import com.brareno.android.core.base.crop.MediaChooserFragment
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * Common logic for chats
 */
abstract class BaseChatFragment<T : BaseChatViewModel> : BaseTeamMVVMFragment<T>() {
    /**
     * Defaults to the runtime subclass's simple name, so log lines identify the concrete chat
     * screen.
     */
    open val TAG: String = javaClass.simpleName
    /**
     * Bundle key under which the behavior is parceled in onSaveInstanceState and read back in
     * onCreate.
     */
    private val EXTRA_MEDIA_CHOOSER_BEHAVIOR = "EXTRA_MEDIA_CHOOSER_BEHAVIOR"
    private var mediaChooserBehavior: MediaChooserBehavior? = null
    /**
     * Kept so onResume can apply the title and subtitle to the host toolbar again when the screen
     * returns.
     */
    private var screenTitle: String? = null
    private var screenSubtitle: String? = null
    /**
     * Row whose image waits on the storage-permission result, or NO_POSITION for none; it is
     * cleared in onResume, and the permission callback treats NO_POSITION as nothing to save and
     * shows the error.
     */
    open var messagePositionToSave = RecyclerView.NO_POSITION
    abstract fun getLayoutId(): Int
    abstract fun init()
    abstract fun onMediaSelected(mediaUri: Uri?)
    abstract fun getMediaType(): MediaUtils.MediaType
    /**
     * Both defaults are true, and the values reach MediaChooserBehavior on creation and again in
     * every onStart.
     */
    protected open fun needToMakeCrop() = true
    protected open fun includeCameraChooser() = true
    protected open fun isReverseOrder() = false

    /**
     * Registered in a field initializer, so before onCreate as the Activity Result API expects. A
     * grant with a pending row saves that row; a denial, or a grant with no pending row, shows the
     * save-permission error.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission() ) { isGranted ->
            if (isGranted && messagePositionToSave != RecyclerView.NO_POSITION) {
                // Permission is granted. Continue the action or workflow in your
                // app.
                viewModel!!.saveImage(messagePositionToSave)
            } else {
                showError(getString(R.string.error_save_permissions))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new behavior is built from the subclass hooks on a fresh start; after recreation the
        // parceled one is used, which is null if the key is absent, hence the safe calls below.
        mediaChooserBehavior = if (savedInstanceState == null) {
            MediaChooserBehavior(activity, getMediaType(), needToMakeCrop(), includeCameraChooser())
        } else {
            savedInstanceState.getParcelable<MediaChooserBehavior>(EXTRA_MEDIA_CHOOSER_BEHAVIOR)
        }
        // Listener and activity are attached on both paths and set again in onActivityResult and
        // before each pick, so they point at this fragment instance.
        mediaChooserBehavior?.setListener { mediaUri: Uri? ->
            onMediaSelected(mediaUri)
        }
        mediaChooserBehavior?.setActivity(activity, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation so the subclass init can look up views in the layout.
        init()
    }

    override fun onStart() {
        super.onStart()
        // Hook values are sent again on each start, so overrides that depend on fragment state
        // apply to the next pick.
        mediaChooserBehavior?.setParams(getMediaType(), needToMakeCrop(), includeCameraChooser())
    }

    override fun onStop() {
        super.onStop()
        // Released on each stop while the object itself stays in the field, so it can be saved in
        // onSaveInstanceState and reused on the next start.
        mediaChooserBehavior?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitleAndSubtitle()
        messagePositionToSave = RecyclerView.NO_POSITION
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_MEDIA_CHOOSER_BEHAVIOR, mediaChooserBehavior)
    }

    open fun startPickMediaActivity(provider: String?) {
        // Rebinds the host before launching so the chooser starts from the current activity and
        // fragment.
        mediaChooserBehavior?.setActivity(activity, this)
        mediaChooserBehavior?.startPickMediaActivity(provider)
    }

    open fun startPickMediaActivity(
        cropShape: CropImageView.CropShape?,
        aspectRatioX: Int,
        aspectRatioY: Int,
        provider: String?
    ) {
        mediaChooserBehavior?.setActivity(activity, this)
        mediaChooserBehavior!!.startPickMediaActivity(cropShape, aspectRatioX, aspectRatioY, provider)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SNLog.v(MediaChooserFragment.TAG, "onActivityResult requestCode = $requestCode, resultCode = $resultCode")
        // Listener and activity are attached again before forwarding, so the picked media is
        // delivered through this instance's onMediaSelected.
        mediaChooserBehavior?.setListener { mediaUri: Uri? -> onMediaSelected(mediaUri) }
        mediaChooserBehavior?.setActivity(activity, this)
        mediaChooserBehavior?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SNLog.v(MediaChooserFragment.TAG, "onRequestPermissionsResult requestCode = $requestCode")
        mediaChooserBehavior?.setActivity(activity, this)
        // Forwards the result of the chooser's own permission requests; the save-image permission
        // goes through requestPermissionLauncher instead.
        mediaChooserBehavior?.onRequestPermissionsResult(requestCode, grantResults)
    }

    fun openLink(url: String) {
        val activity: FragmentActivity? = activity
        // Does nothing while detached; otherwise hands the parsed URL to ExternalUrlUtilsHelper.
        if (activity != null) {
            ExternalUrlUtilsHelper.launchChromeCustomTab(activity, Uri.parse(url))
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val menuPosition = viewModel!!.menuPosition
        // NO_POSITION means no chat row has set a menu position, so the item gets only the default
        // handling.
        if (menuPosition == RecyclerView.NO_POSITION) {
            return super.onContextItemSelected(item)
        }
        // The menu is marked closed before any action runs.
        viewModel!!.setContextMenuOpened(false)
        when (item.itemId) {
            MENU_COPY_TEXT -> copyMessage(menuPosition)
            MENU_HIDE -> viewModel!!.hideMessage(menuPosition)
            MENU_DELETE -> showConfirmationDialog(menuPosition)
            // When storage permission is needed, the row is parked and the save continues in
            // requestPermissionLauncher's callback; otherwise it is saved at once.
            MENU_SAVE_IMAGE -> if (MediaUtils.needStoragePermissions(requireContext())) {
                messagePositionToSave = menuPosition
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                viewModel!!.saveImage(menuPosition)
            }
            // Like and unlike make the same call, passing the row's message as fetched from the
            // view model.
            MENU_LIKE, MENU_UN_LIKE -> viewModel!!.likeMessage(menuPosition, viewModel!!.getMessage(menuPosition), true)
        }
        // Reached after every handled item too, so the result is the default one and not true.
        return super.onContextItemSelected(item)
    }

    private fun showConfirmationDialog(position: Int) {
        context?.let {
            // Deletion happens only from the dialog's callback; with no context, no dialog is
            // shown.
            showConfirmationDeleteDialog(it) { _, _ ->
                viewModel!!.deleteMessage(
                    position
                )
            }
        }
    }

    protected fun setScreenTitle(screenTitle: String) {
        // Stored for onResume and applied now when the host is MainChatActivity.
        this.screenTitle = screenTitle
        getMainActivityIfCan()?.setScreenTitle(screenTitle)
    }

    protected fun setScreenSubtitle(screenSubtitle: String) {
        this.screenSubtitle = screenSubtitle
        getMainActivityIfCan()?.setScreenSubtitle(screenSubtitle)
    }

    private fun copyMessage(position: Int) {
        SNLog.v(TAG, "copyMessage. position = $position")
        val message: Message? = viewModel!!.copyMessage(position)
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label comes from the message_copied string; message?.text passes null when
            // copyMessage returns no message.
            val clip = ClipData.newPlainText(activity.getString(R.string.message_copied), message?.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(activity, R.string.message_copied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setToolbarTitleAndSubtitle() {
        getMainActivityIfCan()?.apply {
            screenTitle?.let { setScreenTitle(it) }
            screenSubtitle?.let { setScreenSubtitle(it) }
        }
    }

    /**
     * requireActivity throws while detached; any host other than MainChatActivity yields null, and
     * the title updates are skipped.
     */
    private fun getMainActivityIfCan(): MainChatActivity? = requireActivity() as? MainChatActivity

    /**
     * Item ids that onContextItemSelected matches; any other id gets only the default handling.
     */
    companion object {
        const val MENU_COPY_TEXT = 111
        const val MENU_HIDE = 222
        const val MENU_DELETE = 333
        const val MENU_SAVE_IMAGE = 444
        const val MENU_LIKE = 555
        const val MENU_UN_LIKE = 777
    }
}
