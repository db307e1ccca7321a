/*
 * Confirms that an edit will affect only the current event and routes the Update and Cancel taps
 * to the Listener's two callbacks. Dismissing the dialog without pressing a button, for example by
 * tapping outside, calls neither callback.
 */
package com.brareno.android.app.team.events.crud.event

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brareno.android.app.R

object EventEditWillApplyOnlyToCurrentEventDialog {
    fun show(context: Context, listener: Listener) {

        AlertDialog.Builder(context).apply {
            setTitle(R.string.edit_event_will_apply_only_this_event_title)
                    .setMessage(R.string.edit_event_will_apply_only_this_event_description)
                    .setPositiveButton(R.string.edit_event_will_apply_only_this_event_update) { _, _ ->
                        listener.onEventEditRecurringDialogUpdate()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        listener.onEventEditRecurringDialogCancel()
                    }
        }.create().show()

    }

    interface Listener {
        fun onEventEditRecurringDialogUpdate()
        fun onEventEditRecurringDialogCancel()
    }
}
