package com.brareno.android.core.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class ListItemViewHolder<T>(parent: ViewGroup, @LayoutRes resId: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(resId, parent, false)
) {

    var data: T? = null

    protected abstract fun bindDataToView(t: T)
    /**
     * Binding runs before data is assigned, so inside bindDataToView the data property still holds
     * the previous item, or null on first bind.
     */
    fun bindView(item: T) {
        bindDataToView(item)
        data = item
    }

    open fun onAttached() {}

    open fun onDetached() {}

    open fun getContainerView(): View = itemView
}
