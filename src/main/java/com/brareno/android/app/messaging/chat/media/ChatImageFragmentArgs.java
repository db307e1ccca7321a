/*
 * Carries the five arguments for the chat image screen: two ids, an admin flag, an ordering flag
 * and a starting image URL, all in one untyped HashMap keyed by argument name. Instances come from
 * a Bundle or SavedStateHandle through the two static readers, or from the nested Builder. They go
 * back out through toBundle and toSavedStateHandle. Readers and writers fill any absent key with a
 * default, which is two double-quote characters for strings and false for booleans. A Builder-made
 * instance holds only the keys its setters put, so its getters see no defaults.
 */
package com.brareno.android.app.messaging.chat.media;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public class ChatImageFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, with String or Boolean values; because the map is a raw type, every
   * read casts, and get on an absent key gives null.
   */
  @SuppressWarnings("unchecked")
  private final java.util.HashMap arguments = new java.util.HashMap();

  /**
   * Starts with an empty map; only the static readers use it, and each reader then puts every one
   * of the five keys.
   */
  private ChatImageFragmentArgs() {
  }

  /**
   * Copies the entries, so setters called on a Builder after build() do not reach this instance.
   */
  @SuppressWarnings("unchecked")
  private ChatImageFragmentArgs(java.util.HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatImageFragmentArgs __result = new ChatImageFragmentArgs();
    // Set before any read so that values unparcelled from the bundle resolve against this class's
    // loader.
    bundle.setClassLoader(ChatImageFragmentArgs.class.getClassLoader());
    final String teamId;
    // Each string argument follows the same rule: a present key must map to non-null or
    // IllegalArgumentException is thrown, and an absent key stores the two-quote default. For
    // example, a bundle holding only teamId "t1" yields teamId "t1", with channelId and
    // startImageUrl at the default.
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
    final boolean isAdmin;
    // Booleans need no null check because getBoolean returns a primitive; an absent key falls back
    // to false in the else branch.
    if (bundle.containsKey("isAdmin")) {
      isAdmin = bundle.getBoolean("isAdmin");
      __result.arguments.put("isAdmin", isAdmin);
    } else {
      __result.arguments.put("isAdmin", false);
    }
    final boolean reverseOrder;
    if (bundle.containsKey("reverseOrder")) {
      reverseOrder = bundle.getBoolean("reverseOrder");
      __result.arguments.put("reverseOrder", reverseOrder);
    } else {
      __result.arguments.put("reverseOrder", false);
    }
    final String startImageUrl;
    if (bundle.containsKey("startImageUrl")) {
      startImageUrl = bundle.getString("startImageUrl");
      if (startImageUrl == null) {
        throw new IllegalArgumentException("Argument \"startImageUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("startImageUrl", startImageUrl);
    } else {
      __result.arguments.put("startImageUrl", "\"\"");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatImageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same per-key rules as fromBundle, but reads from the handle's stored values.
    ChatImageFragmentArgs __result = new ChatImageFragmentArgs();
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
    final boolean isAdmin;
    // get returns a boxed Boolean, so a key present with a null value fails on unboxing with
    // NullPointerException rather than the IllegalArgumentException the strings give.
    if (savedStateHandle.contains("isAdmin")) {
      isAdmin = savedStateHandle.get("isAdmin");
      __result.arguments.put("isAdmin", isAdmin);
    } else {
      __result.arguments.put("isAdmin", false);
    }
    final boolean reverseOrder;
    if (savedStateHandle.contains("reverseOrder")) {
      reverseOrder = savedStateHandle.get("reverseOrder");
      __result.arguments.put("reverseOrder", reverseOrder);
    } else {
      __result.arguments.put("reverseOrder", false);
    }
    final String startImageUrl;
    if (savedStateHandle.contains("startImageUrl")) {
      startImageUrl = savedStateHandle.get("startImageUrl");
      if (startImageUrl == null) {
        throw new IllegalArgumentException("Argument \"startImageUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("startImageUrl", startImageUrl);
    } else {
      __result.arguments.put("startImageUrl", "\"\"");
    }
    return __result;
  }

  /**
   * Returns whatever the map holds; an instance built from a Builder whose setTeamId was never
   * called has no entry, so this yields null.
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

  /**
   * Unboxes the stored Boolean, so it throws NullPointerException when the key was never put, as
   * with an unset Builder.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsAdmin() {
    return (boolean) arguments.get("isAdmin");
  }

  @SuppressWarnings("unchecked")
  public boolean getReverseOrder() {
    return (boolean) arguments.get("reverseOrder");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStartImageUrl() {
    return (String) arguments.get("startImageUrl");
  }

  /**
   * Writes all five keys, using fromBundle's defaults for any key missing from the map, so a later
   * fromBundle on the result never takes its own default branch.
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
    if (arguments.containsKey("isAdmin")) {
      boolean isAdmin = (boolean) arguments.get("isAdmin");
      __result.putBoolean("isAdmin", isAdmin);
    } else {
      __result.putBoolean("isAdmin", false);
    }
    if (arguments.containsKey("reverseOrder")) {
      boolean reverseOrder = (boolean) arguments.get("reverseOrder");
      __result.putBoolean("reverseOrder", reverseOrder);
    } else {
      __result.putBoolean("reverseOrder", false);
    }
    if (arguments.containsKey("startImageUrl")) {
      String startImageUrl = (String) arguments.get("startImageUrl");
      __result.putString("startImageUrl", startImageUrl);
    } else {
      __result.putString("startImageUrl", "\"\"");
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same per-key defaults.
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
    if (arguments.containsKey("isAdmin")) {
      boolean isAdmin = (boolean) arguments.get("isAdmin");
      __result.set("isAdmin", isAdmin);
    } else {
      __result.set("isAdmin", false);
    }
    if (arguments.containsKey("reverseOrder")) {
      boolean reverseOrder = (boolean) arguments.get("reverseOrder");
      __result.set("reverseOrder", reverseOrder);
    } else {
      __result.set("reverseOrder", false);
    }
    if (arguments.containsKey("startImageUrl")) {
      String startImageUrl = (String) arguments.get("startImageUrl");
      __result.set("startImageUrl", startImageUrl);
    } else {
      __result.set("startImageUrl", "\"\"");
    }
    return __result;
  }

  /**
   * Two instances match only if every key is present in both or absent in both, and the values
   * agree. So an instance from an empty Builder differs from fromBundle of an empty Bundle at the
   * first presence check, even though both produce the same toBundle output.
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
    ChatImageFragmentArgs that = (ChatImageFragmentArgs) object;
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
    if (arguments.containsKey("isAdmin") != that.arguments.containsKey("isAdmin")) {
      return false;
    }
    if (getIsAdmin() != that.getIsAdmin()) {
      return false;
    }
    if (arguments.containsKey("reverseOrder") != that.arguments.containsKey("reverseOrder")) {
      return false;
    }
    if (getReverseOrder() != that.getReverseOrder()) {
      return false;
    }
    if (arguments.containsKey("startImageUrl") != that.arguments.containsKey("startImageUrl")) {
      return false;
    }
    if (getStartImageUrl() != null ? !getStartImageUrl().equals(that.getStartImageUrl()) : that.getStartImageUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the values in declaration order as result = 31 * result + part, where a null string
    // adds 0 and a flag adds 1 or 0; presence is not hashed, and int overflow simply wraps.
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
    result = 31 * result + (getIsAdmin() ? 1 : 0);
    result = 31 * result + (getReverseOrder() ? 1 : 0);
    result = 31 * result + (getStartImageUrl() != null ? getStartImageUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so the same missing-key behaviour applies here.
    return "ChatImageFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", channelId=" + getChannelId()
        + ", isAdmin=" + getIsAdmin()
        + ", reverseOrder=" + getReverseOrder()
        + ", startImageUrl=" + getStartImageUrl()
        + "}";
  }

  /**
   * Accumulates arguments in its own map, and only keys whose setters were called are present.
   * build() copies that map, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final java.util.HashMap arguments = new java.util.HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChatImageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ChatImageFragmentArgs build() {
      ChatImageFragmentArgs result = new ChatImageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTeamId(@NonNull String teamId) {
      // Null is rejected before the put, so this path never stores a null string.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsAdmin(boolean isAdmin) {
      this.arguments.put("isAdmin", isAdmin);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setReverseOrder(boolean reverseOrder) {
      this.arguments.put("reverseOrder", reverseOrder);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStartImageUrl(@NonNull String startImageUrl) {
      if (startImageUrl == null) {
        throw new IllegalArgumentException("Argument \"startImageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("startImageUrl", startImageUrl);
      return this;
    }

    /**
     * Builder getters read the Builder's own map and apply no defaults: an unset string gives null
     * and an unset boolean throws on unboxing.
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

    @SuppressWarnings("unchecked")
    public boolean getIsAdmin() {
      return (boolean) arguments.get("isAdmin");
    }

    @SuppressWarnings("unchecked")
    public boolean getReverseOrder() {
      return (boolean) arguments.get("reverseOrder");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStartImageUrl() {
      return (String) arguments.get("startImageUrl");
    }
  }
}
