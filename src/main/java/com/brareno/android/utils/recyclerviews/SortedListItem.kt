package com.brareno.android.utils.recyclerviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.ZonedDateTime

/**
 * Things to remember when implementing subclass:
 * - bind():
 *     If List is sorted, make sure to call "notifyItemMoved()" _and_ "notifyItemChanged()"
 *     otherwise item will not animate and just jump around
 * - viewHolder:
 *     SortedListItem.ViewHolder will be passed into bind operations.
 *     Subclasses should implement their own viewHolder (a subclass of
 *     SortedListItem.ViewHolder) and pass in the specific viewHolder to the bind operation.
 */

abstract class SortedListItem<T, VH : SortedListItem.ViewHolder> : Comparable<SortedListItem<T, VH>> {

    /**
     * Null and empty compare equal, so a missing value and "" count as unchanged.
     */
    protected fun areStringsSame(s1: String?, s2: String?): Boolean {
        val str1 = s1 ?: ""
        val str2 = s2 ?: ""
        return str1 == str2
    }

    /**
     * isEqual compares the instant, not the zone. For example, 12:00 UTC and 13:00 at +01:00 count
     * as the same time. Only when exactly one side is null is the result false.
     */
    protected fun areDateTimesSame(dt1: ZonedDateTime?, dt2: ZonedDateTime?): Boolean {
        if (dt1 != null && dt2 != null) {
            return dt1.isEqual(dt2)
        }
        // If both are null, they are "equal" - otherwise, they are not equal
        return dt1 == dt2
    }

    // All subclasses will need to return their own integer viewType (e.g. R.layout.foo)
    abstract val viewType: Int

    // bind will handle calling notifyItemChanged on the parent, or skip if no change
    abstract fun <VH> bind(viewHolder: VH)

    // areContentsSame should check for any difference between the data behind the two items
    abstract fun <T> areContentsSame(item: T): Boolean

    /* areItemsSame should check that items share same identity. Typically:
         - If both items contain an ID, check that they are the same
         - Otherwise, they are equal if they have the same viewType
     */
    abstract fun <T> areItemsSame(item: T): Boolean

    /**
     * Base holder type accepted by bind. Subclasses extend it for their own views.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
