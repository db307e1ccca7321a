/*
 * Handles an RSVP response picked in a row. It compares the pick with the stored item and sends it
 * to the repository only when it differs. The outcome is reported through rsvpLiveData, and a
 * failure also posts an RsvpError on the bus. rsvpItem must be set before any callback arrives,
 * which the holder does on bind, because every path here returns early when it is null. Analytics
 * are sent for changed selections and for event types that the row reports.
 */
package com.brareno.android.app.team.events.rsvptab

import android.content.Context
import com.brareno.android.app.R
import com.brareno.android.app.rating.PlayStoreRatingManager
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.list.BaseListViewModel
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.rsvp.RsvpAnalytics
import com.brareno.android.schedule.rsvp.RsvpHelperUtils
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.schedule.rsvp.views.RsvpRowView
import com.brareno.android.utils.BusProvider
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

class RsvpItemViewModel : BaseListViewModel(), RsvpRowView.OnRsvpResponseSelectedListener, KoinComponent  {

    var rsvpItem: RsvpItem? = null
    /**
     * Emits a pair of (attempted change, whether it was saved), which RsvpItemViewHolder observes.
     */
    val rsvpLiveData = SingleLiveEvent<Pair<UserRsvpEvent, Boolean>>()
    /**
     * Koin resolves the repository lazily on first use and passes it
     * TimeUnit.MINUTES.toMillis(10), which is 600000.
     */
    private val rsvpRepository: RsvpRepository by inject { parametersOf(TimeUnit.MINUTES.toMillis(10)) }
    private val appContext: Context by inject()
    private val analyticsUtils = AnalyticsUtils()

    override fun rsvpResponseSelected(
        invitationId: String,
        rsvpResponse: Int,
        prevRsvpStatus: Int,
        note: String?
    ) {
        rsvpChanged(
                UserRsvpEvent(
                        invitationId,
                        rsvpResponse,
                        prevRsvpStatus,
                        note
                )
        )
    }

    /**
     * Both the item and the type are required. The first argument is the negation of isGame, as it
     * is in sendGARsvpClick.
     */
    override fun onGoogleAnalyticsEvent(anType: RsvpAnalytics.Type?) {
        val rsvp = rsvpItem ?: return
        val event = anType ?: return
        analyticsUtils.rsvpEvent(!rsvp.isGame, event.value)
    }

    private fun rsvpChanged(rsvpAction: UserRsvpEvent) {
        val rsvp = rsvpItem ?: return
        // When the pick matches the stored RSVP, nothing is saved, emitted or logged.
        if (!RsvpHelperUtils.rsvpAreSame(rsvpAction, rsvp)) {
            // The first lambda runs on success: it emits true and counts the click toward the
            // rating prompt. The second runs on error: it emits false and posts a user-facing
            // error.
            rsvpRepository.updateRsvp(rsvpAction, rsvp.eventId, rsvp.teamId)
                    .subscribe(
                            {
                                rsvpLiveData.value = rsvpAction to true
                                PlayStoreRatingManager.getInstance().increaseRsvpClicks()
                            },
                            {
                                rsvpLiveData.value = rsvpAction to false
                                BusProvider.getInstance().post(
                                        RsvpError(
                                                UserFeedback(
                                                        appContext.getString(R.string.error_saving_rsvp),
                                                        true
                                                )
                                        )
                                )
                            }
                    )
            // This is called right after subscribing without waiting for the result, so the click
            // is logged even if the save later fails.
            sendGARsvpClick(rsvp, rsvpAction)
        }
    }

    /**
     * Logs only when the status actually changes, and only for statuses 1, 2 and 3. For example,
     * status 3 with a previous status of 1 logs "RSVP_Maybe", while any other status logs nothing.
     */
    private fun sendGARsvpClick(rsvpItem: RsvpItem, rsvpUserEvent: UserRsvpEvent) {
        // Google analytics
        if (rsvpUserEvent.rsvpStatus != rsvpUserEvent.prevRsvpStatus) {
            val `object` = when (rsvpUserEvent.rsvpStatus) {
                1 -> "RSVP_Yes"
                2 -> "RSVP_No"
                3 -> "RSVP_Maybe"
                else -> null
            }

            `object`?.let {
                analyticsUtils.rsvpEvent(!rsvpItem.isGame, it)
            }
        }
    }

    /**
     * The event posted on the bus when saving fails. It carries the message built in rsvpChanged.
     */
    data class RsvpError(val userFeedback: UserFeedback)

}
