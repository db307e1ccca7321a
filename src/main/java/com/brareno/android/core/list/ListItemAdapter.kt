package com.brareno.android.core.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose view types and items come from subclass lookups, not from a backing list index.
 */
abstract class ListItemAdapter<T> : RecyclerView.Adapter<ListItemViewHolder<T>>() {

    /**
     * Returns the View type at the specified index. This allows
     * You to have more complicated logic when determining view
     * type/what view to use.
     *
     * The style of these types is up to each individual adapter
     */
    abstract fun getViewTypeAtPosition(position: Int): Int

    /**
     * Because the View Types are no longer tied directly to the index
     * this takes the extra step to get the Item.
     */
    abstract fun getItemAtPosition(position: Int): T?

    override fun getItemViewType(position: Int): Int {
        return getViewTypeAtPosition(position)
    }

    protected fun getItem(position: Int): T? {
        return getItemAtPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder<T> {
        return createViewHolderForType(parent, viewType)
    }

    /**
     * In this method the content of the View Holder at a Specific Index
     * should be completely filled. That includes 'textContent',
     * 'iconContent', and any other listener specific for this item.
     *
     * @param holder The view holder defining its layout and filling in its UI
     * @param position The index in the adapter of  the object to be represented in the View Holder
     */
    override fun onBindViewHolder(holder: ListItemViewHolder<T>, position: Int) {
        // When getItemAtPosition returns null the holder is not rebound, so it keeps whatever it
        // showed before.
        getItem(position)?.let {
            holder.bindView(it)
        }
    }

    override fun onViewDetachedFromWindow(holder: ListItemViewHolder<T>) {
        super.onViewDetachedFromWindow(holder)

        // Lets holders release per-row work, such as ComplicatedViewHolder clearing its view
        // model's subscriptions.
        holder.onDetached()
    }

    override fun onViewAttachedToWindow(holder: ListItemViewHolder<T>) {
        super.onViewAttachedToWindow(holder)

        // Runs after the base call, mirroring onDetached so holders can restart work on reattach.
        holder.onAttached()
    }

    abstract fun createViewHolderForType(parent: ViewGroup, viewType: Int): ListItemViewHolder<T>
}
