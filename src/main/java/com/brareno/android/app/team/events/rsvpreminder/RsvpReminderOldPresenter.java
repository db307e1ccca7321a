/*
 * Presenter for the RSVP reminder screen. It watches the event and its attendee records in Realm,
 * counts roster members of the chosen person type under four status keys (1 yes, 2 no, 3 maybe, 4
 * no response), and shows those counts as switches along with an event summary. When the user
 * sends, it posts the statuses still switched on to the reminder endpoint. The two Realm
 * subscriptions share mEvent, the count maps and mPersonIds. Because the attendee subscription can
 * fire before the event has loaded, the view is only refreshed once mEvent is set.
 */
package com.brareno.android.app.team.events.rsvpreminder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.app.utils.sports.TeamDisplayUtils;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.realm.models.v2.Event2;
import com.brareno.android.core.api.realm.models.v2.EventTeamInstanceBag;
import com.brareno.android.core.api.realm.models.v2.GameTeam;
import com.brareno.android.core.api.realm.models.v3.EventAttendee;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.RsvpReminderEventEndPoint;
import com.brareno.android.core.domain.RosterMemberModel;
import com.brareno.android.core.utils.analytics.AnalyticsUtils;
import com.brareno.android.schedule.ScheduleUtils;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.spans.SpanUtilsKt;
import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Presenter for the RSVP Reminder flow
 */
public class RsvpReminderOldPresenter extends BaseTeamPresenter implements RsvpReminderOldContract.Presenter {

    private final String mEventId;
    private final int mNginEventId;
    private final String mInternalEventId;
    private final String mPlayerType;
    private Event2 mEvent;
    /**
     * Number of people under each status key. SparseIntArray.get returns 0 for a key that was
     * never put, so counts can be incremented without being seeded.
     */
    private final SparseIntArray mSwitchCounts = new SparseIntArray();
    /**
     * Whether each status key's switch is on. A missing key reads as false.
     */
    private final SparseBooleanArray mSwitchChecked = new SparseBooleanArray();
    /**
     * Persona ids of roster members whose type equals mPlayerType. The set is rebuilt only when a
     * roster is available; otherwise the previous contents are kept.
     */
    private final Set<Integer> mPersonIds = new HashSet<>();

    /**
     * The subtitle and default switch states are set here, before onStart loads any data, so the
     * view must already be attached.
     */
    RsvpReminderOldPresenter(BaseTeamContract.View view, String eventId, int nginEventId, String internalEventId, String playerType) {
        super(view);
        mEventId = eventId;
        mNginEventId = nginEventId;
        mInternalEventId = internalEventId;
        mPlayerType = playerType;
        getRsvpView().setPageSubtitle(R.string.rsvp_reminder_title);
        initSwitchValues();
    }

    /**
     * By default only "no response" and "maybe" are on. Once counts are known, updateSwitchValues
     * turns off any of these whose count is zero.
     */
    private void initSwitchValues() {
        mSwitchChecked.put(4, true);
        mSwitchChecked.put(3, true);
        mSwitchChecked.put(2, false);
        mSwitchChecked.put(1, false);
    }

    private RsvpReminderOldContract.View getRsvpView() {
        return (RsvpReminderOldContract.View) getView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The first async emission can be unloaded, and the isLoaded filter drops it.
        // copyFromRealm keeps a detached copy, so mEvent can still be read while the managed
        // results change.
        RealmQuery<Event2> eventRealmQuery = getRealm().where(Event2.class);
        eventRealmQuery.equalTo("eventId", mInternalEventId);
        eventRealmQuery.findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(event2s -> {
                    if (event2s != null && event2s.size() > 0) {
                        Event2 event2 = event2s.get(0);
                        if (event2 != null) {
                            mEvent = getRealm().copyFromRealm(event2);
                            updateEventUI();
                        }
                    }
                });

        // Attendees are matched on mEventId, not on the internal id used for the event query.
        // Every change recounts the attendees, but the UI is only refreshed here if the event is
        // already loaded; otherwise the event subscription refreshes it.
        RealmQuery<EventAttendee> realmQuery = getRealm().where(EventAttendee.class);
        realmQuery.equalTo("event_id", mEventId);
        realmQuery.findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(eventAttendees -> {
                    initializeCounts(getRealm().copyFromRealm(eventAttendees));
                    if (mEvent != null) {
                        updateEventUI();
                    }
                });
    }

