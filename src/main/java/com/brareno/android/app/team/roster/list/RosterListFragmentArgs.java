/*
 * Carries the roster list screen's single team_id argument between a Bundle or SavedStateHandle
 * and typed access. fromBundle and fromSavedStateHandle read the key, reject a stored null and put
 * "0" when the key is absent, so args built this way always hold a team_id. toBundle and
 * toSavedStateHandle write the value back out with the same "0" fallback. The nested Builder
 * starts empty or from a copy of an existing instance's map, and build hands that map to a private
 * constructor that copies it.
 */
package com.brareno.android.app.team.roster.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RosterListFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static factories, which fill the map themselves.
   */
  private RosterListFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private RosterListFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so setters called on the Builder after build do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static RosterListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RosterListFragmentArgs __result = new RosterListFragmentArgs();
    // Sets the loader the Bundle uses when it unparcels its contents, before any value is read.
    bundle.setClassLoader(RosterListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("team_id")) {
      String teamId;
      teamId = bundle.getString("team_id");
      // containsKey was true, so a null here means the key is explicitly mapped to null, which is
      // rejected rather than replaced with "0".
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("team_id", teamId);
    } else {
      __result.arguments.put("team_id", "0");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static RosterListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RosterListFragmentArgs __result = new RosterListFragmentArgs();
    // Applies the same rules as fromBundle, reading from the saved state instead.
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
    return __result;
  }

  @SuppressWarnings({"unused","unchecked"})
  @NonNull
  public String getTeamId() {
    // Always present after fromBundle or fromSavedStateHandle. It is null only for an instance
    // built by a Builder on which setTeamId was never called.
    return (String) arguments.get("team_id");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch is reached only by a Builder-made instance without a team id. In that case
    // "0" is written, matching what the factories store for a missing key.
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.putString("team_id", teamId);
    } else {
      __result.putString("team_id", "0");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("team_id")) {
      String teamId = (String) arguments.get("team_id");
      __result.set("team_id", teamId);
    } else {
      __result.set("team_id", "0");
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
    RosterListFragmentArgs that = (RosterListFragmentArgs) object;
    // An instance holding team_id "0" from a factory does not equal a Builder-made one with no
    // team id, even though both export "0".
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
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RosterListFragmentArgs{"
        + "teamId=" + getTeamId()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RosterListFragmentArgs original) {
      // Copies the entries, so changes made through this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public RosterListFragmentArgs build() {
      // The constructor copies the map, so this Builder can keep being changed and reused after
      // build.
      RosterListFragmentArgs result = new RosterListFragmentArgs(arguments);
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

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getTeamId() {
      // Returns null until setTeamId is called, because the Builder applies no "0" fallback.
      return (String) arguments.get("team_id");
    }
  }
}
