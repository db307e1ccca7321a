package com.brareno.android.app.team.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.core.api.realm.models.v2.Event2;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.EventFetcherEndPoint;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * API Manager Helper, contains helpers to make the event fetch calls
 * for everything involving the api Event/fetcher
 */
public final class ScheduleApiManager {

    private static final String TAG = ScheduleApiManager.class.getSimpleName();
    private static final String EVENT_FETCHER_API_TAG = "EVENT_FETCHER_API";

    private static ScheduleApiManager sInstance;

    private Realm mRealm;

    private ScheduleApiManager() {
        // private constructor
    }

    /**
     * Lazy singleton with no synchronization. It holds one cached Realm, so calls should come from
     * a single thread.
     */
    public static ScheduleApiManager getInstance() {
        if (sInstance == null){
            sInstance = new ScheduleApiManager();
        }

        return sInstance;
    }

    @Nullable
    private Single<ResultsModel<Event2>> createScheduleApiSingle(ZonedDateTime date_time, int event_id, int range, int team_id, @Nullable ArrayList<Integer> team_instance_ids, boolean include_all_grids, boolean game_only)
    {
        // Perform the api call
        final EventFetcherEndPoint eventFetcherApi = new EventFetcherEndPoint(); // V2 API
        eventFetcherApi.setDateRange(date_time, range);
        eventFetcherApi.setTag(EVENT_FETCHER_API_TAG);
        // Models are not stored by the endpoint; they are purged and cached from the response
        eventFetcherApi.doNotStoreModel();

        // Add team instance ids or team id param depending on availability in this object
        if (team_instance_ids != null && !team_instance_ids.isEmpty()) {
            eventFetcherApi.team_instance_ids = team_instance_ids;
        } else if (team_id > 0) {
            eventFetcherApi.team_id = String.valueOf(team_id);
        }
        // An event_id of 0 or less means no event filter.
        if (event_id > 0) {
            eventFetcherApi.event_id = String.valueOf(event_id);
        }
        if (include_all_grids) {
            eventFetcherApi.includeAllInvitations();
            eventFetcherApi.includeBags();
        } else {
            eventFetcherApi.includeMyInvitations();
        }
        eventFetcherApi.games_only = game_only;
        return RxApi.createResultListSingle(eventFetcherApi);
    }

    private List<Event2> purgeAndCache(@NonNull ZonedDateTime date_time, @NonNull List<Event2> result_list, int team_id, int range, boolean game_only) {
        return purgeAndCache(date_time, result_list, 0, team_id, null, range, game_only);
    }

    public List<Event2> purgeAndCache(@NonNull ZonedDateTime date_time, @NonNull List<Event2> result_list, int event_id, int team_id, @Nullable ArrayList<Integer> team_instance_ids, int range, boolean game_only) {
        ArrayList<Event2> deleted_events;
        final RealmQuery<Event2> stored_events;
        // result_list must be sorted by start time, ascending: the first entry is taken as the
        // earliest and the last as the latest. The stored window is the span the response covers,
        // so events outside it are never purged.
        if (range < 0) {
            // If range is negative select all older than date_time and more recent than the first result's start,
            // or than min date (new Date(0)) when fewer than -range results were returned.
            final Date min_date = result_list.size() < -range ? new Date(0) : new Date(result_list.get(0).getStart_date_time().getTime());
            stored_events = getRealm().where(Event2.class);
            // Events with a start date/time >= min_date
            stored_events.greaterThanOrEqualTo("start_date_time", min_date);
            // Events with a start date/time <= max date (date_time)
            stored_events.lessThanOrEqualTo("start_date_time", DateUtils.dateFromZonedDateTime(date_time));
        } else {
            // Select all stored Event2 models that match the criteria unless the size
            // of the api Event2 models is smaller in which case, the end date is the maximum date.
            // What we want to capture, is stored Event2 models that are no longer returned by the API.
            final Date max_date = result_list.size() < range ? new Date(Long.MAX_VALUE) : new Date(result_list.get(result_list.size() - 1).getStart_date_time().getTime());
            stored_events = getRealm().where(Event2.class);
            // Events with a start date/time >= date_time
            stored_events.greaterThanOrEqualTo("start_date_time", DateUtils.dateFromZonedDateTime(date_time));
            // Events with a start date/time <= max_date
            stored_events.lessThanOrEqualTo("start_date_time", max_date);
        }

        if (team_id > 0) {
            stored_events.and();
            stored_events.equalTo("teams.id", team_id);
        }
        if (event_id > 0) {
            stored_events.and();
            stored_events.equalTo("id", event_id);
        }
        if (game_only) {
            stored_events.and();
            stored_events.isNotNull("game");
        }

        // Purge must run before storeEvents. It clears the realm ids on the fetched models before
        // they are copied in, and the returned list holds only stored records missing from this
        // response.
        deleted_events = purgeAndReturnStaleDbRecords(getRealm(), result_list, stored_events.findAll());
        // Store the Event2 models from the fetch
        storeEvents(result_list);
        return deleted_events;
    }

