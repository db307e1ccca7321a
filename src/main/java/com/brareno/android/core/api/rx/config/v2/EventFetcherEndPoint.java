/*
 * Configures an event_fetcher request returning Event2 results. Its public fields are set directly
 * or through helpers: both invitation helpers turn include_invites on and differ only in mine, "1"
 * versus "0", while setDateRange stores a day count plus a start time formatted with the inherited
 * DATE_TIME_FORMATTER.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.Event2;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;

import org.threeten.bp.ZonedDateTime;

public class EventFetcherEndPoint extends EndPointConfig<Event2> {

    private static final String PATH = "/event_fetcher";

    public String event_id;
    public String team_id;
    public String include_invites;
    public String include_bags;
    public String mine;
    public String range;
    public String date_time;
    public ArrayList<Integer> team_instance_ids;
    public boolean games_only;

    public EventFetcherEndPoint() {
        super(Event2.class);
        setSportsVersionV1();
    }

    public void includeMyInvitations() {
        include_invites = "1";
        mine = "1";
    }

    public void includeAllInvitations() {
        include_invites = "1";
        mine = "0";
    }

    public void includeBags() {
        include_bags = "1";
    }

    public void setDateRange(ZonedDateTime date, int daysRange) {
        // The day count is kept as text, so a range of 7 is stored as "7".
        range = Integer.toString(daysRange);
        date_time = DATE_TIME_FORMATTER.format(date);
    }

    @Override
    public String getPath() {
        return PATH;
    }

}
