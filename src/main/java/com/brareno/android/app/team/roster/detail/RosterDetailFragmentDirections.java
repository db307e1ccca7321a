/*
 * Builds the navigation requests that leave the roster detail screen, one for the
 * RosterCrudFragment screen and one for the guardian invite screen. Each static factory returns an
 * empty action object, callers chain its setters to store values in a private map, and the
 * navigation controller then reads getActionId and getArguments. getArguments copies each stored
 * value into a new Bundle and fills every key that was never set with a fixed fallback: "0" for
 * strings, 0 for ints and false for booleans. equals, hashCode and toString read through the
 * getters, so two actions compare by their destination id and their stored arguments.
 */
package com.brareno.android.app.team.roster.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

import java.util.HashMap;

public class RosterDetailFragmentDirections {
  /**
   * The private constructor leaves the two static factories below as the only entry points.
   */
  private RosterDetailFragmentDirections() {
  }

  /**
   * Returns an action with no arguments set, so until setters are called getArguments fills every
   * key with its fallback.
   */
  @NonNull
  public static ActionRosterDetailFragmentToRosterCrudFragment actionRosterDetailFragmentToRosterCrudFragment(
      ) {
    return new ActionRosterDetailFragmentToRosterCrudFragment();
  }

  @NonNull
  public static ActionRosterDetailFragmentToGuardianInviteFragment actionRosterDetailFragmentToGuardianInviteFragment(
      ) {
    return new ActionRosterDetailFragmentToGuardianInviteFragment();
  }

  /**
   * Collects the arguments for the move to the RosterCrudFragment screen and answers the
   * navigation contract with a fixed action id.
   */
  public static class ActionRosterDetailFragmentToRosterCrudFragment implements NavDirections {
    /**
     * Raw map keyed by the Bundle key names. A missing key means "never set", and equals and
     * getArguments both treat that differently from a stored value.
     */
    private final HashMap arguments = new HashMap();

    private ActionRosterDetailFragmentToRosterCrudFragment() {
    }