    private void storeEvents(@NonNull List<Event2> result_list)
    {
        // copyToRealmOrUpdate replaces existing records that share a primary key instead of adding
        // duplicates.
        getRealm().executeTransaction(realm -> realm.copyToRealmOrUpdate(result_list));
    }

    private ArrayList<Event2> purgeAndReturnStaleDbRecords(@NonNull final Realm realm, @NonNull final List<Event2> result_list, @NonNull final RealmResults<Event2> stored_events)
    {
        final ArrayList<Event2> deleted_events = new ArrayList<>();
        // clear out all of the realm ids set for the new event models
        for (Event2 event : result_list) {
            // clear out the realmId in event
            event.setRealmId(0);
        }
        SNLog.d("Purge", "stored in realm " + stored_events.size());
        SNLog.d("Purge", "API events " + result_list.size());
        // debugging if we missed a new event
        for (Event2 newEvent : result_list) {
            boolean found = false;
            for (Event2 oldEvent : stored_events) {
                if (oldEvent.getEventId().equals(newEvent.getEventId())) {
                    found = true;
                }
            }
            if (!found) {
                SNLog.d("Purge", "Event not in realm, eventId: " + newEvent.getEventId() + " id: " + newEvent.getId() + " utc start date: " + newEvent.getUtc_start_date_time() + " start date: " + newEvent.getStart_date_time());
            }
        }
        // remove stored events not in response result list
        if (stored_events.size() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    int count = 0;
                    // Loop through known stored events and purge/store as needed
                    for (int i = stored_events.size() - 1; i >= 0; i--) {
                        Event2 e = stored_events.get(i);
                        boolean found = false;
                        for (Event2 r : result_list) {
                            // purge/store events if prior record is no longer in the new list of valid events
                            if (r.areModelsSame(e)) {
                                found = true;
                                break;
                            }
                        }

                        if (!found && e != null) {
                            // store ref of deleted models (returned)
                            SNLog.d("Purge", "Deleting from realm, eventId: " + e.getEventId() + " id: " + e.getId() + " utc start date: " + e.getUtc_start_date_time() + " start date: " + e.getStart_date_time());
                            // The copy is taken before deletion, because the managed object
                            // becomes invalid once it is deleted.
                            deleted_events.add(realm.copyFromRealm(e));
                            // purge Event2
                            e.deleteFromRealm();
                            count++;
                        }
                    }

                    SNLog.v(this, "purged " + count + " records from Event2 table");
                }
            });
        }

        return deleted_events;
    }

    public void fetchEventSchedule(ZonedDateTime date_time, int event_id, int range, int team_id, boolean include_all_grids, @Nullable ApiSingleObserver<ResultsModel<Event2>> observer) {
        final Single<ResultsModel<Event2>> single = createScheduleApiSingle(date_time, event_id, range, team_id, null, include_all_grids, false);
        if (single == null) return;

        // The cache is purged and updated before the observer is called, so the observer sees the
        // new Realm state. A null observer still gets the cache updated.
        single.subscribe(new ApiSingleObserver<ResultsModel<Event2>>() {
            @Override
            public void onSuccess(@NonNull ResultsModel<Event2> resultModel) {
                SNLog.v(TAG, "Received calendar events!");
                purgeAndCache(date_time, resultModel.getResult(), event_id, team_id, null, range, false);
                if (observer != null) observer.onSuccess(resultModel);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                SNLog.v(TAG, "Error receiving calendar events");
                if (observer != null) observer.onError(throwable);
            }
        });
    }

    private Realm getRealm() {
        // Reopens the default instance if a caller closed the cached one.
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = Realm.getDefaultInstance();
        }

        return mRealm;
    }
}
