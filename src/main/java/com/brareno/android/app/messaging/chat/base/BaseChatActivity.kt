/*
 * Base screen for team chats. Subclasses supply the layout, the recycler and the adapter
 * presenter, and this class routes context-menu picks to that presenter. It also runs the
 * storage-permission round trip for saving images and opens images fullscreen or links in a custom
 * tab. The MENU_ ids are shared with BaseChatAdapterPresenter, which builds the menu items using
 * them.
 */
package com.brareno.android.app.messaging.chat.base

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.media.ChatImageActivity
import com.brareno.android.app.messaging.views.showConfirmationDeleteDialog
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.utils.media.MediaUtils

abstract class BaseChatActivity : BaseTeamActivity(), BaseChatContract.View {

    /**
     * The MENU_ values are item ids matched against MenuItem.itemId in onContextItemSelected.
     * WRITE_PERMISSIONS_REQUEST_CODE ties the permission result back to requestWritePermissions.
     */
    companion object {
        const val MENU_COPY_TEXT = 111
        const val MENU_HIDE = 222
        const val MENU_DELETE = 333
        const val MENU_SAVE_IMAGE = 444
        const val MENU_LIKE = 555
        const val MENU_UN_LIKE = 777
        const val WRITE_PERMISSIONS_REQUEST_CODE = 5555
        const val EXTRA_START_IMAGE_URL = "extra_start_image_url"
        const val EXTRA_IS_ADMIN = "extra_is_admin"
        const val EXTRA_REVERSE_ORDER = "extra_reverse_order"
    }

    /**
     * Message to save once storage permission comes back. It starts as NO_POSITION (-1), and the
     * result handler saves only when it is 0 or more.
     */
    private var messagePositionToSave = RecyclerView.NO_POSITION

    abstract val adapterPresenter: BaseChatAdapterContract.Presenter

    abstract val recycler: RecyclerView

    abstract fun getLayoutId(): Int

    abstract fun init()

    protected open fun isReverseOrder(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A blank teamId returns right after super.onCreate, so no layout is set and init is never
        // called.
        if (teamId.isBlank()) {
            return
        }

        setContentView(getLayoutId())
        setInnerPage()
        // Runs after setContentView so subclasses can look up views from the inflated layout.
        init()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Position the adapter presenter stored when the menu opened. NO_POSITION means the menu
        // did not come from a message row, so the item is left to super.
        val position = adapterPresenter.getMenuPosition()

        if (position == RecyclerView.NO_POSITION) {
            return super.onContextItemSelected(item)
        }

        // Clears the open flag before acting, because BaseChatAdapterPresenter.onLinkClick ignores
        // link taps while the flag is set.
        adapterPresenter.setContextMenuOpened(false)
        when (item.itemId) {
            MENU_COPY_TEXT -> adapterPresenter.copyMessage(position)
            MENU_HIDE -> adapterPresenter.hideMessage(position)
            MENU_DELETE -> showConfirmationDialog(position)
            // Like and un-like both pass alwaysLike = true. That flag only picks the analytics
            // event, and the presenter passes the message's current liked state to
            // ChannelMessageUtils.
            MENU_LIKE, MENU_UN_LIKE -> adapterPresenter.likeMessage(position, true)
            // When storage permission is still needed, the position is stashed and the save is
            // deferred to onRequestPermissionsResult.
            MENU_SAVE_IMAGE -> if (MediaUtils.needStoragePermissions(this)) {
                messagePositionToSave = position
                requestWritePermissions()
            } else {
                adapterPresenter.saveImage(position)
            }
        }

        return super.onContextItemSelected(item)
    }

    override fun onContextMenuClosed(menu: Menu?) {
        super.onContextMenuClosed(menu)
        adapterPresenter.setContextMenuOpened(false)
    }

    private fun requestWritePermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_PERMISSIONS_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        if (requestCode == WRITE_PERMISSIONS_REQUEST_CODE) {
            // Saves only when exactly one result came back granted and a position was stashed. Any
            // other outcome shows the permission error, including a grant with no stored position.
            if (grantResults.size == 1 && grantResults[0] == PERMISSION_GRANTED &&
                    messagePositionToSave >= 0) {
                adapterPresenter.saveImage(messagePositionToSave)
            } else {
                showError(R.string.error_save_permissions)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun showConfirmationDialog(position: Int) {
        showConfirmationDeleteDialog(this,
                DialogInterface.OnClickListener { _, _ -> adapterPresenter.deleteMessage(position) })
    }

    override fun showFullscreenImage(view: View) {
        // A missing presenter or missing permissions counts as non-admin.
        val isAdmin = basePresenter?.permissions?.admin ?: false
        val intent = ChatImageActivity.createIntent(this, getViewPresenter().getChannelId(),
                view.tag as String, isAdmin, isReverseOrder())
        startActivity(intent)
    }

    override fun openLink(url: String) {
        ExternalUrlUtilsHelper.launchChromeCustomTab(activityContext, Uri.parse(url))
    }

}
