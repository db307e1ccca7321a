/*
 * Binds a PushSetting to a row with a title, a subtitle and a switch, and sends row taps to the
 * shared view model as PushSettingClicked events. The text is resolved from the setting's type
 * through its getTitle and getSubtitle methods.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItemViewHolder

class PushSettingViewHolder(parent: ViewGroup, private val viewModel: BaseViewModel) : ListItemViewHolder<PushSetting>(parent, R.layout.row_team_setting) {

    override fun bindDataToView(t: PushSetting) {
        containerView.findViewById<TextView>(R.id.tvNotificationTitle)?.apply {
            text = t.getTitle(itemView.context)
        }
        containerView.findViewById<TextView>(R.id.tvNotificationSubtitle)?.apply {
            text = t.getSubtitle(itemView.context)
        }

        containerView.findViewById<SwitchCompat>(R.id.swNotificationOn)?.apply {
            // The switch only mirrors the bound checked value, so it shows whatever state the item
            // held when it was bound.
            isChecked = t.checked
        }

        containerView.apply {
            // The tap sends the bound PushSetting, including its current checked value, to the
            // view model without changing anything here.
            itemView.setOnClickListener {
                viewModel.handleListItemEvent(PushSettingClicked(t))
            }
        }
    }

    class PushSettingClicked(val pushSetting: PushSetting) : ListEvent()
}
