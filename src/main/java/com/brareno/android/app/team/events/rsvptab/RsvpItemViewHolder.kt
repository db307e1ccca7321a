/*
 * Shows an RsvpItem in an RsvpRowView and reports the result of the user's RSVP change back onto
 * that row. Each holder creates its own RsvpItemViewModel. On bind, the holder stores the item in
 * the model, passes the model to the row as its listener, and then observes the model's result
 * event with the hosting context as lifecycle owner. The observer is removed again on detach.
 */
package com.brareno.android.app.team.events.rsvptab

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brareno.android.app.R
import com.brareno.android.core.list.ComplicatedViewHolder
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.schedule.rsvp.views.RsvpRowView

class RsvpItemViewHolder(parent: ViewGroup) :
    ComplicatedViewHolder<RsvpItem, RsvpItemViewModel>(parent, R.layout.row_event_rsvp_list_new),
    Observer<Pair<UserRsvpEvent, Boolean>> {

    override var viewModel: RsvpItemViewModel? = RsvpItemViewModel()

    /**
     * If the inflated root is not an RsvpRowView, this is null and every row call below is
     * skipped.
     */
    private val rsvpRowView = itemView as? RsvpRowView

    init {
        rsvpRowView?.setCollapsibleRsvpButtons()
    }

    /**
     * first is the change that was attempted. second tells whether the save succeeded.
     */
    override fun onChanged(t: Pair<UserRsvpEvent, Boolean>) {
        if (t.second) {
            rsvpRowView?.setRsvpChangeSuccess(t.first)
        } else {
            rsvpRowView?.setRsvpChangeError(t.first)
        }
    }

    /**
     * The JVM names keep these methods from clashing with the property's own accessors. This
     * getter throws if viewModel has been set to null.
     */
    @JvmName("getRsvpItemViewModel") fun getViewModel(): RsvpItemViewModel {
        return viewModel!!
    }

    @JvmName("setRsvpItemViewModel") fun setViewModel(viewModel: RsvpItemViewModel) {
        this.viewModel = viewModel
    }

    override fun bindDataToView(t: RsvpItem) {
        viewModel?.rsvpItem = t
        rsvpRowView?.setViewData(t, viewModel)

        // The host context must be a LifecycleOwner, or this cast throws.
        viewModel?.rsvpLiveData?.observe(itemView.context as LifecycleOwner, this)
    }

    override fun onDetached() {
        super.onDetached()
        viewModel?.rsvpLiveData?.removeObserver(this)
    }
}
