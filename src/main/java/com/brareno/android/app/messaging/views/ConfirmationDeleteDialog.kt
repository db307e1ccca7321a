/*
 * Shows a delete-message confirmation dialog. Only the positive button calls the caller's
 * listener; the negative button has no listener and just dismisses the dialog.
 */
package com.brareno.android.app.messaging.views

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.brareno.android.app.R

fun showConfirmationDeleteDialog(context: Context, listener: DialogInterface.OnClickListener) {
    AlertDialog.Builder(context).apply {
        setTitle(R.string.delete_message_title)
        setMessage(R.string.delete_message_text)
        setPositiveButton(R.string.delete, listener)
        setNegativeButton(R.string.cancel, null)
    }.show()
}
