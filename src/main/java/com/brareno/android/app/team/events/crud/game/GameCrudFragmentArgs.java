/*
 * Carries the arguments for a game editing destination: team_id, which must be present and
 * non-null, and event_id, which may be left out and then reads as "0". Values enter through
 * fromBundle, fromSavedStateHandle or the nested Builder and are all kept in one private map keyed
 * by argument name. toBundle and toSavedStateHandle write them out again under the same keys with
 * the same default, so reading a value back in reproduces an equal instance.
 */
package com.brareno.android.app.team.events.crud.game;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GameCrudFragmentArgs implements NavArgs {
    /**
     * Raw map from the argument name to its String value, which is why each getter casts the value
     * it reads.
     */
    private final HashMap arguments = new HashMap();

    private GameCrudFragmentArgs() {
    }

    /**
     * Takes a copy of the Builder's entries, so changes the Builder makes after build() are not
     * seen by the built instance.
     */
    private GameCrudFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GameCrudFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GameCrudFragmentArgs __result = new GameCrudFragmentArgs();
        // Makes the bundle use this class's loader when it unparcels its contents before the
        // lookups below.
        bundle.setClassLoader(GameCrudFragmentArgs.class.getClassLoader());
        // There is no fallback for team_id: an absent key or a null value throws
        // IllegalArgumentException, and the event id is not read at all in that case.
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
        // An absent event_id key gives "0", but a key that is present and mapped to null throws.
        // For example, {team_id="t1", event_id="e7"} yields eventId "e7", and {team_id="t1"}
        // yields "0".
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
    public static GameCrudFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // Same checks and default as fromBundle, read from a SavedStateHandle, with no class
        // loader step.
        GameCrudFragmentArgs __result = new GameCrudFragmentArgs();
        if (savedStateHandle.contains("team_id")) {
            String teamId;
            // The generic get is assigned to a String, so a value of another type under this key
            // raises ClassCastException at this line.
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
        // Builds a new Bundle each time and writes "0" when event_id is absent, the same default
        // fromBundle uses, so a round trip through a Bundle keeps the event id stable.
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
        // Writes the same two keys and the same "0" fallback as toBundle, for callers that use a
        // SavedStateHandle instead.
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
        // The exact class check above means arguments of the event destination are never equal to
        // these, even with identical ids; after it, each key's presence is compared and then its
        // value.
        GameCrudFragmentArgs that = (GameCrudFragmentArgs) object;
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
        // Combines the two values with the 31-multiplier scheme, using 0 for a null value. For
        // example, equal team and event ids always produce the same hash, keeping hashCode
        // consistent with equals.
        result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
        result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GameCrudFragmentArgs{"
                + "teamId=" + getTeamId()
                + ", eventId=" + getEventId()
                + "}";
    }

    public static final class Builder {
        /**
         * Editable set of arguments that build() copies, so one builder can produce several
         * instances that differ only in what was set between build() calls.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Seeds the builder with every entry of an existing instance, including its event id, so
         * only the values set afterwards change in the result.
         */
        public Builder(GameCrudFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires only team_id; event_id is not put until setEventId is called.
         */
        public Builder(@NonNull String teamId) {
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
        }

        @NonNull
        public GameCrudFragmentArgs build() {
            GameCrudFragmentArgs result = new GameCrudFragmentArgs(arguments);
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
