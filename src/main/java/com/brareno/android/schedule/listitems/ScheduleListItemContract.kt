/*
 * Declares the contract for one schedule list row as three roles: a view that shows the row, a
 * presenter that supplies its data and handles RSVP input, and a repository that looks up events,
 * profiles and teams. ItemData is the value handed to the view through listData.
 */
package com.brareno.android.schedule.listitems

import android.content.Context
import androidx.annotation.ColorInt
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import org.threeten.bp.ZonedDateTime

interface ScheduleListItemContract {
    interface View {
        fun listData(itemData: ItemData)
        fun redraw()
        /**
         * ItemData also requires a start time, since it is its only field without a default.
         */
        val startDateTime: ZonedDateTime
    }

    interface Presenter {
        fun readyForData(context: Context)
        /**
         * The user's RSVP choice arrives together with the API completable for that update.
         */
        fun rsvpResponseSetByUser(rsvpEvent: UserRsvpEvent, rsvpResponseUpdated: ApiCompletable)
    }

    interface Repository {
        /**
         * All three lookups can return null, so callers must handle a missing event or missing
         * lists.
         */
        fun getEvent(eventId: String): Event?
        fun getMyProfiles(): List<UserProfile>?
        fun getKnownTeams(): List<Team>?
    }

    /**
     * Only startDateTime must be given and every field is a var. So an instance can be created
     * from a start time and filled in afterwards.
     */
    data class ItemData(
      var startDateTime: ZonedDateTime,
      @ColorInt var myTeamColor: Int = 0,
      var eventId: String = "",
      var myTeamLogo: String = "",
      var sportKey: String = "",
      var dateHeader: String = "",
      var dayHeader: String = "",
      var monthHeader: String = "",
      var startDateDisplay: String = "",
      var location: String = "",
      var timeOrStatus: String = "",
      var timeOrStatusColor: Int = 0,
      var title: String = "",
      var teamName: String = "",
      var showGameScore: Boolean = false,
      var team1Bold: Boolean = false,
      var team2Bold: Boolean = false,
      var team1Name: String = "",
      var team1Score: String = "",
      var team2Name: String = "",
      var team2Score: String = "",
      var showScores: Boolean = false,
      var nginGameId: Int = 0,
      var hideRsvps: Boolean = false,
      var rsvpItems: List<RsvpItem> = emptyList()
    )
}
