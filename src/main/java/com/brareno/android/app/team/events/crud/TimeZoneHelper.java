package com.brareno.android.app.team.events.crud;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brareno.android.core.api.realm.models.v2.Event2;
import com.brareno.android.core.api.realm.models.v2.NginTeam;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.realm.models.v2.TimeZone;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v2.TimeZoneEndPoint;
import com.brareno.android.utils.logging.SNLog;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public final class TimeZoneHelper {
    private static final String TAG = TimeZoneHelper.class.getSimpleName();


    // Time zone id from the API and the id it is replaced with
    private static final String PACIFIC_NEW = "US/Pacific-New";
    private static final String AMERICA_LOSANGELES = "America/Los_Angeles";

    public static String[] sTimeZoneIds;

    static List<TimeZone> sTimeZones;

    private TimeZoneHelper() {
        // Private constructor to prevent instantiating.
    }

    /**
     * Get and set time zones
     *
     */
    public static void fetchTimeZones() {

        // Get data from Realm
        // Get a Realm instance
        Realm mRealm = Realm.getDefaultInstance();
        // Local records are loaded first, so ids are available right away even if the network call
        // fails or is slow.
        RealmResults<TimeZone> timeZoneModels = mRealm.where(TimeZone.class).findAll();

        if (timeZoneModels != null && !timeZoneModels.isEmpty()) {
            // Make an unmanaged local copy
            sTimeZones = mRealm.copyFromRealm(timeZoneModels);
            setTimeZones();
        }

        //Close Realm
        mRealm.close();

        // Fetch updated data from Api
        final TimeZoneEndPoint timeZoneEndPoint = new TimeZoneEndPoint(); // V2 API
        RxApi.getInstance();
        Single<ResultsModel<TimeZone>> timeZoneModelSingle = RxApi.createResultListSingle(timeZoneEndPoint);
        timeZoneModelSingle.subscribe(new ApiSingleObserver<ResultsModel<TimeZone>>() {
            @Override
            public void onSuccess(@NonNull ResultsModel<TimeZone> timeZoneModelResultsModel) {
                // A null or empty response keeps whatever list was loaded from Realm.
                if (timeZoneModelResultsModel == null || timeZoneModelResultsModel.getResult() == null || timeZoneModelResultsModel.getResult().isEmpty()) {
                    return;
                }
                sTimeZones = timeZoneModelResultsModel.getResult();
                setTimeZones();
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                SNLog.e(TAG, "Error getting time zones");
            }
        });
    }

    /**
     * Determine event time zone
     *
     * @param event Event2 to determine time zone
     * @param team NginTeam of the event
     * @return time zone id string
     */
    public static String getEventTimeZone(Event2 event, NginTeam team) {
        // Precedence is the event's local time zone, then the team's, then the device default.
        String timeZoneStr = java.util.TimeZone.getDefault().getID();
        if (event != null && event.getLocal_timezone() != null) {
            timeZoneStr = event.getLocal_timezone();
        } else if (team != null && team.getTimezone() != null) {
            timeZoneStr = team.getTimezone();
        }

        /* Replace the API's PACIFIC_NEW time zone with the equivalent America/Los_Angeles time zone.
         */
        if (PACIFIC_NEW.equals(timeZoneStr)) {
            timeZoneStr = AMERICA_LOSANGELES;
        }

        return timeZoneStr;
    }

    /**
     * Get display name for given TimeZoneId
     * @param timeZoneId TimeZone string
     * @return display name of the time zone
     */
    public static String timezoneDisplayName(@NonNull String timeZoneId) {
        // java.util.TimeZone falls back to GMT for an unrecognized id, so this never returns null.
        // The display name uses the default locale.
        java.util.TimeZone tz = java.util.TimeZone.getTimeZone(timeZoneId);
        return tz.getDisplayName();
    }

    /**
     * Set time zones
     */
    private static void setTimeZones() {
        if (sTimeZones == null) {
            return;
        }

        // sTimeZoneIds stays null until a non-empty list has arrived from Realm or the API.
        sTimeZoneIds = getAvailableTimeZoneIds();
    }

    /**
     * Get available time zone ids
     * Time zones w/o a country code or identifier are omitted
     * @return String[] of time zone ids
     */
    private static String[] getAvailableTimeZoneIds() {
        if (sTimeZones == null) {
            return null;
        }

        List<String> ids = new ArrayList<>();
        for (TimeZone timeZone : sTimeZones) {
            // Entries missing either a country code or an identifier are dropped. For example, an
            // identifier with an empty country code is left out. The source order is kept.
            if (!TextUtils.isEmpty(timeZone.getCountry_code())
                    && !TextUtils.isEmpty(timeZone.getIdentifier())) {
                ids.add(timeZone.getIdentifier());
            }
        }

        return ids.toArray(new String[ids.size()]);
    }
}
