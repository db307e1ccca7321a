/*
 * Holds the navigation arguments for one destination: a required team_id string and an optional
 * event_id string that defaults to "0". Instances come from a Bundle, from a SavedStateHandle, or
 * from the nested Builder. Every path stores its values in one private map keyed by argument name.
 * toBundle and toSavedStateHandle write those values back under the same keys, so a value written
 * out and read back in with the matching from method gives an equal instance.
 */
package com.brareno.android.app.team.events.crud.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EventCrudFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names "team_id" and "event_id" and values are Strings; the map is raw,
     * so every getter casts what it reads.
     */
    private final HashMap arguments = new HashMap();

    private EventCrudFragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the caller's map, so a Builder that keeps changing its
     * own map after build() does not alter this instance.
     */
    private EventCrudFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EventCrudFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EventCrudFragmentArgs __result = new EventCrudFragmentArgs();
        // Makes the bundle use this class's loader when it unparcels its contents before the
        // values are read.
        bundle.setClassLoader(EventCrudFragmentArgs.class.getClassLoader());
        // team_id has no default: a missing key or a key holding null both throw
        // IllegalArgumentException, so every instance built here carries a non-null team id.
        if (bundle.containsKey("team_id")) {
            String teamId;
            teamId = bundle.getString("team_id");
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("team_id", teamId);
        } else {
            throw new IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue");
        }
        // event_id is optional only by key: an absent key falls back to "0", but a present key
        // holding null still throws. For example, a bundle with only team_id="t1" yields teamId
        // "t1" and eventId "0".
        if (bundle.containsKey("event_id")) {
            String eventId;
            eventId = bundle.getString("event_id");
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("event_id", eventId);
        } else {
            __result.arguments.put("event_id", "0");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EventCrudFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // Applies the same required and default rules as fromBundle, but reads from a
        // SavedStateHandle and takes no class loader step.
        EventCrudFragmentArgs __result = new EventCrudFragmentArgs();
        if (savedStateHandle.contains("team_id")) {
            String teamId;
            // get is generic and the target here is a String, so a non-String stored under this
            // key fails with ClassCastException rather than IllegalArgumentException.
            teamId = savedStateHandle.get("team_id");
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("team_id", teamId);
        } else {
            throw new IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("event_id")) {
            String eventId;
            eventId = savedStateHandle.get("event_id");
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("event_id", eventId);
        } else {
            __result.arguments.put("event_id", "0");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
        return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventId() {
        return (String) arguments.get("event_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Builds a new Bundle on each call. event_id falls back to "0" when the key is absent,
        // matching the default that fromBundle applies, so toBundle followed by fromBundle keeps
        // the same event id.
        Bundle __result = new Bundle();
        if (arguments.containsKey("team_id")) {
            String teamId = (String) arguments.get("team_id");
            __result.putString("team_id", teamId);
        }
        if (arguments.containsKey("event_id")) {
            String eventId = (String) arguments.get("event_id");
            __result.putString("event_id", eventId);
        } else {
            __result.putString("event_id", "0");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle key for key, with the same "0" fallback for event_id, for callers that
        // pass arguments through a SavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("team_id")) {
            String teamId = (String) arguments.get("team_id");
            __result.set("team_id", teamId);
        }
        if (arguments.containsKey("event_id")) {
            String eventId = (String) arguments.get("event_id");
            __result.set("event_id", eventId);
        } else {
            __result.set("event_id", "0");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EventCrudFragmentArgs that = (EventCrudFragmentArgs) object;
        // For each key, presence is compared first and the values second, using a null-safe
        // equals; the class check above means a GameCrudFragmentArgs with the same ids is never
        // equal to this.
        if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
            return false;
        }
        if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
            return false;
        }
        if (arguments.containsKey("event_id") != that.arguments.containsKey("event_id")) {
            return false;
        }
        if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier hash over the same two values that equals compares, so
        // equal instances hash alike: result = 31 * (31 + hash(teamId)) + hash(eventId), with 0
        // for a null value.
        result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
        result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EventCrudFragmentArgs{"
                + "teamId=" + getTeamId()
                + ", eventId=" + getEventId()
                + "}";
    }

    public static final class Builder {
        /**
         * Mutable working copy of the arguments; build() copies it, so the builder can still be
         * changed or reused afterwards.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Starts from every entry of an existing instance, so only the fields set afterwards
         * differ in the built result.
         */
        public Builder(EventCrudFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Only team_id is required up front; event_id stays absent until setEventId is called.
         */
        public Builder(@NonNull String teamId) {
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
        }

        @NonNull
        public EventCrudFragmentArgs build() {
            EventCrudFragmentArgs result = new EventCrudFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTeamId(@NonNull String teamId) {
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
            return this;
        }

        @NonNull
        public Builder setEventId(@NonNull String eventId) {
            if (eventId == null) {
                throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("event_id", eventId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTeamId() {
            return (String) arguments.get("team_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEventId() {
            return (String) arguments.get("event_id");
        }
    }
}
