/*
 * Configures a POST to event_rsvps/ that returns an Rsvp, with its JSON body set by
 * setRsvpPayload. The invitation id and response are always put, while note and date appear only
 * when non-null, and the date is formatted by the inherited DATE_FORMATTER.
 */
package com.brareno.android.core.api.rx.config.v2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.brareno.android.core.api.realm.models.v2.Rsvp;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZonedDateTime;

public class EventRsvpEndPoint extends EndPointConfig<Rsvp> {

    private static final transient String PATH_FORMAT = "event_rsvps/";

    public EventRsvpEndPoint() {
        super(Rsvp.class);
        setMethod(Request.Method.POST);
    }

    /**
     * Call this before sending, because this class sets no payload anywhere else.
     */
    public void setRsvpPayload(int eventInvitationId, @NonNull String response,
                               @Nullable String note, @Nullable ZonedDateTime date) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("event_invitation_id", eventInvitationId);
            payload.put("response", response);

            if (note != null) {
                payload.put("note", note);
            }

            if (date != null) {
                payload.put("date", DATE_FORMATTER.format(date));
            }

            // The payload is handed over only after every put succeeds. On a JSONException the
            // stack trace is printed and no new payload is set.
            setPayload(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPath() {
        return PATH_FORMAT;
    }
}