    @NonNull
    public ActionRosterDetailFragmentToRosterCrudFragment setTeamId(@NonNull String teamId) {
      // The check runs even with @NonNull because the annotation is not enforced at run time, so
      // this key never maps to null.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }

    @NonNull
    public ActionRosterDetailFragmentToRosterCrudFragment setMemberType(
        @NonNull String memberType) {
      if (memberType == null) {
        throw new IllegalArgumentException("Argument \"member_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("member_type", memberType);
      return this;
    }

    @NonNull
    public ActionRosterDetailFragmentToRosterCrudFragment setRosterId(@NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    /**
     * Stored boxed as an Integer. getSeasonId returns 0 when this setter was never
     * called.
     */
    @NonNull
    public ActionRosterDetailFragmentToRosterCrudFragment setSeasonId(int seasonId) {
      this.arguments.put("season_id", seasonId);
      return this;
    }

    @NonNull
    public ActionRosterDetailFragmentToRosterCrudFragment setCrudAction(@NonNull String crudAction) {
      if (crudAction == null) {
        throw new IllegalArgumentException("Argument \"crud_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("crud_action", crudAction);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so later setter calls do not change a Bundle already
      // handed out. Example: after only setTeamId("42") the Bundle holds team_id "42", member_type
      // "0", roster_id "0", season_id 0 and crud_action "0".
      Bundle __result = new Bundle();
      if (arguments.containsKey("team_id")) {
        String teamId = (String) arguments.get("team_id");
        __result.putString("team_id", teamId);
      } else {
        __result.putString("team_id", "0");
      }
      if (arguments.containsKey("member_type")) {
        String memberType = (String) arguments.get("member_type");
        __result.putString("member_type", memberType);
      } else {
        __result.putString("member_type", "0");
      }
      if (arguments.containsKey("roster_id")) {
        String rosterId = (String) arguments.get("roster_id");
        __result.putString("roster_id", rosterId);
      } else {
        __result.putString("roster_id", "0");
      }
      if (arguments.containsKey("season_id")) {
        // Unboxes the Integer that setSeasonId stored.
        int seasonId = (int) arguments.get("season_id");
        __result.putInt("season_id", seasonId);
      } else {
        __result.putInt("season_id", 0);
      }
      if (arguments.containsKey("crud_action")) {
        String crudAction = (String) arguments.get("crud_action");
        __result.putString("crud_action", crudAction);
      } else {
        __result.putString("crud_action", "0");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      // Reads the map directly with no fallback, so this returns null when setTeamId was never
      // called, while getArguments sends "0" for the same key.
      return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMemberType() {
      return (String) arguments.get("member_type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    /**
     * Returns 0 when season_id was never set, because the map holds no
     * default.
     */
    @SuppressWarnings("unchecked")
    public int getSeasonId() {
      return arguments.containsKey("season_id") ? (int) arguments.get("season_id") : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCrudAction() {
      return (String) arguments.get("crud_action");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRosterDetailFragmentToRosterCrudFragment that = (ActionRosterDetailFragmentToRosterCrudFragment) object;
      // Presence is compared before the value for each key. An action with team_id set to "0" is
      // therefore not equal to one that never set it, even though both produce the same Bundle.
      if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
        return false;
      }
      if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
        return false;
      }
      if (arguments.containsKey("member_type") != that.arguments.containsKey("member_type")) {
        return false;
      }
      if (getMemberType() != null ? !getMemberType().equals(that.getMemberType()) : that.getMemberType() != null) {
        return false;
      }
      if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
        return false;
      }
      if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
        return false;
      }
      if (arguments.containsKey("season_id") != that.arguments.containsKey("season_id")) {
        return false;
      }
      // getSeasonId turns a missing value into 0, so only the presence check just above separates
      // "never set" from "set to 0".
      if (getSeasonId() != that.getSeasonId()) {
        return false;
      }
      if (arguments.containsKey("crud_action") != that.arguments.containsKey("crud_action")) {
        return false;
      }
      if (getCrudAction() != null ? !getCrudAction().equals(that.getCrudAction()) : that.getCrudAction() != null) {
        return false;
      }
      // getActionId returns the same constant for every instance of this class, so equality here
      // rests on the arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the getter values with the usual multiplier of 31, in the same order as equals. A
      // null string adds 0, and so does an unset season id. Unset and set-to-0 season ids can
      // share a hash, which is allowed because only equals has to tell them apart.
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + (getMemberType() != null ? getMemberType().hashCode() : 0);
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + getSeasonId();
      result = 31 * result + (getCrudAction() != null ? getCrudAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the getter values, so an unset string field prints as null rather than the "0" that
      // getArguments would send.
      return "ActionRosterDetailFragmentToRosterCrudFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", memberType=" + getMemberType()
          + ", rosterId=" + getRosterId()
          + ", seasonId=" + getSeasonId()
          + ", crudAction=" + getCrudAction()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the navigation-graph action that NavController looks up to find the destination.
      return R.id.action_rosterDetailFragment_to_rosterCrudFragment;
    }
  }

  /**
   * Collects the arguments for the move to the guardian invite screen. It follows the same
   * store-then-export pattern as the action class above.
   */
  public static class ActionRosterDetailFragmentToGuardianInviteFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRosterDetailFragmentToGuardianInviteFragment() {
    }

    @NonNull
    public ActionRosterDetailFragmentToGuardianInviteFragment setTeamId(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }

    @NonNull
    public ActionRosterDetailFragmentToGuardianInviteFragment setProfileId(int profileId) {
      // Stored boxed as an Integer. getProfileId returns 0 when this setter was never called.
      this.arguments.put("profile_id", profileId);
      return this;
    }

    @NonNull
    public ActionRosterDetailFragmentToGuardianInviteFragment setIsRosterPersona(
        boolean isRosterPersona) {
      // Stored boxed as a Boolean, which getArguments and getIsRosterPersona unbox.
      this.arguments.put("is_roster_persona", isRosterPersona);
      return this;
    }

    @NonNull
    public ActionRosterDetailFragmentToGuardianInviteFragment setRosterId(@NonNull String rosterId) {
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
      // Example: after setProfileId(7) and setIsRosterPersona(true), the Bundle holds team_id "0",
      // profile_id 7, is_roster_persona true and roster_id "0".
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
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    public int getProfileId() {
      // Falls back to 0 when profile_id is absent, the same value that getArguments writes.
      return arguments.containsKey("profile_id") ? (int) arguments.get("profile_id") : 0;
    }

    /**
     * Unboxes the stored Boolean. This returns false if setIsRosterPersona was never
     * called.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsRosterPersona() {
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
      ActionRosterDetailFragmentToGuardianInviteFragment that = (ActionRosterDetailFragmentToGuardianInviteFragment) object;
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
      // As with profile_id, the presence check above is what separates an unset flag from one set
      // to false.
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
      // A boolean adds 1 or 0, and an unset profile id adds 0 like one set to 0.
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + getProfileId();
      result = 31 * result + (getIsRosterPersona() ? 1 : 0);
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRosterDetailFragmentToGuardianInviteFragment(actionId=" + getActionId()
          + "){" + "teamId=" + getTeamId()
          + ", profileId=" + getProfileId()
          + ", isRosterPersona=" + getIsRosterPersona()
          + ", rosterId=" + getRosterId()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the navigation-graph action leading to the guardian invite destination.
      return R.id.action_rosterDetailFragment_to_guardianInviteFragment;
    }
  }
}
