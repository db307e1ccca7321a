/*
 * Shows a single-choice dialog of age groups sorted by name and reports the result to an optional
 * Listener. OK passes the current choice, while Cancel, back or a tap outside calls onCancel. The
 * choice lives in object-level fields that every call shares and that are reset at the start of
 * each show.
 */
package com.brareno.android.app.independentteams.dialogs

import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.brareno.android.app.R
import com.brareno.android.core.api.firestore.AgeGroup

object AgeGroupSelectionDialog {

    interface Listener {
        fun onAgeGroupSelected(ageGroup: AgeGroup?)
        fun onCancel()
    }

    private var selectedItem: Int = 0
    private var selectedAgeGroup: AgeGroup? = null

    fun show(context: Context, listener: Listener?, ageGroups: List<AgeGroup>, selectedAgeGroup: AgeGroup?) {
        val builder = AlertDialog.Builder(context)
        val ageGroupItems = ageGroups.sortedBy { it.name }
        // A null name shows as an empty row, and sortedBy places null names first.
        val items = ageGroupItems.map { it.name.orEmpty() }.toTypedArray()
        val adapter = ArrayAdapter(context, R.layout.row_select_dialog, items)

        // indexOf gives -1 for a null or unlisted group, so no row starts checked and OK reports
        // null until a row is tapped.
        selectedItem = ageGroupItems.indexOf(selectedAgeGroup)
        this.selectedAgeGroup = selectedAgeGroup

        val dialog = builder
                .setTitle(R.string.independent_crud_age_group_dialog_title)
                .setSingleChoiceItems(adapter, selectedItem) { _, which ->
                    selectedItem = which
                    // which is a row position in the sorted order, so it indexes ageGroupItems
                    // directly.
                    this.selectedAgeGroup = ageGroupItems[which]
                }
                .setPositiveButton(R.string.ok) { _, _ -> listener?.onAgeGroupSelected(this.selectedAgeGroup) }
                .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel() }
                .setOnCancelListener { listener?.onCancel() }
                .create()

        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
