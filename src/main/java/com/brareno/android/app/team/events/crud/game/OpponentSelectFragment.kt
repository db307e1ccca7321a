/*
 * Dialog for choosing a game's opponent from existing opponents, typing a new name, or marking it
 * TBD; OK reports at most one of these to the listener. The public setters fill shared state
 * (opponentItems, selectedIndex, newManualOpponent, opponentId, allowCustomOpponent), usually
 * before the dialog is shown. onCreateDialog inflates the layout and calls onViewCreated itself,
 * so setupView can apply that state to the widgets. The three inputs exclude each other: choosing
 * a row, typing, or turning TBD on clears the other two through resetChecks and the reset helpers.
 * The checked row is tracked both by selectedIndex and by the showCheck flag the adapter draws.
 */
package com.brareno.android.app.team.events.crud.game

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.brareno.android.app.R
import com.brareno.android.core.domain.OpponentTeamModel
import com.brareno.android.utils.extensions.onTextChanged
import com.brareno.android.utils.extensions.setVisible

class OpponentSelectFragment : DialogFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Called only from the OK button. onOpponentClear means TBD is off, no text was typed and no
     * row is selected.
     */
    interface OpponentListener {
        fun onNewOpponent(opponentName: String)
        fun onOpponentSelected(opponentId: String, opponentName: String)
        fun onOpponentClear()
        fun onOpponentTbd()
    }

    /**
     * showCheck is mutable so resetChecks can clear the flags in place before another row is
     * marked.
     */
    data class OpponentItem(var opponentId: String, var name: String, var showCheck: Boolean = false)

    private var dlgView: View? = null
    private val opponentItems = ArrayList<OpponentItem>()
    private var adapter: OpponentAdapter? = null
    private var allowCustomOpponent = true
    /**
     * Index into opponentItems; -1 means no row is chosen.
     */
    private var selectedIndex = -1
    /**
     * A name with no id, passed to setCurrentOpponent, that setupView puts into the text field.
     */
    private var newManualOpponent = ""
    /**
     * When this is empty and newManualOpponent is empty too, setupView turns the TBD switch on.
     */
    private var opponentId = ""

    var listener: OpponentListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        dlgView = requireActivity().layoutInflater.inflate(R.layout.fragment_opponent_select, null, false)
        if (dlgView != null) {
            // No view is returned from onCreateView, so onViewCreated is called here; getView
            // returns dlgView, which lets requireView work in setupView.
            onViewCreated(dlgView as View, savedInstanceState)
        }

        return builder.setView(dlgView)
                .setTitle(R.string.opponent)
                .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
                    when {
                        listener == null -> return@OnClickListener
                        // TBD takes precedence over typed text and the selected row.
                        requireView().findViewById<Switch>(R.id.swOpponentTbd).isChecked -> listener?.onOpponentTbd()
                        else -> {
                            val etNewOpponent = requireView().findViewById<TextInputLayout>(R.id.tilNewGameOpponent).editText
                            val newOpponentName = etNewOpponent?.text.toString()
                            if (newOpponentName.isNotEmpty()) {
                                // Typed text takes precedence over a selected row. The listener
                                // hears about the new name only if the user confirms the second
                                // dialog.
                                addNewOpponentConfirmDialog(newOpponentName, hasAlreadyOpponentWithTheSameName(newOpponentName))
                            } else {
                                if (selectedIndex >= 0) {
                                    listener?.onOpponentSelected(opponentItems[selectedIndex].opponentId, opponentItems[selectedIndex].name)
                                } else {
                                    listener?.onOpponentClear()
                                }
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
    }

    // The dialog's content view is inflated manually, so expose it as the fragment's view
    override fun getView(): View? = dlgView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // Text and TBD are cleared before the row is marked, because the text listener set in
        // setupView resets all checks and would otherwise erase the new selection.
        requireView().findViewById<TextInputLayout>(R.id.tilNewGameOpponent).editText?.setText("")
        requireView().findViewById<Switch>(R.id.swOpponentTbd).isChecked = false
        resetChecks()
        selectedIndex = position
        opponentItems[position].showCheck = true
        adapter?.apply {
            setItems(opponentItems)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Each model is destructured into id and name, and a null name becomes empty. Before the
     * dialog exists the adapter is null, and setupView hands it the list later.
     */
    fun setExistingOpponents(opponents: List<OpponentTeamModel>) {
        opponentItems.clear()
        opponents.forEach { (opponentId, name) ->
            opponentItems.add(OpponentItem(opponentId, name.orEmpty()))
        }
        adapter?.setItems(opponentItems)
    }

    /**
     * The view lookup skips updateVisibilityViews until the dialog view exists; setupView applies
     * the flag after that.
     */
    fun disallowCustomOpponent() {
        allowCustomOpponent = false
        if (dlgView?.findViewById<TextView>(R.id.tvSelectOpponent) != null) {
            updateVisibilityViews()
        }
    }

    /**
     * Only works against rows already added by setExistingOpponents. Example: an id matching row 2
     * gives selectedIndex 2. Id "x" and name "Foo" with an empty list adds one checked row at
     * index 0. Id "" with name "Foo" pre-fills the text field. An unmatched id with a non-empty
     * list selects nothing.
     */
    fun setCurrentOpponent(opponentId: String, opponentName: String) {
        this.opponentId = opponentId
        var setup = false
        if (opponentId.isNotEmpty()) {
            for (j in 0 until opponentItems.size) {
                if (opponentItems[j].opponentId == opponentId) {
                    resetChecks()
                    selectedIndex = j
                    opponentItems[j].showCheck = true
                    setup = true
                    break
                }
            }
        }
        if (!setup) {
            if (opponentId.isNotEmpty() && opponentName.isNotEmpty() && opponentItems.size == 0) {
                val manualOpponent = OpponentItem(opponentId, opponentName)
                manualOpponent.showCheck = true
                selectedIndex = 0
                opponentItems.add(manualOpponent)
            } else if (opponentId.isEmpty() && opponentName.isNotEmpty()) {
                newManualOpponent = opponentName
                //we will set the new name in setupView
            }
        }
    }

    /**
     * The flag only picks which message is shown; both messages are formatted with the name.
     */
    fun addNewOpponentConfirmDialog(newOpponentName: String, isDuplicatedName: Boolean) {
        val message = requireContext().getString(
                if (isDuplicatedName)
                    R.string.opponent_create_duplicate_new_question
                else
                    R.string.opponent_create_new_question,
                newOpponentName)

        AlertDialog.Builder(requireContext())
                .setTitle(R.string.opponent)
                .setMessage(message)
                .setPositiveButton(
                        R.string.ok
                ) { _, _ ->
                    listener?.onNewOpponent(newOpponentName)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    //do nothing
                }
                .create()
                .show()
    }

    /**
     * Exact, case-sensitive match against the names of the existing rows.
     */
    private fun hasAlreadyOpponentWithTheSameName(newOpponentName: String): Boolean {
        opponentItems.forEach {
            if (newOpponentName == it.name)
                return true
        }
        return false
    }

    /**********************************
     * PRIVATE
     ***********************************/
    private fun setupView() {

        // Runs before the text and switch listeners are attached, so pre-filling does not reset
        // the selection made by setCurrentOpponent.
        if (newManualOpponent.isNotEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.tilNewGameOpponent).editText?.setText(newManualOpponent)
        } else if (opponentId.isEmpty()) {
            requireView().findViewById<Switch>(R.id.swOpponentTbd).isChecked = true
        }

        adapter = OpponentAdapter(requireContext(), this)
        adapter?.setItems(opponentItems)
        requireView().findViewById<RecyclerView>(R.id.rvExistingOpponents).apply {
            adapter = this@OpponentSelectFragment.adapter
        }
        // Any change to the typed text clears TBD and the row selection.
        requireView().findViewById<TextInputLayout>(R.id.tilNewGameOpponent).editText?.onTextChanged {
            resetViewsExceptNewOpponent()
        }
        // Tapping the surrounding frame toggles the switch, which fires the checked listener
        // below.
        requireView().findViewById<FrameLayout>(R.id.flOpponentTbd).setOnClickListener {
            requireView().findViewById<Switch>(R.id.swOpponentTbd).apply {
                isChecked = !isChecked
            }
        }
        requireView().findViewById<Switch>(R.id.swOpponentTbd).apply {
            // Only turning TBD on clears the other inputs; turning it off leaves them as they are.
            this.setOnCheckedChangeListener { _, isChecked -> if (isChecked) resetViewsExceptTbd() }
        }
        updateVisibilityViews()
    }

    /**
     * Only changes the data; callers must pass the list to the adapter again so the check marks
     * redraw.
     */
    private fun resetChecks() {
        selectedIndex = -1
        opponentItems.forEach {
            it.showCheck = false
        }

    }

    private fun resetViewsExceptNewOpponent() {
        requireView().findViewById<Switch>(R.id.swOpponentTbd).isChecked = false
        resetChecks()
        adapter?.setItems(opponentItems)
    }

    private fun resetViewsExceptTbd() {
        requireView().findViewById<TextInputLayout>(R.id.tilNewGameOpponent).editText?.setText("")
        resetChecks()
        adapter?.setItems(opponentItems)
    }

    private fun updateVisibilityViews() {
        // The list and its label are hidden only when custom names are allowed and there are no
        // rows. This code never shows them again.
        if (allowCustomOpponent && opponentItems.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvSelectOpponent).setVisible(false)
            requireView().findViewById<RecyclerView>(R.id.rvExistingOpponents).setVisible(false)
        }
        requireView().findViewById<TextInputLayout>(R.id.tilNewGameOpponent).setVisible(allowCustomOpponent)
    }

}
