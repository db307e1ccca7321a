/*
 * Asks for an email address in an alert dialog and hands a valid address to a caller-set Consumer,
 * while cancel calls a separate Consumer with null. newInstance stores the title and message in
 * the arguments. onCreateDialog builds the dialog with placeholder buttons, and onStart attaches
 * the real handlers once the buttons exist. The listeners live only in fields, not in the
 * arguments, so a recreated dialog has none until they are set again.
 */
package com.brareno.android.app.team.roster.list

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.brareno.android.app.R
import io.reactivex.functions.Consumer

class RosterEmailDialog : DialogFragment() {

    private var emailInput: TextInputEditText? = null
    private var subscriber: Consumer<String>? = null
    private var negSubscriber: Consumer<Void?>? = null

    fun validate(email: String?): Boolean {
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // The view is inflated with a null parent because the AlertDialog supplies the container
        // through setView.
        val view = inflater.inflate(R.layout.fragment_email_input, null, false)
        emailInput = view.findViewById(R.id.tiet_email)
        return builder
            .setView(view)
            .setTitle(requireArguments().getString(KEY_TITLE))
            .setMessage(requireArguments().getString(KEY_MESSAGE))
            .setPositiveButton(R.string.invite, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Button listeners are replaced here so an invalid email keeps the dialog open
        val dialog = dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (!validate(emailInput?.text.toString())) {
                emailInput?.error = getString(R.string.error_email_format)
            } else {
                // The consumer runs before the dismiss, so it receives the address while the
                // dialog is still showing.
                subscriber?.accept(emailInput?.text.toString())
                getDialog()?.dismiss()
            }
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            // The cancel consumer can only receive null, since its type is Void?.
            negSubscriber?.accept(null)
            getDialog()?.dismiss()
        }
    }

    /**
     * This must be set before the Invite button is pressed. Without it, a valid email only
     * dismisses the dialog.
     */
    fun setChangeListener(subscriber: Consumer<String>) {
        this.subscriber = subscriber
    }

    fun setCancelListener(subscriber: Consumer<Void?>) {
        this.negSubscriber = subscriber
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String, message: String): RosterEmailDialog {
            val dialog = RosterEmailDialog()
            // Title and message go in the arguments, so a recreated dialog shows them again.
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
            return dialog
        }
    }
}
