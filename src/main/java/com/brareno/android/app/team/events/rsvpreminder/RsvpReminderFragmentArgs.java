/*
 * Carries the three string navigation arguments for the RSVP reminder screen (teamId, eventId and
 * playerType) in one map, and converts them to and from a Bundle or a SavedStateHandle. fromBundle
 * and fromSavedStateHandle read all three and reject a missing key or a null value with
 * IllegalArgumentException. The Builder needs all three up front, so every instance holds three
 * non-null strings. toBundle and toSavedStateHandle write the same keys back, so values round-trip
 * between the two forms. equals, hashCode and toString all read through the getters.
 */
package com.brareno.android.app.team.events.rsvpreminder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RsvpReminderFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the three keys are the only entries written anywhere in
   * the class.
   */
  private final HashMap arguments = new HashMap();

  private RsvpReminderFragmentArgs() {
  }

  /**
   * Copies the given map, so a Builder that keeps changing its own map after build() does not
   * alter the instance it already returned.
   */
  private RsvpReminderFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RsvpReminderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RsvpReminderFragmentArgs __result = new RsvpReminderFragmentArgs();
    // Sets this class's loader on the bundle before any read, so unparcelling can resolve the
    // app's classes.
    bundle.setClassLoader(RsvpReminderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("teamId")) {
      String teamId;
      teamId = bundle.getString("teamId");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("teamId", teamId);
    } else {
      throw new IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eventId")) {
      String eventId;
      eventId = bundle.getString("eventId");
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("playerType")) {
      String playerType;
      playerType = bundle.getString("playerType");
      if (playerType == null) {
        throw new IllegalArgumentException("Argument \"playerType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("playerType", playerType);
    } else {
      throw new IllegalArgumentException("Required argument \"playerType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RsvpReminderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RsvpReminderFragmentArgs __result = new RsvpReminderFragmentArgs();
    if (savedStateHandle.contains("teamId")) {
      String teamId;
      teamId = savedStateHandle.get("teamId");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("teamId", teamId);
    } else {
      throw new IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("eventId")) {
      String eventId;
      eventId = savedStateHandle.get("eventId");
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("playerType")) {
      String playerType;
      playerType = savedStateHandle.get("playerType");
      if (playerType == null) {
        throw new IllegalArgumentException("Argument \"playerType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("playerType", playerType);
    } else {
      throw new IllegalArgumentException("Required argument \"playerType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTeamId() {
    return (String) arguments.get("teamId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEventId() {
    return (String) arguments.get("eventId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPlayerType() {
    return (String) arguments.get("playerType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("teamId")) {
      String teamId = (String) arguments.get("teamId");
      __result.putString("teamId", teamId);
    }
    if (arguments.containsKey("eventId")) {
      String eventId = (String) arguments.get("eventId");
      __result.putString("eventId", eventId);
    }
    if (arguments.containsKey("playerType")) {
      String playerType = (String) arguments.get("playerType");
      __result.putString("playerType", playerType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("teamId")) {
      String teamId = (String) arguments.get("teamId");
      __result.set("teamId", teamId);
    }
    if (arguments.containsKey("eventId")) {
      String eventId = (String) arguments.get("eventId");
      __result.set("eventId", eventId);
    }
    if (arguments.containsKey("playerType")) {
      String playerType = (String) arguments.get("playerType");
      __result.set("playerType", playerType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RsvpReminderFragmentArgs that = (RsvpReminderFragmentArgs) object;
    if (arguments.containsKey("teamId") != that.arguments.containsKey("teamId")) {
      return false;
    }
    if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
      return false;
    }
    if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
      return false;
    }
    if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
      return false;
    }
    if (arguments.containsKey("playerType") != that.arguments.containsKey("playerType")) {
      return false;
    }
    if (getPlayerType() != null ? !getPlayerType().equals(that.getPlayerType()) : that.getPlayerType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values with multiplier 31: the result is 29791 + 961*h(teamId) +
    // 31*h(eventId) + h(playerType), wrapping on int overflow, with 0 for a null value.
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
    result = 31 * result + (getPlayerType() != null ? getPlayerType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Builds text such as RsvpReminderFragmentArgs{teamId=t1, eventId=e1, playerType=p}.
    return "RsvpReminderFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", eventId=" + getEventId()
        + ", playerType=" + getPlayerType()
        + "}";
  }

  /**
   * Mutable builder over its own map: start from an existing instance or from all three values,
   * change any of them through the setters, then call build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of the original, so changes made here leave the original untouched.
     */
    public Builder(@NonNull RsvpReminderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the values in parameter order; a null throws before any later value is
     * stored.
     */
    public Builder(@NonNull String teamId, @NonNull String eventId,
        @NonNull String playerType) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("teamId", teamId);
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventId", eventId);
      if (playerType == null) {
        throw new IllegalArgumentException("Argument \"playerType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerType", playerType);
    }

    @NonNull
    public RsvpReminderFragmentArgs build() {
      RsvpReminderFragmentArgs result = new RsvpReminderFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null so a built instance keeps three non-null values, and returns this for chaining,
     * as the other setters do.
     */
    @NonNull
    public Builder setTeamId(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("teamId", teamId);
      return this;
    }

    @NonNull
    public Builder setEventId(@NonNull String eventId) {
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("eventId", eventId);
      return this;
    }

    @NonNull
    public Builder setPlayerType(@NonNull String playerType) {
      if (playerType == null) {
        throw new IllegalArgumentException("Argument \"playerType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerType", playerType);
      return this;
    }

    /**
     * Reads the builder's current value, reflecting any setter called so far.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("teamId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventId() {
      return (String) arguments.get("eventId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlayerType() {
      return (String) arguments.get("playerType");
    }
  }
}
