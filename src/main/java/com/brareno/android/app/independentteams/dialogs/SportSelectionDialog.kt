/*
 * Shows a single-choice dialog of sports sorted by name and reports the result to an optional
 * Listener. OK passes the current pick, while Cancel, back or a tap outside calls onCancel. The
 * selection is held in object-level fields that every call shares and that each show resets.
 */
package com.brareno.android.app.independentteams.dialogs

import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.brareno.android.app.R
import com.brareno.android.core.api.realm.models.v3.BossSport

object SportSelectionDialog {

    interface Listener {
        fun onSportSelected(sport: BossSport?)
        fun onCancel()
    }

    private var selectedItem: Int = 0
    private var selectedSport: BossSport? = null

    fun show(context: Context, listener: Listener?, sports: List<BossSport>, selectedSport: BossSport?) {
        val builder = AlertDialog.Builder(context)
        val sportItems = sports.sortedBy { it.name }
        val items = sportItems.map { it.name }.toTypedArray()
        val adapter = ArrayAdapter(context, R.layout.row_select_dialog, items)

        // A null or unlisted selectedSport gives -1, so no row starts checked and OK reports null
        // until a row is tapped.
        selectedItem = sportItems.indexOf(selectedSport)
        this.selectedSport = selectedSport

        val dialog = builder
                .setTitle(R.string.independent_crud_sport_dialog_title)
                .setSingleChoiceItems(adapter, selectedItem) { _, which ->
                    selectedItem = which
                    // Adapter rows and sportItems come from the same sorted list, so which maps
                    // straight to the sport.
                    this.selectedSport = sportItems[which]
                }
                .setPositiveButton(R.string.ok) { _, _ -> listener?.onSportSelected(this.selectedSport) }
                .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel() }
                .setOnCancelListener { listener?.onCancel() }
                .create()

        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
