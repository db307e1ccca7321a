/*
 * Describes the two navigation moves out of the roster list, to the roster detail screen and to
 * the roster crud screen, as NavDirections objects. A caller gets an empty action from a static
 * factory and fills arguments through chained setters that store them in a per-instance map.
 * Navigation then reads getActionId and getArguments. getArguments turns the map into a new Bundle
 * and writes a default for every key never set, so the receiving screen always finds each key.
 * equals and hashCode compare both the values and whether each key was set.
 */
package com.brareno.android.app.team.roster.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

import java.util.HashMap;

public class RosterListFragmentDirections {
  /**
   * Private, so the class is never instantiated; callers use only the static factory methods.
   */
  private RosterListFragmentDirections() {
  }

  /**
   * Returns a fresh action with no arguments set; each call makes a new object, so setters on one
   * never affect another.
   */
  @NonNull
  public static com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterDetailFragment actionRosterListFragmentToRosterDetailFragment() {
    return new com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterDetailFragment();
  }

  /**
   * Same pattern for the crud screen: the returned action starts empty and every argument falls
   * back to its default until set.
   */
  @NonNull
  public static com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment actionRosterListFragmentToRosterCrudFragment(
      ) {
    return new com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment();
  }

  @SuppressWarnings("unchecked")
  public static class ActionRosterListFragmentToRosterDetailFragment implements NavDirections {
    /**
     * Raw map from argument key to value; a key is present only if its setter was called, and
     * getArguments, the getters and equals all use that presence to tell a set value from a
     * default.
     */
    private final HashMap arguments = new HashMap();

    private ActionRosterListFragmentToRosterDetailFragment() {
    }

