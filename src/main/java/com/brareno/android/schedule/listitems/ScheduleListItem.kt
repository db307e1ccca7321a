/*
 * Base class for event cards in a sorted schedule list. Items are ordered by start time and then
 * by team id. bind() fills a ContentCardViewHolder from the item's ItemData: team logo, date
 * column, location, RSVPs and section title. Each RSVP shows as a full row or as a small profile
 * picture. Tapping the pictures expands every person at that adapter position into rows. A row's
 * RSVP event is either applied locally or handed to the listener with a completion callback that
 * refreshes the card. The listener, openItemsList and updatedRsvpInvitationId are state shared
 * between bind() and these callbacks.
 */
package com.brareno.android.schedule.listitems

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import com.brareno.android.core.api.rx.ApiCompletable
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.schedule.R
import com.brareno.android.schedule.rsvp.RsvpHelperUtils
import com.brareno.android.schedule.rsvp.RsvpItem
import com.brareno.android.schedule.rsvp.UserRsvpEvent
import com.brareno.android.schedule.rsvp.views.RsvpListView
import com.brareno.android.schedule.views.ScheduleProfilePicList
import com.brareno.android.utils.recyclerviews.SortedListItem
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.team.TSTeamLogoUtils
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.ZonedDateTime

@Suppress("MagicNumber") // for Color.green(), no way to get from Color
abstract class ScheduleListItem<T, VH : SortedListItem.ViewHolder>(
    startDateTime: ZonedDateTime,
    val params: ItemData.Params = ItemData.defaultParams()
) : SortedListItem<T, VH>(), KoinComponent {

    companion object {
        /**
         * Alpha of 0x66 (102 of 255, about 40% opacity), applied by teamColor() only when the
         * night-mode adjustment is on.
         */
        const val TEAM_COLOR_ALPHA = 0x66

        /**
         * Returns a comparator that orders items by start time, then by team id.
         */
        fun comparator() = Comparator<ScheduleListItem<*, *>> { item1, item2 ->
            val compareTo = item1.startDateTime.compareTo(item2.startDateTime)

            // Items with no team get the empty id, which sorts before any non-empty id at the same
            // start time.
            if (compareTo == 0)
                item1.teamId.compareTo(item2.teamId)
            else
                compareTo
        }
    }

    val startDateTime = startDateTime
    /**
     * Defaults to an empty string when the id is null, so the comparator and listener calls never
     * receive null.
     */
    val eventId: String = params.event.id ?: ""
    val teamId: String = params.eventTeam?.id ?: ""

    /**
     * Looks up every card subview once, at construction. leftBanner is nullable because the lookup
     * yields null when the layout lacks that view. listener is lateinit, so the adapter must
     * assign it before bind() reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    open class ContentCardViewHolder(itemView: View) : ViewHolder(itemView) {
        internal lateinit var cardSectionTitle: TextView
        internal lateinit var leftDateView: View
        internal lateinit var dateHeader: TextView
        internal lateinit var dayHeader: TextView
        internal lateinit var monthHeader: TextView
        internal lateinit var startDate: TextView
        internal lateinit var timeOrStatus: TextView
        internal lateinit var responseProfilePics: ScheduleProfilePicList
        internal var leftBanner: View? = null
        internal lateinit var location: TextView
        internal lateinit var teamIcon: BezelImageView
        internal lateinit var rsvpList: RsvpListView
        internal lateinit var cardView: CardView
        internal lateinit var listener: ListItemActions

        init {
            bindViews(itemView)
        }

        private fun bindViews(itemView: View) {
            this.cardSectionTitle = itemView.findViewById(R.id.view_schedule_card_title_section) as TextView
            this.leftDateView = itemView.findViewById(R.id.view_schedule_left_card_section)
            dateHeader = itemView.findViewById(R.id.tv_schedule_event_date) as TextView
            dayHeader = itemView.findViewById(R.id.tv_schedule_event_day) as TextView
            monthHeader = itemView.findViewById(R.id.tv_schedule_event_month) as TextView
            startDate = itemView.findViewById(R.id.tv_schedule_event_start_date) as TextView
            timeOrStatus = itemView.findViewById(R.id.tv_schedule_event_start_time_or_status) as TextView
            responseProfilePics = itemView.findViewById(R.id.sppl_schedule_profiles) as ScheduleProfilePicList
            leftBanner = itemView.findViewById(R.id.v_left_banner)
            location = itemView.findViewById(R.id.tv_schedule_event_location) as TextView
            teamIcon = itemView.findViewById(R.id.biv_team1_icon) as BezelImageView
            rsvpList = itemView.findViewById(R.id.srl_rsvp_container) as RsvpListView
            cardView = itemView.findViewById(R.id.cv_event_card) as CardView
        }
    }

    protected var listener: ListItemActions? = null
    private var position: Int? = null
    var cardSectionTitle: String? = null

    /**
     * Holds the display values that the bind methods read. It is protected var, so subclasses can
     * replace it.
     */
    protected var data: ItemData = ItemData(startDateTime)

    /**
     * newDate and hideLeftDate together pick one of the three layouts in bindDate().
     */
    var newDate: Boolean = false
    var hideLeftDate: Boolean = false

    private val comparator: Comparator<ScheduleListItem<*, *>> =
        comparator()

    private val runtimeBehavior: RuntimeBehavior by inject()

    /**
     * The cast throws ClassCastException if other is not a ScheduleListItem.
     */
    override fun compareTo(other: SortedListItem<T, VH>): Int {
        return comparator.compare(this, other as ScheduleListItem<*, *>)
    }

    /**
     * The cast requires the adapter to use ContentCardViewHolder or a subclass. The holder's
     * listener is copied into the item first because the RSVP click callbacks set during
     * bindRsvps() call it later.
     */
    override fun <VH> bind(viewHolder: VH) {
        val holder = viewHolder as ContentCardViewHolder
        position = holder.adapterPosition
        listener = holder.listener
        bindLogo(holder)
        bindDate(holder)
        bindLocation(holder)
        bindRsvps(holder)
        bindCardSectionTitle(holder)
    }

    /**
     * Fills the header strings into data from startDateTime first, then copies them to the views.
     */
    fun bindLeftDate(dateHeader: TextView, dayHeader: TextView, monthHeader: TextView) {
        ItemData.setDateHeaderStrings(data, this.startDateTime)
        dateHeader.text = data.dateHeader
        dayHeader.text = data.dayHeader
        monthHeader.text = data.monthHeader
    }

    /**
     * newDate=true, hideLeftDate=false shows the left column with its headers. hideLeftDate=true
     * removes the column and shows the inline start date. Neither flag leaves the column
     * INVISIBLE, keeping its width so cards stay aligned.
     */
    private fun bindDate(holder: ContentCardViewHolder) {
        holder.startDate.visibility = View.GONE
        if (newDate && !hideLeftDate) {
            holder.leftDateView.visibility = View.VISIBLE
            bindLeftDate(holder.dateHeader, holder.dayHeader, holder.monthHeader)

        } else if (hideLeftDate) {
            holder.leftDateView.visibility = View.GONE
            holder.startDate.text = data.startDateDisplay
            holder.startDate.visibility = View.VISIBLE
        } else {
            holder.leftDateView.visibility = View.INVISIBLE
        }
    }

    private fun bindCardSectionTitle(holder: ContentCardViewHolder) {
        // Treats a null or blank title the same way: the section header is removed from the
        // layout.
        if (cardSectionTitle == null || cardSectionTitle?.isBlank() == true) {
            holder.cardSectionTitle.visibility = View.GONE
        } else {
            holder.cardSectionTitle.text = cardSectionTitle
            holder.cardSectionTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Not called from bind(), so the banner colour is set only where this is called explicitly.
     */
    fun bindCardColor(holder: ContentCardViewHolder) {
        holder.leftBanner?.setBackgroundColor(teamColor())
    }

    private fun bindLogo(holder: ContentCardViewHolder) {
        TSTeamLogoUtils.showTeamLogo(
            holder.teamIcon,
            data.myTeamLogo,
            teamColor(),
            data.sportKey
        )
    }

    private fun bindLocation(holder: ContentCardViewHolder) {
        if (data.location.isBlank()) {
            holder.location.visibility = View.GONE
        } else {
            holder.location.visibility = View.VISIBLE
            holder.location.text = data.location
        }
    }

    /**
     * Both containers are cleared first because a recycled holder still has the previous item's
     * views. With hideRsvps they stay empty and no click handlers are set.
     */
    private fun bindRsvps(holder: ContentCardViewHolder) {
        holder.rsvpList.removeAllViews()
        holder.responseProfilePics.removeAllViews()

        if (data.hideRsvps) return

        renderRsvps(holder, data.rsvpItems, true)
    }

    private fun teamColor(): Int {
        // The alpha is applied when the flag is on and the preference is anything other than
        // MODE_NIGHT_NO, so follow-system also counts. Example: 0xFF1E88E5 becomes 0x661E88E5.
        val shouldAdjustColor = if (runtimeBehavior.isFeatureEnabled(FeatureFlag.DARK_MODE)) {
            val currentTheme = UserPreferences.getInstance().userNightModePreference
            currentTheme != AppCompatDelegate.MODE_NIGHT_NO
        } else false

        return if (shouldAdjustColor) {
            val color = data.myTeamColor
            Color.argb(TEAM_COLOR_ALPHA, Color.red(color), Color.green(color), Color.blue(color))
        } else {
            data.myTeamColor
        }
    }

    /**
     * Keys are adapter positions, not items. Each set holds the persona ids that the user expanded
     * into full rows at that position.
     */
    protected var openItemsList: MutableMap<Int, MutableSet<String>> = mutableMapOf()

    private fun renderRsvps(
        holder: ContentCardViewHolder,
        rsvpItems: List<RsvpItem>?,
        clickable: Boolean
    ) {
        // Returns before any click handlers are set on the holder.
        if (rsvpItems == null || rsvpItems.isEmpty()) return
        for (item in rsvpItems) {
            // A person gets a row if the data asks for one or if they were expanded at this
            // position. Otherwise they get a profile picture, animated only if they are the person
            // just updated.
            if (item.showInRsvpRow || openItemsList[holder.adapterPosition]?.contains(item.personaId) == true) {
                holder.rsvpList.addRsvpRow(item)
            } else if (updatedRsvpInvitationId != null && updatedRsvpInvitationId == item
                    .personaId
            ) {
                // Cleared right away, so only this one render adds the picture with the final flag
                // set to true.
                updatedRsvpInvitationId = null
                // Posted 50 ms later rather than added immediately.
                holder.responseProfilePics.postDelayed({
                    holder.responseProfilePics.addProfilePic(
                        item.imageUrl,
                        item.firstName,
                        item.lastName,
                        item.rsvpStatus,
                        item.personaId,
                        true
                    )
                }, 50)
            } else holder.responseProfilePics.addProfilePic(
                item.imageUrl,
                item.firstName,
                item.lastName,
                item.rsvpStatus,
                item.personaId,
                false
            )
        }

        setProfilePicClickHandlers(holder, rsvpItems, clickable)
        setRsvpClickHandlers(holder, rsvpItems)
    }

    private fun setProfilePicClickHandlers(
        holder: ContentCardViewHolder,
        rsvpItems: List<RsvpItem>,
        clickable: Boolean
    ) {
        if (clickable) {
            holder.responseProfilePics.setOnClickListener(object : View.OnClickListener {
                // Created once per click listener. It rebinds the card so the expanded set takes
                // effect.
                val runnable = Runnable { listener?.notifyItemChanged(holder.adapterPosition) }
                override fun onClick(v: View) {
                    val rsvpSet: MutableSet<String> =
                        openItemsList[holder.adapterPosition] ?: mutableSetOf()

                    for (item in rsvpItems) {
                        // Throws NullPointerException if any item lacks a personaId.
                        rsvpSet.add(item.personaId!!)
                    }
                    // On the next bind, every person at this position renders as a row.
                    openItemsList[holder.adapterPosition] =
                        rsvpSet

                    holder.responseProfilePics.animateProfilePicsExit()
                    // The rebind is delayed 200 ms so the exit animation can run first.
                    holder.responseProfilePics.postDelayed(runnable, 200)
                }
            })
        } else {
            holder.responseProfilePics.setOnClickListener(null)
        }
    }

    protected var updatedRsvpInvitationId: String? = null

    private fun setRsvpClickHandlers(holder: ContentCardViewHolder, rsvpItems: List<RsvpItem>) {
        holder.rsvpList.setEventConsumer(object : Consumer<UserRsvpEvent> {
            override fun accept(userRsvpEvent: UserRsvpEvent) {
                val rsvpItem: RsvpItem? = rsvpItems.firstOrNull { it.personaId == userRsvpEvent.personaId }

                // When rsvpAreSame holds, the change is applied locally and the card is rebound
                // without calling the listener. Otherwise the listener receives the event with a
                // completable that finishes the update.
                if (RsvpHelperUtils.rsvpAreSame(userRsvpEvent, rsvpItem)) {
                    localNotifyRsvpUpdate(rsvpItem, userRsvpEvent)
                    listener?.notifyItemChanged(holder.adapterPosition)
                } else {
                    listener?.userClickedRsvp(
                        userRsvpEvent,
                        eventId,
                        teamId,
                        actionOnRsvpResponse(rsvpItem, userRsvpEvent)
                    )
                }
            }

            // Removes the person from the expanded set so they collapse back to a picture. Also
            // marks them for the one-time delayed picture and tells the row list the change
            // succeeded.
            fun localNotifyRsvpUpdate(rsvpItem: RsvpItem?, userRsvpEvent: UserRsvpEvent) {
                rsvpItem?.personaId?.apply { openItemsList[holder.adapterPosition]?.remove(this) }
                updatedRsvpInvitationId = rsvpItem?.personaId
                holder.rsvpList.setRsvpChangeSuccess(userRsvpEvent)
            }

            private fun actionOnRsvpResponse(rsvpItem: RsvpItem?, userRsvpEvent: UserRsvpEvent) =
                object : ApiCompletable() {
                    override fun onComplete() {
                        localNotifyRsvpUpdate(rsvpItem, userRsvpEvent)
                        listener?.notifyItemChanged(holder.adapterPosition)
                    }

                    // Marks the row as failed, rebinds the card and asks the listener to show the
                    // save-error message.
                    override fun onError(e: Throwable) {
                        holder.rsvpList.setRsvpChangeError(userRsvpEvent)
                        listener?.notifyItemChanged(holder.adapterPosition)
                        listener?.showListItemError(R.string.error_saving_rsvp)
                    }
                }
        })
    }
}
