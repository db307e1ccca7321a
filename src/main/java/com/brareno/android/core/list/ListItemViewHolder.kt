/*
 * Generic RecyclerView holder base: it inflates the row layout, then bindView lets subclasses fill
 * the views and records the item.
 */
package com.brareno.android.core.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

abstract class ListItemViewHolder<T>(parent: ViewGroup, @LayoutRes resId: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(resId, parent, false)
), LayoutContainer {

    var data: T? = null

    protected abstract fun bindDataToView(t: T)
    fun bindView(item: T) {
        bindDataToView(item)
        // This runs after bindDataToView, so during binding data still holds the previous item, or
        // null on the first bind.
        data = item
    }

    open fun onAttached() {}

    open fun onDetached() {}

    override val containerView: View get() = itemView
}
