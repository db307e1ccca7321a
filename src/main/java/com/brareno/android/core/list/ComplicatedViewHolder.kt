package com.brareno.android.core.list

import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * extended Complicated View Holder which handles View Model
 * that require a `CompositeDisposable`
 */
abstract class ComplicatedViewHolder<T, VH: BaseListViewModel>(parent: ViewGroup,
                                                               @LayoutRes resId: Int) :
    ListItemViewHolder<T>(parent, resId) {
    open var viewModel: VH? = null

    /**
     * Drops the view model's subscriptions when the row leaves the window. Nothing happens with no
     * view model.
     */
    override fun onDetached() {
        viewModel?.onDetached()
    }
}
