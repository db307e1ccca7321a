/*
 * Holds two string navigation arguments, a team id and an event id, in an untyped map, and
 * converts them to and from a Bundle or a SavedStateHandle. Reading from either source stores "0"
 * for an absent key. It throws IllegalArgumentException when a key is present with a null value.
 * The Builder fills its own map through null-checked setters, and build copies that map into a new
 * instance, so later setter calls leave a built object unchanged.
 */
package com.brareno.android.app.team.events.crud.lockedgame;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LockedGameFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "team_id" and "event_id"; the getters cast its entries to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle and fromSavedStateHandle, which fill the map directly.
   */
  private LockedGameFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LockedGameFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static LockedGameFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LockedGameFragmentArgs __result = new LockedGameFragmentArgs();
    // Sets the class loader so values in the bundle are unparceled with this class's loader before
    // they are read.
    bundle.setClassLoader(LockedGameFragmentArgs.class.getClassLoader());
    // Example: an empty bundle yields team_id "0", while a bundle mapping team_id to null throws
    // instead of defaulting.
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
  public static LockedGameFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LockedGameFragmentArgs __result = new LockedGameFragmentArgs();
    // Same rules as fromBundle: an absent key becomes "0", and a key present with a null value
    // throws.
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

  /**
   * Returns null only for an instance built from a Builder whose setTeamId was never called, since
   * both from methods always fill both keys.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public String getTeamId() {
    return (String) arguments.get("team_id");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getEventId() {
    return (String) arguments.get("event_id");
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
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.set("team_id", teamId);
    } else {
      __result.set("team_id", "0");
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LockedGameFragmentArgs that = (LockedGameFragmentArgs) object;
    // Two instances are equal only when each key is present or absent in both and the values match
    // by String.equals.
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
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Combines the two ids with the usual 31 multiplier, using 0 for a missing id, so equal
    // instances hash alike.
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "LockedGameFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", eventId=" + getEventId()
        + "}";
  }

  /**
   * Creates instances from scratch or from a copy of an existing one; build does not check that
   * both ids were set.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LockedGameFragmentArgs original) {
      // Copies the entries, so later changes to this Builder leave original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LockedGameFragmentArgs build() {
      LockedGameFragmentArgs result = new LockedGameFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null at runtime even though the parameter is annotated, and returns this so calls
     * can be chained.
     */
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

    @NonNull
    @SuppressWarnings("unchecked")
    public String getTeamId() {
      return (String) arguments.get("team_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getEventId() {
      return (String) arguments.get("event_id");
    }
  }
}
