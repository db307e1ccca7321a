/*
 * Binds a DonutItem's RSVP counts into a row with four colored count labels, a donut chart and an
 * optional send-reminders control. The init block tints one circle icon per label once, so each
 * bind only updates text, visibility, the click listener and the chart values. Tapping the
 * reminders frame posts a LaunchRemindersEvent on the shared bus, so whatever is subscribed there
 * handles it and this holder calls no handler itself.
 */
package com.brareno.android.app.team.events.rsvptab

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brareno.android.app.R
import com.brareno.android.core.list.ListItemViewHolder
import com.brareno.android.schedule.listitems.DonutItem
import com.brareno.android.schedule.rsvp.views.RSVPDonutChartView
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.views.ViewUtils

class DonutItemViewHolder(parent: ViewGroup) :
    ListItemViewHolder<DonutItem>(parent, R.layout.row_event_rsvp_donut_chart) {

    /**
     * The label colors never depend on the bound item, so they are set once here and a recycled
     * holder keeps them across binds.
     */
    init {
        setupCircle(R.color.rsvp_going, containerView.findViewById(R.id.tvGoing))
        setupCircle(R.color.rsvp_maybe, containerView.findViewById(R.id.tvMaybe))
        setupCircle(R.color.rsvp_not_going, containerView.findViewById(R.id.tvNotGoing))
        setupCircle(R.color.rsvp_no_response, containerView.findViewById(R.id.tvNoResponse))
    }

    /**
     * If the layout has no view for the id, textView is null and the label simply gets no icon.
     * The tinted circle goes into the left drawable slot, and top, right and bottom are cleared.
     */
    private fun setupCircle(@ColorRes colorRes: Int, textView: TextView?) {
        val drawable: Drawable = ViewUtils.getColoredDrawable(
            itemView.context,
            R.drawable.circle,
            ContextCompat.getColor(itemView.context, colorRes)
        )
        textView?.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
    }

    override fun bindDataToView(t: DonutItem) {
        // The divider and the reminders frame read the same flag, so they are always shown or
        // hidden together.
        containerView.findViewById<View?>(R.id.divider)?.setVisible(t.sendRemindersVisible)
        containerView.findViewById<FrameLayout?>(R.id.frameSendReminders)
            ?.setVisible(t.sendRemindersVisible)
        // The listener is set again on every bind. It captures nothing from the item, so each tap
        // posts a new event no matter which item was bound.
        containerView.findViewById<FrameLayout>(R.id.frameSendReminders)
            ?.setOnClickListener {
                BusProvider.getInstance().post(
                    RsvpTabViewModel.LaunchRemindersEvent()
                )
            }
        // Each count fills its own string resource. For example, going = 5 formats count_going
        // with 5.
        containerView.findViewById<TextView>(R.id.tvGoing).text =
            itemView.context.getString(R.string.count_going, t.going)
        containerView.findViewById<TextView>(R.id.tvMaybe).text =
            itemView.context.getString(R.string.count_maybe, t.maybe)
        containerView.findViewById<TextView>(R.id.tvNotGoing).text =
            itemView.context.getString(R.string.count_not_going, t.notGoing)
        containerView.findViewById<TextView>(R.id.tvNoResponse).text =
            itemView.context.getString(R.string.count_no_response, t.noResponse)
        // The chart gets going, maybe, notGoing and total. noResponse is shown only as label text.
        // If the layout has no chart view, this step is skipped.
        containerView.findViewById<RSVPDonutChartView>(R.id.rsvpDonutChartView)?.run {
            setValues(
                t.going,
                t.maybe,
                t.notGoing,
                t.total
            )
        }
    }
}
