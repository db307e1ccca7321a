/*
 * Carries the event identifiers and player type to the reminder screen as intent extras. The
 * Builder collects the values. build then copies the given TeamIntent and adds the four extras
 * under fixed keys. The static getters read those extras back from the intent the activity
 * receives.
 */
package com.brareno.android.app.team.events.rsvpreminder;

import android.content.Intent;

import com.brareno.android.core.intent.TeamIntent;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RsvpReminderOldIntent extends Intent {
    private static final String EVENT_ID_KEY = "event_id_key";
    private static final String NGIN_EVENT_ID_KEY = "ngin_event_id_key";
    private static final String INTERNAL_EVENT_ID_KEY = "internal_event_id_key";
    private static final String PLAYER_TYPE_KEY = "player_type_key";

    // super copies the TeamIntent's action, component and extras. The four puts then add to what
    // it already holds and overwrite any entries under the same keys.
    private RsvpReminderOldIntent(TeamIntent teamIntent, String eventId, int nginEventId, String internalEventId, String playerType) {
        super(teamIntent);
        this.putExtra(EVENT_ID_KEY, eventId);
        this.putExtra(NGIN_EVENT_ID_KEY, nginEventId);
        this.putExtra(INTERNAL_EVENT_ID_KEY, internalEventId);
        this.putExtra(PLAYER_TYPE_KEY, playerType);
    }

    public static String getEventId(Intent intent) {
        // Returns null when the key is absent.
        return intent.getStringExtra(EVENT_ID_KEY);
    }

    public static int getNginEventId(Intent intent) {
        // Returns -1 only when the key is absent. A Builder whose setNginEventId was never called
        // still writes 0, because mNginEventId defaults to 0, so the activity then reads 0, not
        // -1.
        return intent.getIntExtra(NGIN_EVENT_ID_KEY, -1);
    }

    public static String getInternalEventId(Intent intent) {
        return intent.getStringExtra(INTERNAL_EVENT_ID_KEY);
    }

    public static String getPlayerType(Intent intent) {
        return intent.getStringExtra(PLAYER_TYPE_KEY);
    }


    // Each setter returns the Builder for chaining. Values that are never set stay null, or 0 for
    // the int, and build passes them on unchanged.
    public static class Builder {
        private TeamIntent mTeamIntent;
        private String mEventId;
        private int mNginEventId;
        private String mInternalEventId;
        private String mPlayerType;


        public Builder setEventId(String eventId) {
            mEventId = eventId;
            return this;
        }

        public Builder setNginEventId(int nginEventId) {
            mNginEventId = nginEventId;
            return this;
        }

        public Builder setInternalEventId(String internalEventId) {
            mInternalEventId = internalEventId;
            return this;
        }

        public Builder setPlayerType(String playerType) {
            mPlayerType = playerType;
            return this;
        }

        public Builder setTeamIntent(TeamIntent teamIntent) {
            mTeamIntent = teamIntent;
            return this;
        }


        public RsvpReminderOldIntent build() {
            return new RsvpReminderOldIntent(mTeamIntent, mEventId, mNginEventId, mInternalEventId, mPlayerType);
        }
    }
}
