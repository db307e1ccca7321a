/*
 * Holds four required string arguments (team_id, event_id, series_id and task_id) for a navigation
 * destination in one private raw HashMap, keyed by those exact strings. Instances come from
 * fromBundle or fromSavedStateHandle, which check that every key is present and non-null, or from
 * Builder, which checks its inputs the same way. The getters read the map, and toBundle and
 * toSavedStateHandle write it back under the same keys, so values round-trip. equals, hashCode and
 * toString work on the four values.
 */
package com.brareno.android.app.team.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EventProcessingStateFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which fill the empty map after checking each key.
   */
  private EventProcessingStateFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EventProcessingStateFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so later setter calls on the same
    // Builder do not change an object already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventProcessingStateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EventProcessingStateFragmentArgs __result = new EventProcessingStateFragmentArgs();
    // The loader is set before any value is read, so parcelled content in the bundle unpacks with
    // this app's classes.
    bundle.setClassLoader(EventProcessingStateFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first failure throws. A bundle that lacks both
    // event_id and task_id reports event_id and never reaches task_id.
    if (bundle.containsKey("team_id")) {
      String teamId;
      // Bundle.getString also returns null when the key holds a non-String value. Such a value
      // therefore hits the null-value message rather than the missing-key one.
      teamId = bundle.getString("team_id");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("team_id", teamId);
    } else {
      throw new IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("event_id")) {
      String eventId;
      eventId = bundle.getString("event_id");
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("event_id", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("series_id")) {
      String seriesId;
      seriesId = bundle.getString("series_id");
      if (seriesId == null) {
        throw new IllegalArgumentException("Argument \"series_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("series_id", seriesId);
    } else {
      throw new IllegalArgumentException("Required argument \"series_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("task_id")) {
      String taskId;
      taskId = bundle.getString("task_id");
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"task_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("task_id", taskId);
    } else {
      throw new IllegalArgumentException("Required argument \"task_id\" is missing and does not have an android:defaultValue");
    }
    // At this point all four keys hold non-null Strings.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventProcessingStateFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EventProcessingStateFragmentArgs __result = new EventProcessingStateFragmentArgs();
    // Mirrors fromBundle, but reads a SavedStateHandle, so the same keys and the same
    // first-failure order apply.
    if (savedStateHandle.contains("team_id")) {
      String teamId;
      // get is generic, so a non-String stored under this key fails with ClassCastException at
      // this assignment, not with IllegalArgumentException.
      teamId = savedStateHandle.get("team_id");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("team_id", teamId);
    } else {
      throw new IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("event_id")) {
      String eventId;
      eventId = savedStateHandle.get("event_id");
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("event_id", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("series_id")) {
      String seriesId;
      seriesId = savedStateHandle.get("series_id");
      if (seriesId == null) {
        throw new IllegalArgumentException("Argument \"series_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("series_id", seriesId);
    } else {
      throw new IllegalArgumentException("Required argument \"series_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("task_id")) {
      String taskId;
      taskId = savedStateHandle.get("task_id");
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"task_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("task_id", taskId);
    } else {
      throw new IllegalArgumentException("Required argument \"task_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTeamId() {
    // Never null for instances made by the shown paths, because every key is filled and checked
    // before an instance exists.
    return (String) arguments.get("team_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEventId() {
    return (String) arguments.get("event_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSeriesId() {
    return (String) arguments.get("series_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTaskId() {
    return (String) arguments.get("task_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each guard passes for any instance built here, since all four keys are always set. The
    // output uses the keys that fromBundle reads, so fromBundle(toBundle()) yields an equal
    // object.
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.putString("team_id", teamId);
    }
    if (arguments.containsKey("event_id")) {
      String eventId = (String) arguments.get("event_id");
      __result.putString("event_id", eventId);
    }
    if (arguments.containsKey("series_id")) {
      String seriesId = (String) arguments.get("series_id");
      __result.putString("series_id", seriesId);
    }
    if (arguments.containsKey("task_id")) {
      String taskId = (String) arguments.get("task_id");
      __result.putString("task_id", taskId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A fresh, empty handle is filled with the same four keys, so fromSavedStateHandle can rebuild
    // an equal object from it.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.set("team_id", teamId);
    }
    if (arguments.containsKey("event_id")) {
      String eventId = (String) arguments.get("event_id");
      __result.set("event_id", eventId);
    }
    if (arguments.containsKey("series_id")) {
      String seriesId = (String) arguments.get("series_id");
      __result.set("series_id", seriesId);
    }
    if (arguments.containsKey("task_id")) {
      String taskId = (String) arguments.get("task_id");
      __result.set("task_id", taskId);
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
    EventProcessingStateFragmentArgs that = (EventProcessingStateFragmentArgs) object;
    // Key presence is compared before value, so an absent key and a present key never count as
    // equal. The value check that follows is null-safe on both sides.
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
    if (arguments.containsKey("series_id") != that.arguments.containsKey("series_id")) {
      return false;
    }
    if (getSeriesId() != null ? !getSeriesId().equals(that.getSeriesId()) : that.getSeriesId() != null) {
      return false;
    }
    if (arguments.containsKey("task_id") != that.arguments.containsKey("task_id")) {
      return false;
    }
    if (getTaskId() != null ? !getTaskId().equals(that.getTaskId()) : that.getTaskId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four value hashes with multiplier 31, starting from 1. Expanded, this gives 923521
    // + 29791*h(team) + 961*h(event) + 31*h(series) + h(task), with int overflow wrapping. Objects
    // that are equal have equal values, so they get equal hashes.
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
    result = 31 * result + (getSeriesId() != null ? getSeriesId().hashCode() : 0);
    result = 31 * result + (getTaskId() != null ? getTaskId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the values in the same fixed order that hashCode uses.
    return "EventProcessingStateFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", eventId=" + getEventId()
        + ", seriesId=" + getSeriesId()
        + ", taskId=" + getTaskId()
        + "}";
  }

  /**
   * Collects the four values in a mutable map before build. It starts either from an existing
   * instance or from all four values at once, so it too always holds every key.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull EventProcessingStateFragmentArgs original) {
      // Copies the entries rather than sharing the map, so setters here never alter the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String teamId, @NonNull String eventId, @NonNull String seriesId,
        @NonNull String taskId) {
      // The @NonNull annotations are not enforced at runtime, hence the explicit checks. They run
      // in parameter order, so a null teamId throws before the later values are looked at.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("event_id", eventId);
      if (seriesId == null) {
        throw new IllegalArgumentException("Argument \"series_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("series_id", seriesId);
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"task_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("task_id", taskId);
    }

    @NonNull
    public EventProcessingStateFragmentArgs build() {
      // Can be called many times. Each result copies the current map, so setters called afterwards
      // affect only later builds.
      EventProcessingStateFragmentArgs result = new EventProcessingStateFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTeamId(@NonNull String teamId) {
      // Rejecting null here keeps the rule that every key holds a non-null String, which the
      // getters and equals rely on.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("team_id", teamId);
      // Returns this Builder so setters can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setEventId(@NonNull String eventId) {
      if (eventId == null) {
        throw new IllegalArgumentException("Argument \"event_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("event_id", eventId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSeriesId(@NonNull String seriesId) {
      if (seriesId == null) {
        throw new IllegalArgumentException("Argument \"series_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("series_id", seriesId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTaskId(@NonNull String taskId) {
      if (taskId == null) {
        throw new IllegalArgumentException("Argument \"task_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("task_id", taskId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      // Returns the currently staged value, which reflects any setter calls made since
      // construction.
      return (String) arguments.get("team_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEventId() {
      return (String) arguments.get("event_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSeriesId() {
      return (String) arguments.get("series_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTaskId() {
      return (String) arguments.get("task_id");
    }
  }
}
