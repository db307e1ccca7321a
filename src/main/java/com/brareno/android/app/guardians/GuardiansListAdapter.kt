/*
 * Binds guardian rows for a RecyclerView and routes row, checkbox, resend, email and phone taps to
 * the presenter. Edit mode comes from the inherited mInEditMode flag, and when isEditable is false
 * the long-click, row-click and checkbox handlers are not attached. Resending an invite has two
 * steps. A tap records that row's progress bar and resend text in the two maps, keyed by guardian
 * id. Later, setResendProgressVisibility uses those maps, together with a view tag written at bind
 * time, to toggle the spinner for that guardian. Calling onDestroy drops the presenter, so later
 * callbacks become no-ops.
 */
package com.brareno.android.app.guardians

import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.utils.extensions.changeTouchableArea
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.utils.recyclerviews.BaseAdapter
import com.brareno.android.views.userprofileview.UserProfileImage

/**
 * presenter is a nullable var so onDestroy can clear it; every use goes through a safe call.
 */
class GuardiansListAdapter( var presenter: GuardiansListContract.Presenter?,
    val isEditable: Boolean = true
) : BaseAdapter<GuardiansListData, GuardiansListAdapter.ViewHolder>() {

    // Views of guardians whose invite is being resent, keyed by guardian id
    val resendingProgressBar = HashMap<Int, ProgressBar>()
    val resendTextView = HashMap<Int, TextView>()

    companion object {
        // Passed to changeTouchableArea on every bind to widen the phone and email tap targets.
        const val TOUCH_PADDING = 10.0f
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.layout_guardian_item
    }

    override fun getViewHolder(itemView: View, viewType: Int): ViewHolder {
        return ViewHolder(itemView)
    }

    /**
     * A null item binds nothing, so a recycled row keeps whatever the previous item left in its
     * views.
     */
    override fun onBindViewData(holder: ViewHolder?, position: Int, data: GuardiansListData?) {
        data?.let { itemDetail ->
            holder?.itemView?.apply {
                when {
                    // With no first or last name, the email address is passed in the first-name
                    // position and an empty last name in the second.
                    itemDetail.firstName.isEmpty() && itemDetail.lastName.isEmpty() -> findViewById<UserProfileImage>(
                        R.id.upiGuardian
                    )?.setProfileData(itemDetail.imageUrl, itemDetail.emailAddress, "")
                    else -> findViewById<UserProfileImage>(R.id.upiGuardian)?.setProfileData(
                        itemDetail.imageUrl,
                        itemDetail.firstName,
                        itemDetail.lastName
                    )
                }

                findViewById<TextView>(R.id.tvFullName)?.text = itemDetail.fullName
                findViewById<TextView>(R.id.tvStatus)?.text = itemDetail.status

                // The resend views remember which guardian they show, and a guardian whose resend
                // was tapped is re-pointed at the views it is now bound to.
                findViewById<ProgressBar>(R.id.pbResendProgress)?.setTag(R.id.pbResendProgress, itemDetail.id)
                // Only ids that already have an entry, created by a resend tap, are refreshed
                // here. Example: guardian 7 is tapped in one row and later bound in a different
                // row; the maps then point at the new row's views, and their tag matches 7.
                if (resendingProgressBar.containsKey(itemDetail.id)) {
                    resendingProgressBar[itemDetail.id] = findViewById(R.id.pbResendProgress)
                    resendTextView[itemDetail.id] = findViewById(R.id.tvResend)
                }

                if (itemDetail.statusVisibility) {
                    findViewById<TextView>(R.id.tvStatus)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvResend)?.visibility = View.VISIBLE
                    // The spinner and the resend text are shown exclusively, depending on
                    // showInviteProgress.
                    if (itemDetail.showInviteProgress) {
                        findViewById<ProgressBar>(R.id.pbResendProgress)?.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvResend)?.visibility = View.GONE
                    } else {
                        findViewById<ProgressBar>(R.id.pbResendProgress)?.visibility = View.GONE
                        findViewById<TextView>(R.id.tvResend)?.visibility = View.VISIBLE
                    }
                    findViewById<Group>(R.id.groupPhoneEmail)?.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvStatus)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tvResend)?.visibility = View.GONE
                    findViewById<ProgressBar>(R.id.pbResendProgress)?.visibility = View.GONE
                    findViewById<Group>(R.id.groupPhoneEmail)?.visibility = View.VISIBLE
                }

                findViewById<TextView>(R.id.tvPhoneNumber)?.let { tvPhoneNumber ->
                    tvPhoneNumber.text = itemDetail.phoneNumber
                    tvPhoneNumber.setTextColor(itemDetail.phoneNumberColor)
                    tvPhoneNumber.changeTouchableArea(TOUCH_PADDING)
                }

                findViewById<TextView>(R.id.tvEmailAddress)?.let { emailAddressView ->
                    emailAddressView.text = itemDetail.emailAddress
                    emailAddressView.setTextColor(itemDetail.emailColor)
                    emailAddressView.changeTouchableArea(TOUCH_PADDING)
                }
                if (isEditable) {
                    findViewById<CheckBox>(R.id.cbCheck)?.let {
                        it.visibility = when (mInEditMode) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                        // The owner's checkbox is shown but disabled.
                        it.isEnabled = !itemDetail.isOwner
                        // Falls back to unchecked when the presenter has been cleared.
                        it.isChecked = presenter?.isSelectedGuardian(itemDetail) ?: false
                    }
                }
            }
        }
    }

    /**
     * It is an inner class so the listeners can reach presenter, the maps, mInEditMode and
     * getItem. The listeners are attached once per holder and read adapterPosition at click time,
     * so each click acts on the item currently bound.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            if (isEditable) {
                itemView.setOnLongClickListener {
                    // Long-press only reports entry into edit mode when not already in it, and it
                    // always returns true to consume the event.
                    if (mInEditMode.not()) {
                        getItem(adapterPosition)?.let {
                            presenter?.onEditGuardians(it)
                        }
                        // Rebinding the row refreshes its checkbox visibility and checked state.
                        notifyItemChanged(adapterPosition)
                    }
                    return@setOnLongClickListener true
                }

                itemView.setOnClickListener {
                    getItem(adapterPosition)?.let {
                        presenter?.selectGuardian(it)
                    }
                    notifyItemChanged(adapterPosition)
                }

                // The CheckBox toggles itself before this runs. If the presenter rejects the
                // selection, the toggle is reversed; for example, an unchecked box that was tapped
                // to checked goes back to unchecked.
                itemView.findViewById<CheckBox>(R.id.cbCheck)?.setOnClickListener {
                    getItem(adapterPosition)?.let {
                        if (presenter?.selectGuardian(it) == false)
                            itemView.findViewById<CheckBox>(R.id.cbCheck)?.isChecked =
                                !(itemView.findViewById<CheckBox>(R.id.cbCheck)?.isChecked ?: false)
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tvResend)?.throttleClick {
                getItem(adapterPosition)?.let {
                    // The views must be stored before onResendInvite is called, so that
                    // setResendProgressVisibility can find them when the presenter reports
                    // progress.
                    resendingProgressBar[it.id] =
                        itemView.findViewById(R.id.pbResendProgress)
                    resendTextView[it.id] = itemView.findViewById(R.id.tvResend)
                    presenter?.onResendInvite(it, adapterPosition)
                }
            }

            itemView.findViewById<TextView>(R.id.tvEmailAddress)?.throttleClick {
                getItem(adapterPosition)?.let { itemDetail ->
                    presenter?.emailClicked(
                        itemView.context, itemDetail
                    )
                }
            }

            itemView.findViewById<TextView>(R.id.tvPhoneNumber)?.throttleClick {
                getItem(adapterPosition)?.let { itemDetail ->
                    presenter?.phoneClicked(itemView.context, itemDetail)
                }
            }
        }
    }

    /**
     * The resend maps are not cleared here.
     */
    fun onDestroy() {
        presenter = null
    }

    fun setResendProgressVisibility(visible: Boolean, guardianId: Int) {
        // Only guardians whose resend was tapped have entries, and any other id is ignored.
        // Views now bound to another guardian are ignored too.
        if (resendingProgressBar[guardianId]?.getTag(R.id.pbResendProgress) == guardianId) {
            // visible=true shows the spinner and hides "resend"; false does the reverse.
            resendingProgressBar[guardianId]?.visibility = if (visible) View.VISIBLE else View.GONE
            resendTextView[guardianId]?.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }
}
