/*
 * Holds the four string navigation arguments of the chat gallery screen (teamId, channelId,
 * screenTitle, screenSubtitle) in a private map keyed by argument name. Instances come from
 * fromBundle or fromSavedStateHandle, which read each key, reject a key that is present but null,
 * and fill a default for a missing one. Builder is the other source: it copies a map and lets each
 * value be replaced. toBundle and toSavedStateHandle write the same four keys back, so a round
 * trip through either keeps the values. equals and hashCode compare key presence and values.
 */
package com.brareno.android.app.messaging.chat.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ChatGalleryFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are Strings. The raw type is why every getter casts.
   */
  private final HashMap arguments = new HashMap();

  private ChatGalleryFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so setter calls made on a Builder after build
   * do not reach the built object.
   */
  private ChatGalleryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatGalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatGalleryFragmentArgs __result = new ChatGalleryFragmentArgs();
    // Sets the class loader before any key is read so the Bundle unparcels its contents with this
    // app's classes.
    bundle.setClassLoader(ChatGalleryFragmentArgs.class.getClassLoader());
    // Three outcomes per key: present with a string stores it, present with null throws
    // IllegalArgumentException, and absent stores the default.
    if (bundle.containsKey("teamId")) {
      String teamId;
      teamId = bundle.getString("teamId");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("teamId", teamId);
    } else {
      // The default is the literal two-character string of double-quote marks, not an empty
      // string. A Bundle holding only channelId "c1" yields teamId, screenTitle and screenSubtitle
      // each equal to that two-quote string.
      __result.arguments.put("teamId", "\"\"");
    }
    // Same present, null and default rule as teamId.
    if (bundle.containsKey("channelId")) {
      String channelId;
      channelId = bundle.getString("channelId");
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channelId", channelId);
    } else {
      __result.arguments.put("channelId", "\"\"");
    }
    // Same rule again, for the screen title.
    if (bundle.containsKey("screenTitle")) {
      String screenTitle;
      screenTitle = bundle.getString("screenTitle");
      if (screenTitle == null) {
        throw new IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenTitle", screenTitle);
    } else {
      __result.arguments.put("screenTitle", "\"\"");
    }
    // Same rule for the subtitle. After this step all four keys are always present in the result.
    if (bundle.containsKey("screenSubtitle")) {
      String screenSubtitle;
      screenSubtitle = bundle.getString("screenSubtitle");
      if (screenSubtitle == null) {
        throw new IllegalArgumentException("Argument \"screenSubtitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenSubtitle", screenSubtitle);
    } else {
      __result.arguments.put("screenSubtitle", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChatGalleryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChatGalleryFragmentArgs __result = new ChatGalleryFragmentArgs();
    // Mirrors fromBundle. contains tells a missing key from one saved explicitly as null, and only
    // the latter throws. A value of another type fails the String cast in get.
    if (savedStateHandle.contains("teamId")) {
      String teamId;
      teamId = savedStateHandle.get("teamId");
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("teamId", teamId);
    } else {
      __result.arguments.put("teamId", "\"\"");
    }
    if (savedStateHandle.contains("channelId")) {
      String channelId;
      channelId = savedStateHandle.get("channelId");
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channelId", channelId);
    } else {
      __result.arguments.put("channelId", "\"\"");
    }
    if (savedStateHandle.contains("screenTitle")) {
      String screenTitle;
      screenTitle = savedStateHandle.get("screenTitle");
      if (screenTitle == null) {
        throw new IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenTitle", screenTitle);
    } else {
      __result.arguments.put("screenTitle", "\"\"");
    }
    if (savedStateHandle.contains("screenSubtitle")) {
      String screenSubtitle;
      screenSubtitle = savedStateHandle.get("screenSubtitle");
      if (screenSubtitle == null) {
        throw new IllegalArgumentException("Argument \"screenSubtitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenSubtitle", screenSubtitle);
    } else {
      __result.arguments.put("screenSubtitle", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTeamId() {
    // Returns null when the instance came from a Builder that never set teamId, because only the
    // two factory methods fill defaults.
    return (String) arguments.get("teamId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChannelId() {
    return (String) arguments.get("channelId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getScreenTitle() {
    return (String) arguments.get("screenTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getScreenSubtitle() {
    return (String) arguments.get("screenSubtitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Any missing key is written with the same two-quote default, so the Bundle always carries all
    // four keys, even for an instance built from an empty Builder.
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
    if (arguments.containsKey("screenTitle")) {
      String screenTitle = (String) arguments.get("screenTitle");
      __result.putString("screenTitle", screenTitle);
    } else {
       __result.putString("screenTitle", "\"\"");
    }
    if (arguments.containsKey("screenSubtitle")) {
      String screenSubtitle = (String) arguments.get("screenSubtitle");
      __result.putString("screenSubtitle", screenSubtitle);
    } else {
       __result.putString("screenSubtitle", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same fill-in rule as toBundle, applied to a fresh SavedStateHandle.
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
    if (arguments.containsKey("screenTitle")) {
      String screenTitle = (String) arguments.get("screenTitle");
      __result.set("screenTitle", screenTitle);
    } else {
       __result.set("screenTitle", "\"\"");
    }
    if (arguments.containsKey("screenSubtitle")) {
      String screenSubtitle = (String) arguments.get("screenSubtitle");
      __result.set("screenSubtitle", screenSubtitle);
    } else {
       __result.set("screenSubtitle", "\"\"");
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
    ChatGalleryFragmentArgs that = (ChatGalleryFragmentArgs) object;
    // Key presence is checked before value. An instance lacking teamId is therefore unequal to one
    // holding the two-quote default, even though toBundle writes both the same way.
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
    if (arguments.containsKey("screenTitle") != that.arguments.containsKey("screenTitle")) {
      return false;
    }
    if (getScreenTitle() != null ? !getScreenTitle().equals(that.getScreenTitle()) : that.getScreenTitle() != null) {
      return false;
    }
    if (arguments.containsKey("screenSubtitle") != that.arguments.containsKey("screenSubtitle")) {
      return false;
    }
    if (getScreenSubtitle() != null ? !getScreenSubtitle().equals(that.getScreenSubtitle()) : that.getScreenSubtitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values in declaration order with multiplier 31, counting null as 0. Instances
    // that are equal hold equal values and so get equal hashes.
    int result = 1;
    result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
    result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
    result = 31 * result + (getScreenTitle() != null ? getScreenTitle().hashCode() : 0);
    result = 31 * result + (getScreenSubtitle() != null ? getScreenSubtitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints values through the getters, so an unset argument appears as null.
    return "ChatGalleryFragmentArgs{"
        + "teamId=" + getTeamId()
        + ", channelId=" + getChannelId()
        + ", screenTitle=" + getScreenTitle()
        + ", screenSubtitle=" + getScreenSubtitle()
        + "}";
  }

  /**
   * Mutable companion that gathers values in its own map. build passes that map to the copying
   * constructor, so the Builder can keep being changed and reused.
   */
  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with no keys. The getters return null until each setter has been called.
     */
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChatGalleryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ChatGalleryFragmentArgs build() {
      // Performs no checks, so any argument never set stays absent in the result.
      ChatGalleryFragmentArgs result = new ChatGalleryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTeamId(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("teamId", teamId);
      return this;
    }

    @NonNull
    public Builder setChannelId(@NonNull String channelId) {
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channelId", channelId);
      return this;
    }

    @NonNull
    public Builder setScreenTitle(@NonNull String screenTitle) {
      if (screenTitle == null) {
        throw new IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenTitle", screenTitle);
      return this;
    }

    @NonNull
    public Builder setScreenSubtitle(@NonNull String screenSubtitle) {
      if (screenSubtitle == null) {
        throw new IllegalArgumentException("Argument \"screenSubtitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenSubtitle", screenSubtitle);
      return this;
    }

    /**
     * Reads the Builder's map directly and gives null for an unset key, not the default.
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
    @NonNull
    public String getScreenTitle() {
      return (String) arguments.get("screenTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScreenSubtitle() {
      return (String) arguments.get("screenSubtitle");
    }
  }
}
