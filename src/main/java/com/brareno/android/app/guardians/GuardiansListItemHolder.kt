/*
 * Binds one guardian row from a GuardiansListData and reports the user's taps as ListEvent
 * subclasses to the shared BaseViewModel. bindDataToView first sets which views are shown
 * (handleVisibility), then sizes text and icons for the self persona, then fills in text and
 * attaches listeners. The resend tap changes the bound data object and reruns handleVisibility, so
 * the spinner replaces the button before the event is sent. The private ViewExtension object
 * passes the layout calls on to the view extensions.
 */
package com.brareno.android.app.guardians

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.utils.extensions.changeTouchableArea
import com.brareno.android.utils.extensions.visible
import kotlinx.android.synthetic.main.layout_guardian_item.*

class GuardiansListItemHolder(parent: ViewGroup, private val baseViewModel: BaseViewModel, private val deleteEnabled: Boolean = false) : ListItemViewHolder<GuardiansListData>(parent, R.layout.layout_guardian_item) {

    init {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
    }

    // Listeners are set again on every bind so each one uses the current t; a recycled holder
    // would otherwise send events carrying the previous row's data.
    override fun bindDataToView(t: GuardiansListData) {
        handleVisibility(t)
        setSizeAccordingToSelfPersona(t.isSelfPersona)

        // Checkbox state is only set in edit mode. Outside it handleVisibility hides the box, so
        // any old checked state stays out of sight.
        if (t.editMode) {
            cbCheck?.isEnabled = t.isCheckEnabled
            cbCheck?.isChecked = t.isChecked
        }

        if (!t.isSelfPersona) {
            // With no first or last name, the email takes the first-name slot and the last name is
            // empty, so the avatar is built from the email.
            if (t.firstName.isEmpty() && t.lastName.isEmpty()) {
                upiGuardian?.setProfileData(t.imageUrl, t.emailAddress, "")
            } else {
                upiGuardian?.setProfileData(t.imageUrl, t.firstName, t.lastName)
            }
            tvFullName?.text = t.fullName
        }

        tvStatus?.text = t.status

        tvPhoneNumber?.text = t.phoneNumber
        tvPhoneNumber?.setTextColor(t.phoneNumberColor)
        //Touch Padding
        tvPhoneNumber?.let {
            // Widens the tap area around the phone number by TOUCH_PADDING, which the extension
            // takes as a dp value.
            ViewExtension.changeTouchableArea(it, TOUCH_PADDING)
        }
        tvEmailAddress?.text = t.emailAddress
        tvEmailAddress?.setTextColor(t.emailColor)
        tvEmailAddress?.let {
            ViewExtension.changeTouchableArea(it, TOUCH_PADDING)
        }

        if (deleteEnabled) {
            // The long press is always consumed by returning true, even in edit mode, where no
            // event is sent.
            itemView.setOnLongClickListener {
                if (!t.editMode) {
                    baseViewModel.handleListItemEvent(LongPressGuardian(t))
                }
                return@setOnLongClickListener true
            }

            // A row tap only toggles the selection in edit mode when checking is allowed. A tap on
            // the checkbox itself sends the same event without these checks.
            itemView.setOnClickListener {
                if (t.editMode && t.isCheckEnabled) {
                    baseViewModel.handleListItemEvent(CheckChangedListEvent(t))
                }
            }
        }

        cbCheck?.setOnClickListener {
            baseViewModel.handleListItemEvent(CheckChangedListEvent(t))
        }

        tvResend?.setOnClickListener {
            // Sets the flag on the shared data object, so a rebind keeps showing the spinner until
            // the view model clears it.
            t.showInviteProgress = true
            handleVisibility(t)
            baseViewModel.handleListItemEvent(ResendPendingGuardianListEvent(t))
        }

        tvEmailAddress?.setOnClickListener {
            baseViewModel.handleListItemEvent(EmailClickedListEvent(t))
        }

        tvPhoneNumber?.setOnClickListener {
            baseViewModel.handleListItemEvent(PhoneClickedListEvent(t))
        }
    }

