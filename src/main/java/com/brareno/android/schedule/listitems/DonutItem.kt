/*
 * Holds the counts for a donut view, read from four SparseIntArray keys; a missing key reads as 0,
 * and total sums all four.
 */
package com.brareno.android.schedule.listitems

import android.util.SparseIntArray

import com.brareno.android.core.list.ListItem

data class DonutItem(
    val count: SparseIntArray,
    val sendRemindersVisible: Boolean
): ListItem {
    override val listItemId: String = "DonutView"
    val going = count.get(1)
    val maybe = count.get(3)
    val notGoing = count.get(2)
    val noResponse = count.get(4)
    val total = going + maybe + notGoing + noResponse
}
