/*
 * Wraps the ready-built table rows as one list item whose id is always the same.
 */
package com.brareno.android.app.team.roster.detail.model

import com.brareno.android.core.list.ListItem
import com.brareno.android.views.scrollingtablelayout.TableDataRow

data class StatsTableItem(
  val tableRows: ArrayList<TableDataRow>
) : ListItem {
  /**
   * Every StatsTableItem shares this id, so the list sees any two of them as the same item.
   */
  override val listItemId: String = "stats_table"
}
