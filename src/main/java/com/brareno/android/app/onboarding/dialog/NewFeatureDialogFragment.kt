/*
 * Shows a full-screen onboarding dialog that cannot be cancelled, with its body layout, button
 * labels and screen name taken from the arguments Bundle that newInstance builds. onViewCreated
 * reads those arguments and then sets up the first button. It shows and wires the second button
 * only when that button has a label, inflates the given layout into the ViewStub, and wires the
 * close icon. Each of the three click handlers records the onboarding as dismissed under the
 * screen name, closes the dialog and then calls its optional Consumer with null. Any style choice
 * made through action1ButtonUsePrimaryStyle must come before the view is created.
 */
package com.brareno.android.app.onboarding.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import com.brareno.android.app.R
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.utils.extensions.setVisible

import io.reactivex.functions.Consumer

import org.koin.android.ext.android.inject

class NewFeatureDialogFragment : DialogFragment() {

    /**
     * Read from the arguments in onViewCreated and used both as the dismissal key and as the
     * analytics name, with GA_SCREEN_NAME used only for analytics.
     */
    private var screenName: String? = null
    /**
     * Read only while setupAction1Button runs, so a later change has no effect on a button that is
     * already set up.
     */
    private var action1ButtonPrimaryStyle: Boolean = true

    private val configurationManager: ConfigurationManager by inject()

    private val analyticsUtils = AnalyticsUtils()

    /**
     * These callbacks live only on this instance and are not in the arguments Bundle.
     */
    var action1Subscriber: Consumer<Nothing>? = null
    var action2Subscriber: Consumer<Nothing>? = null
    var dismissSubscriber: Consumer<Nothing>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_new_feature_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt gives 0 for a missing key, so this is null only when there are no arguments at
        // all.
        val mainContentLayoutId = arguments?.getInt(EXTRA_MAIN_LAYOUT_ID)
        screenName = arguments?.getString(EXTRA_SCREEN_NAME)

        // With no first label, the first button is neither labelled nor wired, and the secondary
        // style is not applied.
        arguments?.getString(EXTRA_BUTTON1_TEXT)?.let {
            requireView().findViewById<TextView>(R.id.tvAction1).text = it
            setupAction1Button()
        }

        // A null button2Title from newInstance is stored as null, which keeps the second button
        // unwired and not made visible here.
        arguments?.getString(EXTRA_BUTTON2_TEXT)?.let {
            requireView().findViewById<TextView>(R.id.tvAction2).text = it
            requireView().findViewById<TextView>(R.id.tvAction2).setVisible(true)
            setupAction2Button()
        }

        mainContentLayoutId?.let {
            // layoutResource must be set before inflate(), which replaces the stub with the
            // inflated body.
            requireView().findViewById<ViewStub>(R.id.mainFrame).layoutResource = it
            requireView().findViewById<ViewStub>(R.id.mainFrame).inflate()
        }

        setupCloseButton()

        // Back presses and outside touches do not close the dialog, which leaves the three click
        // handlers' dismiss calls.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so one screen view is sent per resume.
        sendScreenViewAnalytics()
    }

    private fun sendScreenViewAnalytics() {
        analyticsUtils.sendScreenView(activity, screenName ?: GA_SCREEN_NAME)
    }

    private fun setupAction1Button() {
        requireView().findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            // Dismissal is saved before the dialog closes, and the caller is notified last.
            configurationManager.setOnboardingDismissed(screenName, true)
            dismiss()
            action1Subscriber?.accept(null)
        }

        // Secondary style borrows the look of the second action button
        if (!action1ButtonPrimaryStyle) {
            requireView().findViewById<TextView>(R.id.tvAction1).background = requireView().findViewById<TextView>(R.id.tvAction2).background.mutate()
            // This copies the colour for the current state only, not tvAction2's whole colour
            // list.
            requireView().findViewById<TextView>(R.id.tvAction1).setTextColor(requireView().findViewById<TextView>(R.id.tvAction2).currentTextColor)
        }
    }

    private fun setupAction2Button() {
        requireView().findViewById<TextView>(R.id.tvAction2).setOnClickListener {
            configurationManager.setOnboardingDismissed(screenName, true)
            dismiss()
            action2Subscriber?.accept(null)
        }
    }

    private fun setupCloseButton() {
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            configurationManager.setOnboardingDismissed(screenName, true)
            dismiss()
            dismissSubscriber?.accept(null)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the layout can be widened to fill the screen here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to be called before the dialog's content is set, which is why it
        // happens before the dialog is returned.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Must be called before the view is created to take effect.
     */
    fun action1ButtonUsePrimaryStyle(usePrimaryStyle: Boolean) {
        action1ButtonPrimaryStyle = usePrimaryStyle
    }

    companion object {

        const val GA_SCREEN_NAME = "Onboarding Modal"

        const val EXTRA_SCREEN_NAME = "screen_name"
        const val EXTRA_MAIN_LAYOUT_ID = "main_layout_id"
        const val EXTRA_BUTTON1_TEXT = "button1_text"
        const val EXTRA_BUTTON2_TEXT = "button2_text"

        @JvmStatic
        fun newInstance(@NonNull screenName: String,
                        @LayoutRes mainLayoutId: Int,
                        @NonNull button1Title: String,
                        button2Title: String?): NewFeatureDialogFragment {

            // Keeping values in arguments lets them survive fragment recreation, unlike the
            // subscriber fields.
            return NewFeatureDialogFragment().apply {
                arguments = Bundle().also { args ->
                    args.putString(EXTRA_SCREEN_NAME, screenName)
                    args.putInt(EXTRA_MAIN_LAYOUT_ID, mainLayoutId)
                    args.putString(EXTRA_BUTTON1_TEXT, button1Title)
                    args.putString(EXTRA_BUTTON2_TEXT, button2Title)
                }
            }
        }
    }
}
