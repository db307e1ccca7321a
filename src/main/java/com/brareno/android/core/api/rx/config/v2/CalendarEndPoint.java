/*
 * Configures a calendar request for Event2 results over a date range, with both date setters
 * formatting ZonedDateTime values through the inherited DATE_FORMATTER. includeMyInvitations sets
 * include_invites and keeps the plain path, while includeAllInvitations switches to
 * /calendar/invitations with mine set to "0". Each invitation method clears the field the other
 * one sets, so the last call wins.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.Event2;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;

import org.threeten.bp.ZonedDateTime;

public class CalendarEndPoint extends EndPointConfig<Event2> {

    private static final String PATH = "/calendar";
    private static final String PATH_WITH_INVITATIONS = "/calendar/invitations";

    public String start_date_time;
    public String end_date_time;
    public ArrayList<Integer> team_ids;
    public String team_id;
    public String include_invites;
    public String include_bags;
    public String mine;

    /**
     * Read only by getPath, to choose between the two paths.
     */
    private transient boolean mIncludeInvitations;

    public CalendarEndPoint(){
        super(Event2.class);
        setSportsVersionV1();
    }

    @Override
    public String getPath() {
        return mIncludeInvitations ? PATH_WITH_INVITATIONS : PATH;
    }

    public void setStartDate(ZonedDateTime startDate) {
        this.start_date_time = DATE_FORMATTER.format(startDate);
    }

    public void setEndDate(ZonedDateTime endDate) {
        this.end_date_time = DATE_FORMATTER.format(endDate);
    }

    public void includeMyInvitations() {
        include_invites = "1";
        mIncludeInvitations = false;
        mine = null;
    }

    public void includeAllInvitations() {
        mIncludeInvitations = true;
        mine = "0";
        include_invites = null;
    }

    public void includeBags() {
        include_bags = "1";
    }

}
