/*
 * Carries the navigation actions that leave the user profile screen, one to the profile edit
 * screen and one to the guardian invite screen. A static factory makes an action object, its
 * fluent setters store values in a map, and the navigation component reads getActionId and
 * getArguments when the action is followed. getArguments turns the map into a Bundle and writes a
 * default for every argument never set, so the destination always finds each key. equals and
 * hashCode let two actions be compared by their action id and argument values.
 */
package com.brareno.android.app.account.accountpage.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

import java.util.HashMap;

/**
 * Only the static factories below are meant to be used, so the private constructor keeps the class
 * from being instantiated.
 */
public class UserProfileFragmentDirections {
  private UserProfileFragmentDirections() {
  }

  @NonNull
  public static ActionUserProfileFragmentToUserProfileCrudFragment actionUserProfileFragmentToUserProfileCrudFragment(
      ) {
    // The action starts with no arguments, so profile_id reaches the edit screen as 0 unless
    // setProfileId is called before navigating.
    return new ActionUserProfileFragmentToUserProfileCrudFragment();
  }

  @NonNull
  public static ActionUserProfileFragmentToGuardianInviteFragment actionUserProfileFragmentToGuardianInviteFragment(
      ) {
    return new ActionUserProfileFragmentToGuardianInviteFragment();
  }

  public static class ActionUserProfileFragmentToUserProfileCrudFragment implements NavDirections {
    /**
     * Holds only the arguments that were set; a missing key means "use the default" when
     * getArguments and the getters read it.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserProfileFragmentToUserProfileCrudFragment() {
    }

    @NonNull
    public ActionUserProfileFragmentToUserProfileCrudFragment setProfileId(int profileId) {
      this.arguments.put("profile_id", profileId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey check separates a set value from an unset one; when unset, 0 is written so
      // the destination can read the key anyway.
      if (arguments.containsKey("profile_id")) {
        int profileId = (int) arguments.get("profile_id");
        __result.putInt("profile_id", profileId);
      } else {
        __result.putInt("profile_id", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getProfileId() {
      return arguments.containsKey("profile_id") ? (int) arguments.get("profile_id") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProfileFragmentToUserProfileCrudFragment that = (ActionUserProfileFragmentToUserProfileCrudFragment) object;
      // Presence counts as well as value: an action with setProfileId(0) is not equal to one with
      // no profile id, even though both produce the same Bundle.
      if (arguments.containsKey("profile_id") != that.arguments.containsKey("profile_id")) {
        return false;
      }
      if (getProfileId() != that.getProfileId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the getter, which yields 0 when unset, so the two unequal actions in the example
      // above share a hash code, which equals and hashCode allow.
      result = 31 * result + getProfileId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserProfileFragmentToUserProfileCrudFragment(actionId=" + getActionId() + "){"
          + "profileId=" + getProfileId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_userProfileFragment_to_userProfileCrudFragment;
    }
  }

  public static class ActionUserProfileFragmentToGuardianInviteFragment implements NavDirections {
    /**
     * Same scheme as the edit action: only set arguments are stored, and defaults are filled in
     * when the Bundle is built.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserProfileFragmentToGuardianInviteFragment() {
    }

    @NonNull
    public ActionUserProfileFragmentToGuardianInviteFragment setTeamId(@NonNull String teamId) {
      // The annotation does not stop a null at run time, so the setter rejects it itself.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }

    @NonNull
    public ActionUserProfileFragmentToGuardianInviteFragment setProfileId(int profileId) {
      this.arguments.put("profile_id", profileId);
      return this;
    }

    @NonNull
    public ActionUserProfileFragmentToGuardianInviteFragment setIsRosterPersona(
        boolean isRosterPersona) {
      this.arguments.put("is_roster_persona", isRosterPersona);
      return this;
    }

    @NonNull
    public ActionUserProfileFragmentToGuardianInviteFragment setRosterId(@NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each of the four arguments is copied if set; otherwise the strings team_id and roster_id
      // default to "0", profile_id to 0 and is_roster_persona to false.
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
    public String getTeamId() {
      // Reads the map directly with no default, so this returns null until setTeamId is called,
      // while getArguments would put "0" for the same action.
      return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    public int getProfileId() {
      return arguments.containsKey("profile_id") ? (int) arguments.get("profile_id") : 0;
    }
    @SuppressWarnings("unchecked")
    public boolean getIsRosterPersona() {
      // False when the flag was never set, the same value getArguments writes.
      return arguments.containsKey("is_roster_persona") && (boolean) arguments.get("is_roster_persona");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProfileFragmentToGuardianInviteFragment that = (ActionUserProfileFragmentToGuardianInviteFragment) object;
      if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
        return false;
      }
      // The string arguments may be null when unset, so they are compared in a null-aware way.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + getProfileId();
      // The boolean enters the hash as 1 or 0.
      result = 31 * result + (getIsRosterPersona() ? 1 : 0);
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserProfileFragmentToGuardianInviteFragment(actionId=" + getActionId()
          + "){" + "teamId=" + getTeamId()
          + ", profileId=" + getProfileId()
          + ", isRosterPersona=" + getIsRosterPersona()
          + ", rosterId=" + getRosterId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Names the navigation graph action that this object triggers.
      return R.id.action_userProfileFragment_to_guardianInviteFragment;
    }
  }
}
