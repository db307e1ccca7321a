/*
 * Holds three navigation arguments in one map, team_id and roster_id as strings and season_id as
 * an int, and moves them between a Bundle, a SavedStateHandle and this object for AndroidX
 * Navigation. Both factories read each key, substitute "0" or 0 when it is absent, and throw
 * IllegalArgumentException when a string key is present but null. toBundle and toSavedStateHandle
 * write all three keys back with the same defaults. Builder collects values through null-checking
 * setters, and build copies them into a new instance.
 */
package com.brareno.android.app.team.roster.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RosterDetailFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to a String, or to a boxed Integer for season_id. Only the factories
   * and build fill it.
   */
  private final HashMap arguments = new HashMap();
  
  private RosterDetailFragmentArgs() {
  }
  
  /**
   * Copies the builder's map, so later Builder changes leave this instance alone.
   */
  private RosterDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
  
  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RosterDetailFragmentArgs __result = new RosterDetailFragmentArgs();
    // Lets the Bundle resolve any classes it holds through this class's loader when it is
    // unparcelled.
    bundle.setClassLoader(RosterDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("team_id")) {
      String teamId;
      teamId = bundle.getString("team_id");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("team_id", teamId);
    } else {
      __result.arguments.put("team_id", "0");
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
    if (bundle.containsKey("season_id")) {
      int seasonId;
      seasonId = bundle.getInt("season_id");
      __result.arguments.put("season_id", seasonId);
    } else {
      __result.arguments.put("season_id", 0);
    }
    return __result;
  }
  
  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RosterDetailFragmentArgs __result = new RosterDetailFragmentArgs();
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
    if (savedStateHandle.contains("season_id")) {
      int seasonId;
      seasonId = savedStateHandle.get("season_id");
      __result.arguments.put("season_id", seasonId);
    } else {
      __result.arguments.put("season_id", 0);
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
  public String getRosterId() {
    return (String) arguments.get("roster_id");
  }
  
  /**
   * Unboxes the stored Integer, which either factory always supplies, defaulting to 0.
   */
  @SuppressWarnings("unchecked")
  public int getSeasonId() {
    return (int) arguments.get("season_id");
  }
  
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.putString("team_id", teamId);
    } else {
      __result.putString("team_id", "0");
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
    return __result;
  }
  
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.set("team_id", teamId);
    } else {
      __result.set("team_id", "0");
    }
    if (arguments.containsKey("roster_id")) {
      String rosterId = (String) arguments.get("roster_id");
      __result.set("roster_id", rosterId);
    } else {
      __result.set("roster_id", "0");
    }
    if (arguments.containsKey("season_id")) {
      int seasonId = (int) arguments.get("season_id");
      __result.set("season_id", seasonId);
    } else {
      __result.set("season_id", 0);
    }
    return __result;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RosterDetailFragmentArgs that = (RosterDetailFragmentArgs) object;
    if (arguments.containsKey("team_id") != that.arguments.containsKey("team_id")) {
      return false;
    }
    if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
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
    return true;
  }
  
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
    result = 31 * result + getSeasonId();
    return result;
  }
  
  @Override
  public String toString() {
    return "RosterDetailFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", rosterId=" + getRosterId()
        + ", seasonId=" + getSeasonId()
        + "}";
  }
  
  /**
   * Unset keys stay out of this map; only the setters and the copy constructor add them.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();
    
    public Builder() {
    }
    
    /**
     * Starts from the original's entries, so a copy can change one argument and keep the rest.
     */
    public Builder(@NonNull RosterDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }
    
    @NonNull
    public RosterDetailFragmentArgs build() {
      // Copies the current map each time, so instances already built are unaffected by later
      // setter calls.
      RosterDetailFragmentArgs result = new RosterDetailFragmentArgs(arguments);
      return result;
    }
    
    @NonNull
    public Builder setTeamId(@NonNull String teamId) {
      // Rejects null at run time with IllegalArgumentException, since the @NonNull annotation
      // alone does not stop it; setRosterId does the same.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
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
    
    @NonNull
    public Builder setSeasonId(int seasonId) {
      // Needs no null check because the value is a primitive int, boxed when stored.
      this.arguments.put("season_id", seasonId);
      return this;
    }
    
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }
    
    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }
    
    /**
     * Returns the season_id stored by setSeasonId or copied from an original.
     */
    @SuppressWarnings("unchecked")
    public int getSeasonId() {
      return (int) arguments.get("season_id");
    }
  }
}
