/*
 * Holds the two id arguments for the chat members screen in a HashMap keyed by argument name. The
 * static readers fill it from a Bundle or SavedStateHandle, and the nested Builder can fill it
 * too; toBundle and toSavedStateHandle write it back out. Readers and writers give an absent key
 * the two double-quote default, and a present key must map to a non-null string or
 * IllegalArgumentException is thrown. Builder-made instances hold only the keys their setters put.
 */
package com.brareno.android.app.messaging.chat.members;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public class ChatMembersFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name with String values; a raw type, so every read casts, and an absent key
   * reads as null.
   */
  @SuppressWarnings("unchecked")
  private final java.util.HashMap arguments = new java.util.HashMap();

  private ChatMembersFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later setter calls on that Builder leave this instance
   * unchanged.
   */
  @SuppressWarnings("unchecked")
  private ChatMembersFragmentArgs(java.util.HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatMembersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatMembersFragmentArgs __result = new ChatMembersFragmentArgs();
    // Set before the reads so unparcelled values resolve against this class's loader.
    bundle.setClassLoader(ChatMembersFragmentArgs.class.getClassLoader());
    final String teamId;
    // A present key with a null value is rejected; an absent key gets the two-quote default. For
    // example, an empty bundle yields both ids at that default.
    if (bundle.containsKey("teamId")) {
      teamId = bundle.getString("teamId");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("teamId", teamId);
    } else {
      __result.arguments.put("teamId", "\"\"");
    }
    final String channelId;
    if (bundle.containsKey("channelId")) {
      channelId = bundle.getString("channelId");
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channelId", channelId);
    } else {
      __result.arguments.put("channelId", "\"\"");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatMembersFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same rules as fromBundle, reading from the handle instead.
    ChatMembersFragmentArgs __result = new ChatMembersFragmentArgs();
    final String teamId;
    if (savedStateHandle.contains("teamId")) {
      teamId = savedStateHandle.get("teamId");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("teamId", teamId);
    } else {
      __result.arguments.put("teamId", "\"\"");
    }
    final String channelId;
    if (savedStateHandle.contains("channelId")) {
      channelId = savedStateHandle.get("channelId");
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channelId", channelId);
    } else {
      __result.arguments.put("channelId", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTeamId() {
    // Returns the raw map entry, which is null for a Builder-made instance whose setTeamId was
    // never called.
    return (String) arguments.get("teamId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChannelId() {
    return (String) arguments.get("channelId");
  }

  /**
   * Always writes both keys, substituting the default for any missing entry, so the result
   * round-trips through fromBundle with no default branch taken.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("teamId")) {
      String teamId = (String) arguments.get("teamId");
      __result.putString("teamId", teamId);
    } else {
      __result.putString("teamId", "\"\"");
    }
    if (arguments.containsKey("channelId")) {
      String channelId = (String) arguments.get("channelId");
      __result.putString("channelId", channelId);
    } else {
      __result.putString("channelId", "\"\"");
    }
    return __result;
  }

  /**
   * Mirrors toBundle with the same defaults.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("teamId")) {
      String teamId = (String) arguments.get("teamId");
      __result.set("teamId", teamId);
    } else {
      __result.set("teamId", "\"\"");
    }
    if (arguments.containsKey("channelId")) {
      String channelId = (String) arguments.get("channelId");
      __result.set("channelId", channelId);
    } else {
      __result.set("channelId", "\"\"");
    }
    return __result;
  }

  /**
   * Presence of each key must match on both sides before values are compared, so an instance from
   * an empty Builder never equals one read from an empty bundle.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChatMembersFragmentArgs that = (ChatMembersFragmentArgs) object;
    if (arguments.containsKey("teamId") != that.arguments.containsKey("teamId")) {
      return false;
    }
    if (getTeamId() != null ? !getTeamId().equals(that.getTeamId()) : that.getTeamId() != null) {
      return false;
    }
    if (arguments.containsKey("channelId") != that.arguments.containsKey("channelId")) {
      return false;
    }
    if (getChannelId() != null ? !getChannelId().equals(that.getChannelId()) : that.getChannelId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: teamId "a" (hash 97) and channelId "b" (hash 98) give 31 * (31 * 1 + 97) +
    // 98 = 4066; a null id adds 0.
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatMembersFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", channelId=" + getChannelId()
        + "}";
  }

  /**
   * Collects only the ids whose setters are called; build() copies the map, so the Builder can be
   * reused.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final java.util.HashMap arguments = new java.util.HashMap();

    public Builder() {
    }

    /**
     * Copies the given instance's entries, so changes here do not touch it.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChatMembersFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ChatMembersFragmentArgs build() {
      ChatMembersFragmentArgs result = new ChatMembersFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTeamId(@NonNull String teamId) {
      // Null is rejected before the put, keeping null strings out of the map.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("teamId", teamId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setChannelId(@NonNull String channelId) {
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channelId", channelId);
      return this;
    }

    /**
     * Reads the Builder's own map with no default, so this returns null until setTeamId is called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("teamId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannelId() {
      return (String) arguments.get("channelId");
    }
  }
}
