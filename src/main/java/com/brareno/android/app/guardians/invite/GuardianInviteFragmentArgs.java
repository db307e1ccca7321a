/*
 * Holds the four navigation arguments for the guardian invite screen (team id, profile id,
 * roster-persona flag, roster id) in one untyped map keyed by the argument names. Instances come
 * from a Bundle, from a SavedStateHandle, or from the nested Builder, and can be written back to
 * either container. When reading from a container, a missing key gets its default ("0" for both
 * ids held as strings, 0 for the profile id, false for the flag), and a key that is present with a
 * null string value throws IllegalArgumentException. The getters, equals, hashCode and toString
 * all read through the same map.
 */
package com.brareno.android.app.guardians.invite;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GuardianInviteFragmentArgs implements NavArgs {
    /**
     * Values are stored boxed: String for team_id and roster_id, Integer for profile_id, Boolean
     * for is_roster_persona. The getters cast to exactly these types, so a value of any other type
     * put here fails with ClassCastException on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by fromBundle and fromSavedStateHandle, which then put all four keys, so their results
     * never lack a key.
     */
    private GuardianInviteFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private GuardianInviteFragmentArgs(HashMap argumentsMap) {
        // The entries are copied into this instance's own map, so setter calls on a Builder after
        // build() do not change an already built instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GuardianInviteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GuardianInviteFragmentArgs __result = new GuardianInviteFragmentArgs();
        // The class loader is set before any value is read, so the bundle unparcels with the
        // application's classes.
        bundle.setClassLoader(GuardianInviteFragmentArgs.class.getClassLoader());
        // Each key follows the same pattern. For example, a bundle holding only profile_id = 7
        // gives team_id "0", profile_id 7, is_roster_persona false and roster_id "0".
        if (bundle.containsKey("team_id")) {
            String teamId;
            teamId = bundle.getString("team_id");
            // Absence and an explicit null are treated differently: absence takes the default,
            // while a stored null string is rejected.
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("team_id", teamId);
        } else {
            __result.arguments.put("team_id", "0");
        }
        if (bundle.containsKey("profile_id")) {
            int profileId;
            profileId = bundle.getInt("profile_id");
            __result.arguments.put("profile_id", profileId);
        } else {
            __result.arguments.put("profile_id", 0);
        }
        if (bundle.containsKey("is_roster_persona")) {
            boolean isRosterPersona;
            isRosterPersona = bundle.getBoolean("is_roster_persona");
            __result.arguments.put("is_roster_persona", isRosterPersona);
        } else {
            __result.arguments.put("is_roster_persona", Boolean.valueOf(false));
        }
        if (bundle.containsKey("roster_id")) {
            String rosterId;
            rosterId = bundle.getString("roster_id");
            if (rosterId == null) {
                throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("roster_id", rosterId);
        } else {
            __result.arguments.put("roster_id", "0");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static GuardianInviteFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        GuardianInviteFragmentArgs __result = new GuardianInviteFragmentArgs();
        if (savedStateHandle.contains("team_id")) {
            String teamId;
            teamId = savedStateHandle.get("team_id");
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("team_id", teamId);
        } else {
            __result.arguments.put("team_id", "0");
        }
        if (savedStateHandle.contains("profile_id")) {
            int profileId;
            // The stored object is unboxed straight into an int, so the value under profile_id
            // must be an Integer.
            profileId = savedStateHandle.get("profile_id");
            __result.arguments.put("profile_id", profileId);
        } else {
            __result.arguments.put("profile_id", 0);
        }
        if (savedStateHandle.contains("is_roster_persona")) {
            boolean isRosterPersona;
            isRosterPersona = savedStateHandle.get("is_roster_persona");
            __result.arguments.put("is_roster_persona", isRosterPersona);
        } else {
            __result.arguments.put("is_roster_persona", Boolean.valueOf(false));
        }
        if (savedStateHandle.contains("roster_id")) {
            String rosterId;
            rosterId = savedStateHandle.get("roster_id");
            if (rosterId == null) {
                throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("roster_id", rosterId);
        } else {
            __result.arguments.put("roster_id", "0");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
        // Returns null only for an instance built by a Builder whose setTeamId was never called;
        // the instances made by the two factory methods always hold a value.
        return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    public int getProfileId() {
        return (int) arguments.get("profile_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRosterPersona() {
        return (boolean) arguments.get("is_roster_persona");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterId() {
        return (String) arguments.get("roster_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // All four keys are always written, with absent ones replaced by their defaults. Because
        // of this, fromBundle(args.toBundle()) equals args whenever args holds all four keys.
        Bundle __result = new Bundle();
        if (arguments.containsKey("team_id")) {
            String teamId = (String) arguments.get("team_id");
            __result.putString("team_id", teamId);
        } else {
            __result.putString("team_id", "0");
        }
        if (arguments.containsKey("profile_id")) {
            int profileId = (int) arguments.get("profile_id");
            __result.putInt("profile_id", profileId);
        } else {
            __result.putInt("profile_id", 0);
        }
        if (arguments.containsKey("is_roster_persona")) {
            boolean isRosterPersona = (boolean) arguments.get("is_roster_persona");
            __result.putBoolean("is_roster_persona", isRosterPersona);
        } else {
            __result.putBoolean("is_roster_persona", false);
        }
        if (arguments.containsKey("roster_id")) {
            String rosterId = (String) arguments.get("roster_id");
            __result.putString("roster_id", rosterId);
        } else {
            __result.putString("roster_id", "0");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Same key set and defaults as toBundle, written into a fresh SavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("team_id")) {
            String teamId = (String) arguments.get("team_id");
            __result.set("team_id", teamId);
        } else {
            __result.set("team_id", "0");
        }
        if (arguments.containsKey("profile_id")) {
            int profileId = (int) arguments.get("profile_id");
            __result.set("profile_id", profileId);
        } else {
            __result.set("profile_id", 0);
        }
        if (arguments.containsKey("is_roster_persona")) {
            boolean isRosterPersona = (boolean) arguments.get("is_roster_persona");
            __result.set("is_roster_persona", isRosterPersona);
        } else {
            __result.set("is_roster_persona", Boolean.valueOf(false));
        }
        if (arguments.containsKey("roster_id")) {
            String rosterId = (String) arguments.get("roster_id");
            __result.set("roster_id", rosterId);
        } else {
            __result.set("roster_id", "0");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GuardianInviteFragmentArgs that = (GuardianInviteFragmentArgs) object;
        // Key presence is compared before the value, so an instance that lacks a key never equals
        // one that holds it.
        if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
            return false;
        }
        if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
            return false;
        }
        if (arguments.containsKey("profile_id") != that.arguments.containsKey("profile_id")) {
            return false;
        }
        if (getProfileId() != that.getProfileId()) {
            return false;
        }
        if (arguments.containsKey("is_roster_persona") != that.arguments.containsKey("is_roster_persona")) {
            return false;
        }
        if (getIsRosterPersona() != that.getIsRosterPersona()) {
            return false;
        }
        if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
            return false;
        }
        if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four values with the usual multiplier of 31. For the all-default instance,
        // "0".hashCode() is 48, so the result goes 31*1+48=79, 79*31+0=2449, 2449*31+0=75919, and
        // 75919*31+48=2353537.
        int result = 1;
        result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
        result = 31 * result + getProfileId();
        result = 31 * result + (getIsRosterPersona() ? 1 : 0);
        result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GuardianInviteFragmentArgs{"
                + "teamId=" + getTeamId()
                + ", profileId=" + getProfileId()
                + ", isRosterPersona=" + getIsRosterPersona()
                + ", rosterId=" + getRosterId()
                + "}";
    }

    public static final class Builder {
        /**
         * Only the keys whose setters have been called are present here. The builder applies no
         * defaults of its own.
         */
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull GuardianInviteFragmentArgs original) {
            // Starts from a copy of every entry of the given instance, so changing this builder
            // leaves that instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GuardianInviteFragmentArgs build() {
            // Hands the current map to the copying constructor, so each build() yields an
            // independent snapshot and the builder can be reused.
            GuardianInviteFragmentArgs result = new GuardianInviteFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTeamId(@NonNull String teamId) {
            // Rejects null at runtime even though the parameter is annotated @NonNull, matching
            // the checks in the factory methods.
            if (teamId == null) {
                throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("team_id", teamId);
            return this;
        }

        @NonNull
        public Builder setProfileId(int profileId) {
            this.arguments.put("profile_id", profileId);
            return this;
        }

        @NonNull
        public Builder setIsRosterPersona(boolean isRosterPersona) {
            this.arguments.put("is_roster_persona", isRosterPersona);
            return this;
        }

        @NonNull
        public Builder setRosterId(@NonNull String rosterId) {
            if (rosterId == null) {
                throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roster_id", rosterId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTeamId() {
            // These getters read the builder's own map, so they reflect only values set on this
            // builder or copied from the instance it was made from.
            return (String) arguments.get("team_id");
        }

        @SuppressWarnings("unchecked")
        public int getProfileId() {
            return (int) arguments.get("profile_id");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsRosterPersona() {
            return (boolean) arguments.get("is_roster_persona");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRosterId() {
            return (String) arguments.get("roster_id");
        }
    }
}
