/*
 * Shows a team-manager switch for a roster member. Only presses by the user are passed to the view
 * model, as a SwitchAdmin event carrying the new state.
 */
package com.brareno.android.app.team.roster.detail.model

import android.view.ViewGroup

import com.google.android.material.switchmaterial.SwitchMaterial
import com.brareno.android.app.R
import com.brareno.android.app.team.roster.detail.AdminData
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder

class AdminListItemHolder(
  parent: ViewGroup,
  private val baseViewModel: BaseViewModel
) : ListItemViewHolder<AdminData>(parent, R.layout.row_roster_details_admin_switch) {
  init {
    containerView.findViewById<SwitchMaterial>(R.id.swTeamManager).setOnCheckedChangeListener { switchView, enable ->
      if (switchView.isPressed) {
        baseViewModel.handleListItemEvent(SwitchAdmin(enable))
      }
    }
  }

  override fun bindDataToView(t: AdminData) {
    containerView.findViewById<SwitchMaterial>(R.id.swTeamManager).isChecked = t.isAdmin
  }

  class SwitchAdmin(var enable: Boolean) : ListEvent()
}
