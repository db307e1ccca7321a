/*
 * Shows a one-button alert saying an event's recurrence cannot be changed; the OK button has a
 * null listener, so tapping it only dismisses the dialog.
 */
package com.brareno.android.app.team.events.crud.event

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brareno.android.app.R

object EventEditCannotChangeRecurrenceDialog {

    fun show(context: Context) {
        AlertDialog.Builder(context)
                .setTitle(R.string.edit_event_recur_not_allowed_title)
                .setMessage(R.string.edit_event_recur_not_allowed_description)
                .setPositiveButton(R.string.ok, null)
                .show()
    }
}