    @Override
    public void sendReminders() {
        if (getRsvpView() == null) {
            return;
        }

        // This path is reached when every switch is off. The error text depends on whether
        // mPlayerType is "player" or any other type (staff).
        if (!isEnabledSendReminder()) {
            Context activityContext = getRsvpView().getActivityContext();
            getRsvpView()
                    .showModalDialog(activityContext.getString("player".equals(mPlayerType) ? R.string.rsvp_reminder_empty_players_error : R.string.rsvp_reminder_empty_staff_error));

            return;
        }

        getRsvpView().showProgressIndicator(R.string.sending);
        // If the event isn't loaded or has no start time, the current time is sent as the start
        // instead.
        RsvpReminderEventEndPoint endPoint = new RsvpReminderEventEndPoint(mNginEventId, mPlayerType, getHttpRsvpStatusParams(),
                mEvent != null && mEvent.getStart_date_time() != null ? DateUtils.zonedDateTimeFromDate(mEvent.getStart_date_time()) : DateUtils.now(), getNginTeamInstanceId());
        endPoint.setPayload(new JSONObject());
        endPoint.doNotStoreModel();
        // Both callbacks check the view again because it may detach while the request is in
        // flight. The analytics call below runs right after subscribing, whatever the outcome.
        RxApi.createSingle(endPoint)
                .subscribe(new ApiSingleObserver<EmptyResponse>() {
                    @Override
                    public void onSuccess(@NonNull EmptyResponse emptyResponse) {
                        if (getRsvpView() != null) {
                            getRsvpView().hideProgressIndicator();
                            getRsvpView().showConfirmExit(R.string.rsvp_reminder_success, 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (getRsvpView() != null) {
                            getRsvpView().hideProgressIndicator();
                            getRsvpView().showError(R.string.rsvp_reminder_error);
                        }
                    }
                });
        AnalyticsUtils.Companion.rsvpEvent(isEvent(), "Send Reminders");
    }

    @Override
    public void rsvpNoResponseClicked(boolean checked) {
        // Each toggle only records its key's state. The view isn't refreshed, because the switch
        // already shows the new value.
        changeCheckedState(4, checked);
        AnalyticsUtils.Companion.rsvpEvent(isEvent(), "No Response Toggle");
    }

    @Override
    public void rsvpMaybeClicked(boolean checked) {
        changeCheckedState(3, checked);
        AnalyticsUtils.Companion.rsvpEvent(isEvent(), "Maybe Toggle");
    }

    @Override
    public void rsvpYesClicked(boolean checked) {
        changeCheckedState(1, checked);
        AnalyticsUtils.Companion.rsvpEvent(isEvent(), "Yes Toggle");
    }

    @Override
    public void rsvpNoClicked(boolean checked) {
        changeCheckedState(2, checked);
        AnalyticsUtils.Companion.rsvpEvent(isEvent(), "No Toggle");
    }

    private void changeCheckedState(int choiceType, boolean checked) {
        mSwitchChecked.put(choiceType, checked);
    }

    /**
     * Reports false while mEvent is still null, so toggles made before the event loads are logged
     * as non-events.
     */
    private boolean isEvent() {
        return mEvent != null && mEvent.getGame() == null;
    }

    private boolean isEnabledSendReminder() {
        return mSwitchChecked.get(1) || mSwitchChecked.get(2) || mSwitchChecked.get(3) || mSwitchChecked.get(4);
    }

    /**
     * Recounts from scratch. An attendee is counted under its own response key only if its persona
     * is in mPersonIds and it has responded; any other parsed attendee goes to key 4. Example:
     * with 4 roster ids and 3 records (id "10" answering 1, id "11" answering 3, one null id), the
     * result is 1→1, 3→1, and key 4 gets 4 − (3 − 1) = 2.
     */
    private void initializeCounts(List<EventAttendee> eventAttendees) {
        mSwitchCounts.clear();

        if (getCurrentSeasonRoster() != null) {
            mPersonIds.clear();
            for (RosterMemberModel member : getCurrentSeasonRoster()) {
                if (member.getType().equals(mPlayerType)) {
                    mPersonIds.add(member.getPersonaId());
                }
            }
        }

        int skippedAttendees = 0;
        for (EventAttendee eventAttendee : eventAttendees) {
            int personId;
            try {
                // Attendees whose persona id can't be turned into an int are counted in
                // skippedAttendees and left out of every count.
                personId = Integer.valueOf(eventAttendee.getPersona_id());
            } catch (NumberFormatException |
                    NullPointerException nfe) {
                skippedAttendees++;
                continue;
            }

            if (mPersonIds.contains(personId) && eventAttendee.getHasResponse()) {
                // The stored response value is used directly as the key, so it must be one of 1 to
                // 4 to appear on a switch.
                int nginRsvp = eventAttendee.getRsvpResponse();
                mSwitchCounts.put(nginRsvp, mSwitchCounts.get(nginRsvp) + 1);
            }
            else {
                mSwitchCounts.put(4, mSwitchCounts.get(4) + 1);
            }
        }

        // Roster members without an attendee record count as "no response"
        mSwitchCounts.put(4, mSwitchCounts.get(4) + (mPersonIds.size() - (eventAttendees.size() - skippedAttendees)));

        updateSwitchValues();
    }

    /**
     * A switch stays on only if it was already on and its count is positive. This step never turns
     * a switch on, so a switch cleared by a zero count stays off after later recounts.
     */
    private void updateSwitchValues() {
        for (int index = 4; index > 0; index--) {
            mSwitchChecked.put(index, mSwitchChecked.get(index) && mSwitchCounts.get(index) > 0);
        }
    }

    /**
     * Requires mEvent to be non-null, since its game is read to pick the "game" or "event" label.
     * A switch is enabled only when its count is positive, and its checked state comes from
     * mSwitchChecked.
     */
    private void updateEventUI() {
        if (getRsvpView() != null) {
            Context activityContext = getRsvpView().getActivityContext();

            String sendTo = activityContext.getString(R.string.rsvp_reminder_header_send_to, activityContext.getString(R.string.players));
            String details = activityContext.getString(R.string.rsvp_reminder_header_details, activityContext.getString(mEvent.getGame() != null ? R.string.game : R.string.event));
            getRsvpView().setInformation(sendTo, details);

            getRsvpView().setSwitchesText(
                    activityContext.getString(R.string.no_response_count, mSwitchCounts.get(4)),
                    activityContext.getString(R.string.maybe_count, mSwitchCounts.get(3)),
                    activityContext.getString(R.string.not_going_count, mSwitchCounts.get(2)),
                    activityContext.getString(R.string.going_count, mSwitchCounts.get(1)));

            getRsvpView().setDetailInformation(new SpannableString(getEventInformation()));

            getRsvpView().setSwitchesEnabled(mSwitchCounts.get(4) > 0, mSwitchCounts.get(3) > 0, mSwitchCounts.get(2) > 0, mSwitchCounts.get(1) > 0);

            getRsvpView().setSwitchesChecked(mSwitchChecked.get(4), mSwitchChecked.get(3), mSwitchChecked.get(2), mSwitchChecked.get(1));
        }
    }

    /**
     * Builds the summary line by line, in a fixed order: opponent, when, time, uniform, where,
     * notes. Lines are separated by newlines. If there is no team-instance bag for the current
     * season, the arrival time, uniform and notes lines are omitted.
     */
    private SpannableStringBuilder getEventInformation() {
        if (getRsvpView() == null) {
            return null;
        }
        Context context = getRsvpView().getActivityContext();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        EventTeamInstanceBag eventTeamInstanceBag = mEvent.getTeamInstanceBag(getNginTeam().getCurrentSeasonTeamInstanceId());

        appendOpponentInformation(context, stringBuilder);
        appendWhenInformation(context, stringBuilder);
        appendTimeInformation(context, stringBuilder, eventTeamInstanceBag);
        appendUniformInformation(context, stringBuilder, eventTeamInstanceBag);
        appendWhereInformation(context, stringBuilder);
        appendNotesInformation(context, stringBuilder, eventTeamInstanceBag);

        return stringBuilder;
    }

    private void appendOpponentInformation(Context context, SpannableStringBuilder stringBuilder) {
        GameTeam opponent = mEvent.getOpponent(getNginTeamId());
        if (opponent != null) {
            stringBuilder.append(SpanUtilsKt.getBoldSpannableString(context, R.string.rsvp_reminder_info_opponent));
            stringBuilder.append(context.getString(R.string.rsvp_reminder_info_vs));
            stringBuilder.append(opponent.getName());
        }
    }

    /**
     * A newline is added only when the opponent line came first.
     */
    private void appendWhenInformation(Context context, SpannableStringBuilder stringBuilder) {
        if (mEvent.getStart_date_time() != null) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(SpanUtilsKt.getBoldSpannableString(context, R.string.rsvp_reminder_info_when));
            stringBuilder.append(DateUtils.getDateFormatLong(context, DateUtils.zonedDateTimeFromDate(mEvent.getStart_date_time())));
        }
    }

    /**
     * The time line is always written. TBD takes priority over all-day. Otherwise the start–end
     * range is shown, plus an arrival time equal to the start minus getArrival_time minutes; for
     * example, an 18:00 start with 30 gives 17:30.
     */
    private void appendTimeInformation(Context context, SpannableStringBuilder stringBuilder, EventTeamInstanceBag eventTeamInstanceBag) {
        if (stringBuilder.length() > 0) {
            stringBuilder.append("\n");
        }
        stringBuilder.append(SpanUtilsKt.getBoldSpannableString(context, R.string.rsvp_reminder_info_time));

        if (mEvent.getTbd_time()) {
            stringBuilder.append(TeamDisplayUtils.getTBD());
        }
        else if (mEvent.getAll_day_event()) {
            stringBuilder.append(ScheduleUtils.getAllDayEvent());
        }
        else {
            stringBuilder.append(DateUtils.getTimeFormat(context, DateUtils.zonedDateTimeFromDate(mEvent.getStart_date_time()), DateUtils.zonedDateTimeFromDate(mEvent.getEnd_date_time())));
            if (eventTeamInstanceBag != null) {
                stringBuilder.append(context.getString(R.string.rsvp_reminder_arrival_time, DateUtils.getTimeFormat(context,
                        DateUtils.zonedDateTimeFromDate(mEvent.getStart_date_time()).minusMinutes(eventTeamInstanceBag.getArrival_time()))));
            }
        }
    }

    /**
     * The uniform, where and notes lines always add a leading newline, because the time line is
     * always written before them.
     */
    private void appendUniformInformation(Context context, SpannableStringBuilder stringBuilder, EventTeamInstanceBag eventTeamInstanceBag) {
        if (eventTeamInstanceBag != null && !TextUtils.isEmpty(eventTeamInstanceBag.getUniform())) {
            stringBuilder.append("\n");
            stringBuilder.append(SpanUtilsKt.getBoldSpannableString(context, R.string.rsvp_reminder_info_uniform));
            stringBuilder.append(eventTeamInstanceBag.getUniform());
        }
    }

    private void appendWhereInformation(Context context, SpannableStringBuilder stringBuilder) {
        if (!TextUtils.isEmpty(mEvent.getLocation())) {
            stringBuilder.append("\n");
            stringBuilder.append(SpanUtilsKt.getBoldSpannableString(context, R.string.rsvp_reminder_info_where));
            stringBuilder.append(mEvent.getLocation());
        }
    }

    private void appendNotesInformation(Context context, SpannableStringBuilder stringBuilder, EventTeamInstanceBag eventTeamInstanceBag) {
        if (eventTeamInstanceBag != null && !TextUtils.isEmpty(eventTeamInstanceBag.getPrivate_notes())) {
            stringBuilder.append("\n");
            stringBuilder.append(SpanUtilsKt.getBoldSpannableString(context, R.string.rsvp_reminder_info_team_notes));
            stringBuilder.append(eventTeamInstanceBag.getPrivate_notes());
        }
    }

    /**
     * Maps keys 1 to 4 to the API strings in the order yes, no, maybe, no_response. The list would
     * be empty if no switch were on, but sendReminders stops before that case.
     */
    private List<String> getHttpRsvpStatusParams() {
        List<String> statusParams = new ArrayList<>();

        if (mSwitchChecked.get(1)) {
            statusParams.add("yes");
        }
        if (mSwitchChecked.get(2)) {
            statusParams.add("no");
        }
        if (mSwitchChecked.get(3)) {
            statusParams.add("maybe");
        }
        if (mSwitchChecked.get(4)) {
            statusParams.add("no_response");
        }

        return statusParams;
    }
}
