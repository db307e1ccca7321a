/*
 * Builds a branded modal from arguments stored by newInstance: an optional logo, a content layout
 * inflated into a ViewStub, and up to two action buttons. A button is hidden when its label is
 * null. Clicks on the actions and on the close icon go to SNModalDialogListener, and the dialog
 * does not dismiss itself. The listener must be set before the dialog is created, or it misses
 * onInflated, which passes the inflated content view so the caller can fill it. show adds the
 * fragment under a fixed tag with a commit that allows state loss.
 */
package com.brareno.android.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brareno.android.views.R

/**
 * A dialog for showing branded messages.
 * The layout is simple:
 *
 * Close Button
 * ----------------
 * Logo
 * ----------------
 *
 * INFLATED CONTENT
 *
 * ----------------
 * Primary Action
 * Secondary Action (optional)
 */
class SNModalDialog : DialogFragment() {
    private var actionListener: SNModalDialogListener? = null

    // Represents the parent view of the ViewStub inflated content layout
    private var parentView: View? = null

    var internalTag = ""

    fun setActionListener(listener: SNModalDialogListener) {
        this.actionListener = listener
    }

    fun show(fragmentManager: FragmentManager?) {
        // Returns early if the fragment is already added, so calling show twice does not add the
        // same instance twice.
        if (isAdded) return
        fragmentManager?.beginTransaction()?.add(this, TAG)?.commitAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt returns -1 when the key is missing, and the Elvis gives 0 only when there are no
        // arguments. Both values fail the imageId > 0 check below, so the logo is hidden.
        val imageId = arguments?.getInt(EXTRA_IMAGE_ID, -1) ?: 0
        // Null only when there are no arguments; the stub then keeps the layoutResource set in its
        // own layout.
        val customLayoutId = arguments?.getInt(EXTRA_LAYOUT_ID)
        val action1 = arguments?.getString(EXTRA_ACTION_1)
        val action2 = arguments?.getString(EXTRA_ACTION_2)

        val root = LayoutInflater
            .from(activity)
            .inflate(R.layout.layout_sn_modal_dialog, null)

        val rootContainer = root.findViewById<ConstraintLayout>(R.id.cl_container)
        val logoView = root.findViewById<ImageView>(R.id.iv_logo)
        val closeButton = root.findViewById<ImageView>(R.id.iv_close)
        val viewStub = root.findViewById<ViewStub>(R.id.vs_content)
        val primaryAction = root.findViewById<Button>(R.id.action_1)
        val secondaryAction = root.findViewById<Button>(R.id.action_2)
        if (imageId > 0) {
            logoView.setImageResource(imageId)
        } else {
            logoView.visibility = View.GONE
        }
        viewStub?.apply {
            customLayoutId?.let { this.layoutResource = it }
            // inflate puts the content layout in place of the stub and returns the new view, which
            // is kept for onInflated.
            parentView = inflate()
        }
        // A null label hides the button, so a single-action dialog passes null for action2.
        if (action1 != null) {
            primaryAction.text = action1
        } else {
            primaryAction.visibility = View.GONE
        }
        if (action2 != null) {
            secondaryAction.text = action2
        } else {
            secondaryAction.visibility = View.GONE
        }
        primaryAction.setOnClickListener {
            actionListener?.onAction1()
        }
        secondaryAction.setOnClickListener {
            actionListener?.onAction2()
        }
        closeButton.setOnClickListener {
            actionListener?.onClose()
        }

        val builder = AlertDialog.Builder(requireActivity()).apply {
            setView(root)
        }
        rootContainer.invalidate()
        // Called before builder.create(), so the listener can bind the content views before the
        // dialog exists.
        actionListener?.apply {
            onInflated(parentView)
        }
        return builder.create()
    }

    /**
     * The interface of a dialog that should be used for all dialogs.
     */
    interface SNModalDialogListener {
        fun onInflated(parent: View?)
        fun onAction1()
        fun onAction2()
        fun onClose()
    }

    companion object {

        private val TAG = SNModalDialog::class.java.name
        private const val EXTRA_IMAGE_ID = "extra_image_id"
        private const val EXTRA_LAYOUT_ID = "extra_layout_id"
        private const val EXTRA_ACTION_1 = "extra_action_1"
        private const val EXTRA_ACTION_2 = "extra_action_2"

        /**
         * A null action label hides its button, and an imageId of zero or less hides the logo.
         */
        fun newInstance(
            @LayoutRes contentResId: Int,
            imageId: Int,
            action1: String?,
            action2: String?
        ) = SNModalDialog().apply {
            arguments = Bundle()
            arguments?.apply {
                putInt(EXTRA_IMAGE_ID, imageId)
                putInt(EXTRA_LAYOUT_ID, contentResId)
                putString(EXTRA_ACTION_1, action1)
                putString(EXTRA_ACTION_2, action2)
            }
        }
    }
}
