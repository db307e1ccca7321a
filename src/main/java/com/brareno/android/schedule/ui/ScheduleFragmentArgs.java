/*
 * Holds the one required navigation argument "team_id" for the schedule screen and moves it
 * between a Bundle, a SavedStateHandle and a string-keyed map. fromBundle and fromSavedStateHandle
 * fill a fresh instance's map and reject a missing or null value. toBundle and toSavedStateHandle
 * copy the value back out under the same key. The nested Builder keeps its own map and copies it
 * into a new instance on build. equals and hashCode look only at the team id, so two instances
 * holding the same id are interchangeable.
 */
package com.brareno.android.schedule.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScheduleFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; every reader casts the "team_id" value back to String, so
   * only a String may be stored under that key.
   */
  private final HashMap arguments = new HashMap();

  private ScheduleFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later builder changes do not
   * alter an instance already built.
   */
  private ScheduleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScheduleFragmentArgs __result = new ScheduleFragmentArgs();
    // Gives the bundle this class's loader before any value is read, since reading may unparcel
    // its stored values.
    bundle.setClassLoader(ScheduleFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so a returned
    // instance always holds a non-null team id.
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
  @SuppressWarnings("unchecked")
  public static ScheduleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ScheduleFragmentArgs __result = new ScheduleFragmentArgs();
    // Same checks as fromBundle; the handle's value is cast on assignment, so a non-String stored
    // under "team_id" fails here with ClassCastException.
    if (savedStateHandle.contains("team_id")) {
      String teamId;
      teamId = savedStateHandle.get("team_id");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("team_id", teamId);
    } else {
      throw new IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue");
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
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check means an instance without a team id yields an empty bundle rather than one
    // holding a null string.
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.putString("team_id", teamId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.set("team_id", teamId);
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
    ScheduleFragmentArgs that = (ScheduleFragmentArgs) object;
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
    // Starts at 1 and folds in the id's hash with multiplier 31; for example, id "a" (hash 97)
    // gives 31 + 97 = 128, which stays consistent with equals because both look only at the id.
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScheduleFragmentArgs{"
        + "teamId=" + getTeamId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setTeamId on this builder leaves the
     * original instance unchanged.
     */
    public Builder(@NonNull ScheduleFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
    }

    @NonNull
    public ScheduleFragmentArgs build() {
      // Each call makes a new instance holding a copy of the current map, so one builder can
      // produce several independent instances.
      ScheduleFragmentArgs result = new ScheduleFragmentArgs(arguments);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }
  }
}
