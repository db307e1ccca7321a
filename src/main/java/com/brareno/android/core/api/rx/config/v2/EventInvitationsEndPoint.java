/*
 * Configures a single event-invitation request returning an EventInvitation, with all five values
 * given to the constructor. getPayload builds a new JSON object from them on each call, putting
 * the persona, event, team and inviter ids as numbers and the start date formatted by the
 * inherited DATE_FORMATTER.
 */
package com.brareno.android.core.api.rx.config.v2;

import androidx.annotation.Nullable;

import com.brareno.android.core.api.realm.models.v2.EventInvitation;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.utils.logging.SNLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZonedDateTime;

public final class EventInvitationsEndPoint extends EndPointConfig<EventInvitation> {

    private static final String PATH = "event_invitations";

    private int $persona_id;
    private int $team_id;
    private int $event_id;
    private int $inviter_user_id;
    private ZonedDateTime $start_date;

    public EventInvitationsEndPoint(int teamId, int eventId, int inviterUserId, int personaId, ZonedDateTime startDate) {
        super(EventInvitation.class);
        setSportsVersionV1();
        
        this.$team_id = teamId;
        this.$event_id = eventId;
        this.$inviter_user_id = inviterUserId;
        this.$persona_id = personaId;
        this.$start_date = startDate;
    }

    @Nullable
    @Override
    public JSONObject getPayload() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("persona_id", $persona_id);
            payload.put("event_id", $event_id);
            payload.put("team_id", $team_id);
            payload.put("inviter_user_id", $inviter_user_id);
            // startDate must not be null, because it is formatted here without a check.
            payload.put("start_date", DATE_FORMATTER.format($start_date));
        } catch (JSONException e) {
            // A JSONException is logged, and whatever was put before it is still returned.
            SNLog.e(this, "Error building batch invitation json payload", e);
        }

        return payload;
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