    private fun handleVisibility(data: GuardiansListData) {
        cbCheck?.let { ViewExtension.setVisible(cbCheck, data.editMode) }

        // An owner in edit mode gets INVISIBLE rather than GONE, so the checkbox space is kept and
        // rows stay aligned.
        if (data.isOwner && data.editMode) {
            cbCheck.visibility = View.INVISIBLE
        }

        upiGuardian?.let { ViewExtension.setVisible(upiGuardian, !data.isSelfPersona) }

        tvFullName?.let { ViewExtension.setVisible(tvFullName, !data.isSelfPersona) }


        leftSpacer?.let { ViewExtension.setVisible(leftSpacer, !data.isSelfPersona) }

        // statusVisibility switches between the status text and the phone/email group; exactly one
        // of the two is shown.
        groupPhoneEmail?.let { ViewExtension.setVisible(groupPhoneEmail, !data.statusVisibility) }
        tvStatus?.let { ViewExtension.setVisible(tvStatus, data.statusVisibility) }

        // Example: a pending guardian just tapped has showInviteProgress true, so resend is hidden
        // and the progress bar is shown.
        tvResend?.let { ViewExtension.setVisible(
            tvResend, data.isPendingGuardian && !data.showInviteProgress) }
        pbResendProgress?.let { ViewExtension.setVisible(
            pbResendProgress, data.showInviteProgress) }
    }

    private fun setSizeAccordingToSelfPersona(selfPersona: Boolean) {
        // The textSize setter takes scaled pixels (sp), so these constants are sp values.
        tvPhoneNumber.textSize = if (selfPersona) TEXT_SIZE_SELF_PERSONA_1 else TEXT_SIZE_NORMAL_1
        tvEmailAddress.textSize = if (selfPersona) TEXT_SIZE_SELF_PERSONA_1 else TEXT_SIZE_NORMAL_1
        tvStatus.textSize = if (selfPersona) TEXT_SIZE_SELF_PERSONA_2 else TEXT_SIZE_NORMAL_2
        setIconSize(ivPhoneIcon, selfPersona)
        setIconSize(ivEmailIcon, selfPersona)
    }

    private fun setIconSize(icon: ImageView, selfPersona: Boolean) {
        val params = icon.layoutParams
        val density = icon.resources.displayMetrics.density
        // Converts dp to pixels, rounding to nearest. For example, 32 dp at density 2.75 gives
        // 88.5, which becomes 88 px.
        params.width = ((if (selfPersona) ICON_SIZE_SELF_PERSONA else ICON_SIZE_NORMAL) * density + 0.5f).toInt()
        params.height = ((if (selfPersona) ICON_SIZE_SELF_PERSONA else ICON_SIZE_NORMAL) * density + 0.5f).toInt()
        icon.layoutParams = params
    }

    companion object {
        const val ICON_SIZE_NORMAL = 32
        const val ICON_SIZE_SELF_PERSONA = 44
        const val TEXT_SIZE_NORMAL_1 = 14F
        const val TEXT_SIZE_NORMAL_2 = 12F
        const val TEXT_SIZE_SELF_PERSONA_1 = 16F
        const val TEXT_SIZE_SELF_PERSONA_2 = 14F
        const val TOUCH_PADDING = 10f
    }

    // Each event carries the bound data object itself, so the view model sees the changes made by
    // the holder, such as showInviteProgress.
    class ResendPendingGuardianListEvent(val guardiansListData: GuardiansListData): ListEvent()

    class EmailClickedListEvent(val guardiansListData: GuardiansListData): ListEvent()

    class PhoneClickedListEvent(val guardiansListData: GuardiansListData): ListEvent()

    class CheckChangedListEvent(val guardiansListData: GuardiansListData): ListEvent()

    class LongPressGuardian(val guardiansListData: GuardiansListData): ListEvent()
}

// Kotlin cannot call the ViewExtension file class; this routes the Java-style calls above to the
// extensions in utils/extensions/ViewExtension.kt.
private object ViewExtension {
    /**
     * Both calls work on the passed view immediately; setVisible simply assigns the visible
     * extension property.
     */
    fun changeTouchableArea(view: View, paddingDp: Float) = view.changeTouchableArea(paddingDp)
    fun setVisible(view: View, visible: Boolean) { view.visible = visible }
}
