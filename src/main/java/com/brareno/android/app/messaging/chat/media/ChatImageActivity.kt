/*
 * Full-screen viewer for chat channel images, built on the base image viewer. onCreate reads the
 * channel id, start image url, admin flag and ordering flag from the intent and passes them to a
 * Koin-provided presenter, which is started and stopped with the activity. The presenter reports
 * the shown message through setCurrentShownMessage, and until then menu visibility and every
 * message action are skipped. Saving first asks for storage permission when MediaUtils says it is
 * needed.
 */
package com.brareno.android.app.messaging.chat.media

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.app.ActivityCompat

import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.TeamChatIntent
import com.brareno.android.app.messaging.views.showConfirmationDeleteDialog
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.base.imageviewer.BaseImageViewerActivity
import com.brareno.android.core.base.imageviewer.BaseImageViewerContract
import com.brareno.android.utils.media.MediaUtils

import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class ChatImageActivity : BaseImageViewerActivity(), ChatImageContract.View, KoinComponent {

    private lateinit var channelId: String
    private lateinit var imageUrl: String

    private lateinit var currentMessage: Message
    /**
     * Page index of the shown message; -1 when onCreate finds no saved state, until the presenter
     * reports a message.
     */
    private var currentPosition: Int = 0
    private var isAdmin: Boolean = false
    /**
     * Guards every read of currentMessage, which is lateinit and would throw if read before
     * setCurrentShownMessage runs.
     */
    private var isMessageLoaded = false

    lateinit var presenter: ChatImageContract.Presenter

    /**
     * Hands the chat presenter to the base viewer; the setter discards assignments, so the base
     * class always gets the injected presenter.
     */
    override var baseViewerPresenter: BaseImageViewerContract.Presenter?
        get() = presenter
        set(value) {}

    override fun getScreenName() = SCREEN_NAME

    private fun injectPresenter() {
        // Resolves the presenter from Koin's root scope, passing this activity as the constructor
        // parameter.
        presenter = getKoin().rootScope.get { parametersOf(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter setters below, because presenter is lateinit and unset
        // until this call.
        injectPresenter()
        channelId = TeamChatIntent.getChannelId(intent)
        imageUrl = intent.getStringExtra("extra_start_image_url")
        isAdmin = intent.getBooleanExtra("extra_is_admin", false)
        currentPosition = savedInstanceState?.getInt(STATE_CURRENT_PAGE_POSITION) ?: -1

        presenter.setChannelId(channelId)
        presenter.setImageUrl(imageUrl)
        presenter.setReverseOrder(intent.getBooleanExtra("extra_reverse_order", false))
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun updateMenu() {
        // Makes the system call onPrepareOptionsMenu again, so the like, unlike and delete
        // visibility follows the current message.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_chat_images, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Until a message is loaded the inflated menu keeps its default item visibility.
        if (isMessageLoaded && menu != null) {
            val userUuId = User.userUuId
            menu.findItem(R.id.action_delete).isVisible = isAdmin
            // Exactly one of like and unlike is shown, depending on whether the current user has
            // liked the message; delete is shown only to admins.
            menu.findItem(R.id.action_like).isVisible = !currentMessage.isLikedByUser(userUuId)
            menu.findItem(R.id.action_un_like).isVisible = currentMessage.isLikedByUser(userUuId)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Delete, hide and like actions do nothing until a message has been reported.
        when (item.itemId) {
            R.id.action_delete -> if (isMessageLoaded) showConfirmationDialog(currentPosition)
            R.id.action_hide -> if (isMessageLoaded) presenter.hideImage(currentMessage, currentPosition)
            // Both like and unlike call likeImage; there is no separate unlike call.
            R.id.action_like, R.id.action_un_like -> if (isMessageLoaded) presenter.likeImage(currentMessage, currentPosition)
            R.id.action_save -> {
                // When permission is needed, saving waits for onRequestPermissionsResult;
                // otherwise it happens at once.
                if (MediaUtils.needStoragePermissions(this)) {
                    requestWritePermissions()
                } else {
                    saveImage()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun requestWritePermissions() {
        // Request code 5555 must match the branch in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
                this,
                arrayOf(WRITE_EXTERNAL_STORAGE),
                5555
        )
    }

    //Handles the result of the storage permission request made by requestWritePermissions
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Any result other than a single granted entry shows the error, including the empty
            // array Android returns when a request is interrupted.
            5555 -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage()
            } else {
                showError(R.string.error_save_permissions)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun saveImage() {
        // Does nothing if no message has been reported, even after permission was granted.
        if (isMessageLoaded) presenter.saveImage(currentMessage)
    }

    private fun showConfirmationDialog(position: Int) {
        // The presenter deletes only when the user confirms the dialog; the position is the one
        // captured when the dialog opened.
        showConfirmationDeleteDialog(this, DialogInterface.OnClickListener { di, i -> presenter.deleteImage(currentMessage, position) })
    }

    //region Contract implementation
    override fun setCurrentShownMessage(message: Message, currentPosition: Int) {
        currentMessage = message
        this.currentPosition = currentPosition
        isMessageLoaded = true
    }

    /**
     * Removes the image at [position] from the pager adapter, returning 0 when there is no adapter
     */
    override fun removeItem(position: Int): Int {
        return pagerAdapter?.deleteItem(position) ?: 0
    }


    companion object {
        private const val SCREEN_NAME = "Chat Image Page"
        private const val STATE_CURRENT_PAGE_POSITION = "state_current_page_position"

        /**
         * Creates an Intent that will show the specified image when this screen opens
         */
        @JvmStatic
        fun createIntent(baseTeamActivity: BaseTeamActivity,
                         channelId: String,
                         imageUrl: String,
                         isAdmin: Boolean,
                         reverseOrder: Boolean): Intent =
                TeamChatIntent(
                        baseTeamActivity.createTeamIntent(ChatImageActivity::class.java),
                        channelId
                ).apply {
                    // These keys must match the ones onCreate reads, or the viewer gets a null url
                    // and default flags.
                    putExtra("extra_start_image_url", imageUrl)
                    putExtra("extra_is_admin", isAdmin)
                    putExtra("extra_reverse_order", reverseOrder)
                }
    }
    //endregion
}