    /**
     * Returns this so setters can be chained, e.g.
     * action.setTeamId(t).setRosterId(r).setSeasonId(s).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterDetailFragment setTeamId(
        @NonNull String teamId) {
      // Rejects null at runtime as well as by annotation, so a null never enters the map; calling
      // again with a new value replaces the old one.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterDetailFragment setRosterId(
        @NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterDetailFragment setSeasonId(
        int seasonId) {
      // An int cannot be null, so there is no check; the value is boxed to Integer when stored in
      // the raw map.
      this.arguments.put("season_id", seasonId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the action afterwards does not alter a
      // Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("team_id")) {
        String teamId = (String) arguments.get("team_id");
        __result.putString("team_id", teamId);
      } else {
        // Unset string arguments are sent as the text "0", not null; for example, after only
        // setTeamId("7") the Bundle holds team_id "7", roster_id "0" and season_id 0.
        __result.putString("team_id", "0");
      }
      if (arguments.containsKey("roster_id")) {
        String rosterId = (String) arguments.get("roster_id");
        __result.putString("roster_id", rosterId);
      } else {
        __result.putString("roster_id", "0");
      }
      if (arguments.containsKey("season_id")) {
        // Unboxes the Integer that setSeasonId stored back to an int.
        int seasonId = (int) arguments.get("season_id");
        __result.putInt("season_id", seasonId);
      } else {
        __result.putInt("season_id", 0);
      }
      return __result;
    }

    /**
     * Reads the map directly, so it returns null, not the "0" that getArguments would send, when
     * setTeamId was never called.
     */
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }

    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    /**
     * Returns 0, the default getArguments sends, if setSeasonId was never called.
     */
    public int getSeasonId() {
      return arguments.containsKey("season_id") ? (int) arguments.get("season_id") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id of this navigation action, which navigation looks up to reach the destination.
      return R.id.action_rosterListFragment_to_rosterDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires the exact same class, so a detail action never equals a crud action even with
      // matching ids.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterDetailFragment that = (com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterDetailFragment) object;
      // Each key's presence is compared before its value, mirroring how getArguments chooses
      // between the stored value and a default.
      if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
        return false;
      }
      // Null-aware comparison, since the getter returns null when the key is unset.
      if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
        return false;
      }
      if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
        return false;
      }
      if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
        return false;
      }
      // Needed for season_id because getSeasonId reports 0 both when unset and after
      // setSeasonId(0); this check keeps those two cases apart.
      if (arguments.containsKey("season_id") != that.arguments.containsKey("season_id")) {
        return false;
      }
      if (getSeasonId() != that.getSeasonId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the arguments and the action id with the usual multiply-by-31 scheme, in the same
      // order equals checks them; an unset string adds 0.
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      // An unset season_id and setSeasonId(0) both add 0 here, which still agrees with equals
      // because equal hashes need not mean equal objects.
      result = 31 * result + getSeasonId();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints getter values, so unset strings show as null rather than the "0" the Bundle would
     * carry.
     */
    @Override
    public String toString() {
      return "ActionRosterListFragmentToRosterDetailFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", rosterId=" + getRosterId()
          + ", seasonId=" + getSeasonId()
          + "}";
    }
  }

  /**
   * Same design as the detail action, with two more string arguments, member_type and crud_action,
   * each sent as "0" in the Bundle when unset.
   */
  @SuppressWarnings("unchecked")
  public static class ActionRosterListFragmentToRosterCrudFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRosterListFragmentToRosterCrudFragment() {
    }

    /**
     * Refuses null and overwrites any earlier team_id; returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment setTeamId(
        @NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }

    /**
     * Like the other string setters, refuses null and overwrites any earlier member_type.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment setMemberType(
        @NonNull String memberType) {
      if (memberType == null) {
        throw new IllegalArgumentException("Argument \"member_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("member_type", memberType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment setRosterId(
        @NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment setSeasonId(
        int seasonId) {
      this.arguments.put("season_id", seasonId);
      return this;
    }

    /**
     * Any non-null string is stored; getArguments passes it through unchanged, or sends "0" if
     * this was never called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment setCrudAction(
        @NonNull String crudAction) {
      if (crudAction == null) {
        throw new IllegalArgumentException("Argument \"crud_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("crud_action", crudAction);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all five keys every time; e.g. after setTeamId("7").setSeasonId(3) the Bundle holds
      // team_id "7", member_type "0", roster_id "0", season_id 3 and crud_action "0".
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

    /**
     * As in the detail action, these string getters return null for arguments never set, unlike
     * the "0" defaults in getArguments.
     */
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }

    @NonNull
    public String getMemberType() {
      return (String) arguments.get("member_type");
    }

    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    /**
     * Returns 0, the default getArguments sends, when season_id is unset.
     */
    public int getSeasonId() {
      return arguments.containsKey("season_id") ? (int) arguments.get("season_id") : 0;
    }

    @NonNull
    public String getCrudAction() {
      return (String) arguments.get("crud_action");
    }

    /**
     * A different action id from the detail action, so the two lead to different destinations.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_rosterListFragment_to_rosterCrudFragment;
    }

    /**
     * Checks each of the five keys for presence and then value, in the same order hashCode mixes
     * them.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment that = (com.brareno.android.app.team.roster.list.RosterListFragmentDirections.ActionRosterListFragmentToRosterCrudFragment) object;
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
      if (getSeasonId() != that.getSeasonId()) {
        return false;
      }
      // The presence check comes first here too, so an unset crud_action and one set to any string
      // never compare equal.
      if (arguments.containsKey("crud_action") != that.arguments.containsKey("crud_action")) {
        return false;
      }
      if (getCrudAction() != null ? !getCrudAction().equals(that.getCrudAction()) : that.getCrudAction() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Covers every argument plus the action id, so it matches the fields equals checks.
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + (getMemberType() != null ? getMemberType().hashCode() : 0);
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + getSeasonId();
      result = 31 * result + (getCrudAction() != null ? getCrudAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists every argument through its getter, so unset strings show as null.
     */
    @Override
    public String toString() {
      return "ActionRosterListFragmentToRosterCrudFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", memberType=" + getMemberType()
          + ", rosterId=" + getRosterId()
          + ", seasonId=" + getSeasonId()
          + ", crudAction=" + getCrudAction()
          + "}";
    }
  }
}
