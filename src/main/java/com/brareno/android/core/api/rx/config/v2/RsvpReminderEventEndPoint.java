/*
 * Describes a /event_invitations/remind request that expects an EmptyResponse. It is built once
 * from an event, a player type, RSVP responses, a start date and a team instance, and every
 * payload field is final.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class RsvpReminderEventEndPoint extends EndPointConfig<EmptyResponse> {

    private static final String PATH = "/event_invitations/remind";
    public final int event_id;
    public final String players_type;
    public final ArrayList<String> rsvp_response;
    public final String start_date;
    public final int team_instance_id;

    public RsvpReminderEventEndPoint(int eventId, String playersType, List<String> rsvpResponses, ZonedDateTime startDate, int teamInstanceId) {
        super(EmptyResponse.class);
        event_id = eventId;
        players_type = playersType;
        // The cast requires the list to be an ArrayList or a subclass of it; any other List
        // implementation throws ClassCastException here.
        rsvp_response = (ArrayList<String>)rsvpResponses;
        // The date is formatted into text at construction using the inherited DATE_FORMATTER, so
        // the stored field is a string, not a date.
        start_date = DATE_FORMATTER.format(startDate);
        team_instance_id = teamInstanceId;
        setSportsVersionV1();
        setMethod(2);
    }

    @Override public String getPath() {
        return PATH;
    }
}
