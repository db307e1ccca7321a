/*
 * Binds persona rows (profile image, full name, a switch and a disabling overlay) from PersonaData
 * and passes switch changes on editable rows to checkClickSubscriber or uncheckClickSubscriber. A
 * tap on an editable row logs the analytics event and flips the switch, which then fires the
 * checked-change listener. A tap on the switch itself also logs the event. The isBinding flag is
 * set only while onBindViewData writes isChecked, so a recycled row's restored state is not
 * reported as a user change.
 */
package com.brareno.android.app.guardians.invite

import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brareno.android.app.R
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.recyclerviews.BaseAdapter
import com.brareno.android.views.userprofileview.UserProfileImage

import io.reactivex.functions.Consumer

class PersonaListenersAdapter :  BaseAdapter<GuardianInviteContract.PersonaData, PersonaListenersAdapter.ViewHolder>() {

  private val analyticsUtils = AnalyticsUtils()
  /**
   * Both subscribers are optional; while either is null, the switch still toggles but nothing is
   * notified.
   */
  var checkClickSubscriber: Consumer<GuardianInviteContract.PersonaData>? = null
  var uncheckClickSubscriber: Consumer<GuardianInviteContract.PersonaData>? = null


  override fun getViewHolder(itemView: View, viewType: Int): PersonaListenersAdapter.ViewHolder {
    return ViewHolder(itemView)
  }

  override fun onBindViewData(holder: ViewHolder?, position: Int, data: GuardianInviteContract.PersonaData) {
    holder?.itemView?.findViewById<UserProfileImage>(R.id.upiPersona)?.setProfileData(data.imageUrl, data.firstName, data.lastName)
    holder?.itemView?.findViewById<TextView>(R.id.tvFullName)?.text = data.fullName
    holder?.isBinding = true
    holder?.itemView?.findViewById<Switch>(R.id.switchPersona)?.isChecked = data.isCheck
    // Reset straight after the write, otherwise later user toggles on this holder would be
    // swallowed.
    holder?.isBinding = false
    // The overlay shows only for rows whose check cannot be edited.
    holder?.itemView?.findViewById<View>(R.id.viewDisable)?.visibility = if (data.isEditableCheck) View.GONE else View.VISIBLE
  }

  override fun getItemLayoutId(viewType: Int): Int {
    return R.layout.layout_persona_listener_item
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var isBinding = false

    init {
      itemView.setOnClickListener {
        getItem(adapterPosition)?.let { data ->
          if (data.isEditableCheck) {
            sendGAToogleEvent()
            itemView.findViewById<Switch>(R.id.switchPersona).isChecked = !itemView.findViewById<Switch>(R.id.switchPersona).isChecked
          }
        }
      }


      // This logs for any row, editable or not; only the checked-change listener below filters on
      // isEditableCheck.
      itemView.findViewById<Switch>(R.id.switchPersona)?.setOnClickListener {
        sendGAToogleEvent()
      }
      // This runs for user taps and for programmatic changes alike; changes made while binding are ignored.
      itemView.findViewById<Switch>(R.id.switchPersona)?.setOnCheckedChangeListener { _, isChecked ->
        if (isBinding) return@setOnCheckedChangeListener
        getItem(adapterPosition)?.let { data ->
          if (data.isEditableCheck) {
            if (isChecked) {
              this@PersonaListenersAdapter.checkClickSubscriber?.accept(data)
            } else {
              this@PersonaListenersAdapter.uncheckClickSubscriber?.accept(data)
            }
          }
        }
      }
    }
  }

  fun sendGAToogleEvent(){
    analyticsUtils.sendActionEvent("Press",
            "Add Guardian",
            "Guardian Toogle")
  }
}
