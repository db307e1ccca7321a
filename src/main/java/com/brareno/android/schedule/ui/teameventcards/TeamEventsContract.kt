/*
 * Contract for the team events screen: the view shows schedule items and opens event details,
 * while the presenter interface declares no methods.
 */
package com.brareno.android.schedule.ui.teameventcards

import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.core.intent.EventIntent

interface TeamEventsContract {

    interface View : BaseViewContract {
        fun setTeamEvents(events: List<Any>)
        fun launchEventDetails(builder: EventIntent.Builder, teamId: String)
    }

    interface Presenter {
    }
}
