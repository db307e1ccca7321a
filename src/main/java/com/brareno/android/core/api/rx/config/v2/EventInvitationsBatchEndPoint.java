/*
 * Configures a batch event-invitation request that returns an EmptyResponse. The nested builder
 * gathers the team, event, inviter and start date plus persona ids, taken either straight from a
 * list or from the persona ids of roster players. The private constructor copies these values and
 * turns the persona list into a JSONArray, and getPayload builds a fresh JSON object from the
 * stored values on every call.
 */
package com.brareno.android.core.api.rx.config.v2;

import androidx.annotation.Nullable;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.core.api.rx.config.EndPointConfigBuilder;
import com.brareno.android.utils.logging.SNLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZonedDateTime;

public final class EventInvitationsBatchEndPoint extends EndPointConfig<EmptyResponse> {

    private static final String PATH = "event_invitations/batch";

    private JSONArray $persona_ids;
    private int $team_id;
    private int $event_id;
    private int $inviter_user_id;
    private ZonedDateTime $start_date;

    /**
     * The only way to create the endpoint, since its constructor is private. Unset ints stay 0 and
     * unset references stay null.
     */
    public static class EventInvitationsBatchEndPointBuilder extends EndPointConfigBuilder {

        private int mTeamId;
        private int mEventId;
        private int mUserId;
        private ZonedDateTime mStartDate;
        private ArrayList<Integer> mPersonaList;

        @Override
        public EventInvitationsBatchEndPoint build() {
            return new EventInvitationsBatchEndPoint(this);
        }

        public EventInvitationsBatchEndPointBuilder setTeamId(int teamId) {
            mTeamId = teamId;
            return this;
        }

        public EventInvitationsBatchEndPointBuilder setEventId(int eventId) {
            mEventId = eventId;
            return this;
        }

        public EventInvitationsBatchEndPointBuilder setUserId(int userId) {
            mUserId = userId;
            return this;
        }

        public EventInvitationsBatchEndPointBuilder setStartDate(ZonedDateTime startDate) {
            mStartDate = startDate;
            return this;
        }

        /**
         * A null or empty roster leaves any earlier persona list in place instead of clearing it.
         */
        public EventInvitationsBatchEndPointBuilder setRosterPlayers(List<RosterPlayer> rosterPlayers) {
            if (rosterPlayers != null && rosterPlayers.size() != 0) {
                mPersonaList = new ArrayList<>();
                for (RosterPlayer player : rosterPlayers) {
                    mPersonaList.add(player.getPersona_id());
                }
            }
            return this;
        }

        /**
         * Stores the given list itself, replacing any list set before.
         */
        public EventInvitationsBatchEndPointBuilder setPersonaIds(ArrayList<Integer> personaIds) {
            mPersonaList = personaIds;
            return this;
        }

        public ArrayList<Integer> getPersonaList() {
            return mPersonaList;
        }
    }

    private EventInvitationsBatchEndPoint(EventInvitationsBatchEndPointBuilder builder) {
        super(EmptyResponse.class);
        setSportsVersionV1();

        $team_id = builder.mTeamId;
        $event_id = builder.mEventId;
        $inviter_user_id = builder.mUserId;
        $start_date = builder.mStartDate;
        setPersonaIds(builder.getPersonaList());
    }

    private void setPersonaIds(ArrayList<Integer> personaIdArrayList) {
        // A null or empty list leaves $persona_ids null, so no JSONArray is built.
        if (personaIdArrayList != null && personaIdArrayList.size() != 0) {
            $persona_ids = new JSONArray();

            for (Integer personaId : personaIdArrayList) {
                $persona_ids.put(personaId);
            }
        }
    }

    @Nullable
    @Override
    public JSONObject getPayload() {
        JSONObject payload = new JSONObject();
        try {
            // When $persona_ids is null, put removes the key, so the payload then has no
            // persona_ids entry.
            payload.put("persona_ids", $persona_ids);
            payload.put("event_id", $event_id);
            payload.put("team_id", $team_id);
            payload.put("inviter_user_id", $inviter_user_id);
            // The start date must be set on the builder, because it is formatted here without a
            // null check.
            payload.put("start_date", DATE_FORMATTER.format($start_date));
        } catch (JSONException e) {
            // On a JSONException, the partly filled object is still returned.
            SNLog.e(this, "Error building batch invitation json payload", e);
        }

        return payload;
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
