/*
 * Carries the one required "team_id" navigation argument of the team schedule fragment in a map
 * keyed by its Bundle key. fromBundle reads and checks a Bundle, and toBundle writes the value
 * back under the same key. A Builder either starts from a team id or copies existing args, and
 * build copies its map into a new instance. Later builder edits therefore never reach args already
 * built. Equality and hashing depend only on the team id.
 */
package com.brareno.android.app.team.schedule;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TeamScheduleFragmentArgs implements NavArgs {
    /**
     * Keys are the Bundle keys, and values are Strings cast back on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map before returning.
     */
    private TeamScheduleFragmentArgs() {
    }

    private TeamScheduleFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so the builder that passed this map can keep changing without
        // touching this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static TeamScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TeamScheduleFragmentArgs __result = new TeamScheduleFragmentArgs();
        // Sets the class loader before any value is read, so unparcelling uses this app's classes.
        bundle.setClassLoader(TeamScheduleFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw, so any instance returned here holds a
        // non-null team id.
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
        return __result;
    }

    @NonNull
    public String getTeamId() {
        return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("team_id")) {
            String teamId = (String) arguments.get("team_id");
            __result.putString("team_id", teamId);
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
        TeamScheduleFragmentArgs that = (TeamScheduleFragmentArgs) object;
        // Checks that the key is present on both sides before comparing values, so an args with no
        // entry differs from one holding an entry.
        if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
            return false;
        }
        if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a team id with hash h gives 31 + h, and a null id gives 31.
        result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TeamScheduleFragmentArgs{"
                + "teamId=" + getTeamId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so editing this builder leaves the original args
         * unchanged.
         */
        public Builder(TeamScheduleFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String teamId) {
            // The annotation does not stop a null at run time, so this check is what enforces the
            // rule.
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
        }

        @NonNull
        public TeamScheduleFragmentArgs build() {
            TeamScheduleFragmentArgs result = new TeamScheduleFragmentArgs(arguments);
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
        public String getTeamId() {
            return (String) arguments.get("team_id");
        }
    }
}
