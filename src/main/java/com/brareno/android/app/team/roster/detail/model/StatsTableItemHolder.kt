/*
 * Binds a StatsTableItem to the row's root view when that view is a ScrollingTableLayout. It sets
 * the fonts, passes in the rows and then renders. If the root view is some other type, binding
 * does nothing.
 */
package com.brareno.android.app.team.roster.detail.model

import android.view.ViewGroup

import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.core.utils.managers.FontManager
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout

class StatsTableItemHolder(
  parent: ViewGroup
) : ListItemViewHolder<StatsTableItem>(parent, R.layout.row_stats_table) {

  private fun getStatsView(): ScrollingTableLayout? = itemView as? ScrollingTableLayout

  override fun bindDataToView(t: StatsTableItem) {
    getStatsView()?.apply {
      setTypeface(FontManager.openSansSemiBold, FontManager.openSansRegular)
      setTableData(t.tableRows)
      renderTable()
    }
  }
}
