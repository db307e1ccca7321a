/*
 * Builds a modal dialog for one team: its first action opens the team's web page through
 * ExternalUrlUtils and then dismisses the dialog, closing also dismisses it, and the second action
 * does nothing.
 */
package com.brareno.android.app.team

import android.content.Context
import android.net.Uri
import android.view.View

import com.brareno.android.app.R
import com.brareno.android.utils.url.ExternalUrlUtils
import com.brareno.android.views.dialog.SNModalDialog

class TeamManagementBetaTakeover(val teamId: String) {

    fun dialog(context: Context): SNModalDialog {
        val modalDialog = SNModalDialog.newInstance(R.layout.layout_team_management_beta_dialog, R.drawable.ic_icon_clipboard_thin, context.getString(R.string.team_management_action1), null)
        modalDialog.setActionListener(object : SNModalDialog.SNModalDialogListener {
            override fun onInflated(parent: View?) = Unit

            override fun onClose() {
                hideDialog()
            }

            override fun onAction1() {
                ExternalUrlUtils.launchUri(context, Uri.Builder().scheme("https")
                        .encodedAuthority(context.getString(R.string.team_web_link))
                        .path("/teams/${teamId}")
                        .build()
                )
                hideDialog()
            }

            override fun onAction2() {

            }

            // Uses the dialog captured from the enclosing dialog() call, so each listener
            // dismisses only its own dialog.
            private fun hideDialog() {
                modalDialog.dismiss()
            }
        })
        return modalDialog
    }

}
