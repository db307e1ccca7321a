/*
 * Builds the navigation actions that lead from the schedule screen to the game editor and to the
 * event editor, each carrying a team id and an optional event id. The two static factories take
 * the required team id. Chained setters can then add an event id before the action goes to
 * navigation, which reads getActionId and getArguments. getArguments writes "team_id" and always
 * writes "event_id", using "0" when none was set. The two action classes share one structure and
 * differ only in type and destination action id.
 */
package com.brareno.android.schedule.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.R;

import java.util.HashMap;

public class ScheduleFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only members to use; no instance is
   * ever needed.
   */
  private ScheduleFragmentDirections() {
  }

  /**
   * Returns a new action on each call; the action's constructor rejects a null team id.
   */
  @NonNull
  public static ActionScheduleFragmentToGameCrudFragment actionScheduleFragmentToGameCrudFragment(
      @NonNull String teamId) {
    return new ActionScheduleFragmentToGameCrudFragment(teamId);
  }

  @NonNull
  public static ActionScheduleFragmentToEventCrudFragment actionScheduleFragmentToEventCrudFragment(
      @NonNull String teamId) {
    return new ActionScheduleFragmentToEventCrudFragment(teamId);
  }

  /**
   * Mutable: the setters change this instance and return it, so every holder of the same action
   * sees each change.
   */
  public static class ActionScheduleFragmentToGameCrudFragment implements NavDirections {
    /**
     * Untyped map from argument name to String; "event_id" stays absent until setEventId is
     * called.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only through the outer factory, and "team_id" is present from
     * construction on.
     */
    private ActionScheduleFragmentToGameCrudFragment(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
    }

    @NonNull
    public ActionScheduleFragmentToGameCrudFragment setTeamId(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }

    /**
     * Optional argument; for example, an action built with team "t1" and no call here produces a
     * bundle with team_id "t1" and event_id "0".
     */
    @NonNull
    public ActionScheduleFragmentToGameCrudFragment setEventId(@NonNull String eventId) {
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("event_id", eventId);
      return this;
    }

    /**
     * Fills a new bundle on every call, so changes to the returned bundle do not reach this
     * action.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("team_id")) {
        String teamId = (String) arguments.get("team_id");
        __result.putString("team_id", teamId);
      }
      if (arguments.containsKey("event_id")) {
        String eventId = (String) arguments.get("event_id");
        __result.putString("event_id", eventId);
      } else {
        // Fallback when no event id was set, so the destination always finds an "event_id" string
        // in its arguments.
        __result.putString("event_id", "0");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action this object stands for; equals, hashCode and toString
      // all include it.
      return R.id.action_scheduleFragment_to_gameCrudFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventId() {
      // Returns null until setEventId has been called, because the "0" default exists only in the
      // bundle built by getArguments.
      return (String) arguments.get("event_id");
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
      ActionScheduleFragmentToGameCrudFragment that = (ActionScheduleFragmentToGameCrudFragment) object;
      if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
        return false;
      }
      if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
        return false;
      }
      // An action whose event id was never set and one set to "0" compare unequal here, even
      // though both produce the same bundle.
      if (arguments.containsKey("event_id") != that.arguments.containsKey("event_id")) {
        return false;
      }
      if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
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
      result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
      // The action id is folded in last; for example, team "a" (hash 97) with no event id gives
      // ((31 + 97) * 31 + 0) * 31 + actionId = 123008 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScheduleFragmentToGameCrudFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", eventId=" + getEventId()
          + "}";
    }
  }

  /**
   * Mirrors the game action in every method; only its type and the action id from getActionId
   * differ.
   */
  public static class ActionScheduleFragmentToEventCrudFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionScheduleFragmentToEventCrudFragment(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
    }

    @NonNull
    public ActionScheduleFragmentToEventCrudFragment setTeamId(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      return this;
    }

    /**
     * Optional like its game counterpart; when unset, getArguments sends "0".
     */
    @NonNull
    public ActionScheduleFragmentToEventCrudFragment setEventId(@NonNull String eventId) {
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("event_id", eventId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("team_id")) {
        String teamId = (String) arguments.get("team_id");
        __result.putString("team_id", teamId);
      }
      if (arguments.containsKey("event_id")) {
        String eventId = (String) arguments.get("event_id");
        __result.putString("event_id", eventId);
      } else {
        // Same "0" fallback as the game action, so the event editor also always receives an
        // "event_id" string.
        __result.putString("event_id", "0");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id for the event-editor action; it feeds equals, hashCode and toString.
      return R.id.action_scheduleFragment_to_eventCrudFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventId() {
      // Null until setEventId is called, since the "0" default appears only in getArguments.
      return (String) arguments.get("event_id");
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
      ActionScheduleFragmentToEventCrudFragment that = (ActionScheduleFragmentToEventCrudFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both stored arguments, showing eventId=null rather than "0" when
      // none was set.
      return "ActionScheduleFragmentToEventCrudFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", eventId=" + getEventId()
          + "}";
    }
  }
}
