/*
 * Builds the navigation action from the chat gallery to the single-image screen. A static factory
 * returns an empty action, chained setters store teamId, channelId, isAdmin, reverseOrder and
 * startImageUrl in a map, and the Navigation component reads getActionId and getArguments when
 * navigating. getArguments turns the map into a Bundle, filling a default for each argument that
 * was never set. equals, hashCode and toString include the action id alongside the argument
 * values.
 */
package com.brareno.android.app.messaging.chat.gallery;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ChatGalleryFragmentDirections {
  /**
   * Private constructor: the class only groups static factory methods and is never instantiated.
   */
  private ChatGalleryFragmentDirections() {
  }

  @NonNull
  public static ActionChatGalleryFragmentToChatImageFragment actionChatGalleryFragmentToChatImageFragment(
      ) {
    // Each call returns a new action with no arguments stored. A value not set before navigating
    // travels as its default.
    return new ActionChatGalleryFragmentToChatImageFragment();
  }

  public static class ActionChatGalleryFragmentToChatImageFragment implements NavDirections {
    /**
     * Holds Strings for the text arguments and boxed Booleans for isAdmin and reverseOrder, keyed
     * by argument name.
     */
    private final HashMap arguments = new HashMap();

    private ActionChatGalleryFragmentToChatImageFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatGalleryFragmentToChatImageFragment setTeamId(@NonNull String teamId) {
      // Rejects null at runtime despite the @NonNull annotation. Returns this so the setters
      // chain.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("teamId", teamId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatGalleryFragmentToChatImageFragment setChannelId(@NonNull String channelId) {
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channelId", channelId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatGalleryFragmentToChatImageFragment setIsAdmin(boolean isAdmin) {
      // Stored boxed, and its presence in the map is what makes getArguments send this value
      // rather than false.
      this.arguments.put("isAdmin", isAdmin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatGalleryFragmentToChatImageFragment setReverseOrder(boolean reverseOrder) {
      this.arguments.put("reverseOrder", reverseOrder);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChatGalleryFragmentToChatImageFragment setStartImageUrl(
        @NonNull String startImageUrl) {
      // Same null rejection as teamId, for the URL the image screen opens first.
      if (startImageUrl == null) {
        throw new IllegalArgumentException("Argument \"startImageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("startImageUrl", startImageUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every one of the five keys is written. Strings default to the two-character string of
      // double-quote marks and booleans to false, so an action built with only setTeamId("t")
      // sends channelId and startImageUrl as that two-quote string and both flags as false.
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
        // Unboxing is safe here because this branch runs only when the key was set, and setIsAdmin
        // always stores a non-null Boolean.
        boolean isAdmin = (Boolean) arguments.get("isAdmin");
        __result.putBoolean("isAdmin", isAdmin);
      } else {
         __result.putBoolean("isAdmin", false);
      }
      if (arguments.containsKey("reverseOrder")) {
        boolean reverseOrder = (Boolean) arguments.get("reverseOrder");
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

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the action in the navigation graph; the NavController uses it to pick the
      // destination.
      return R.id.action_chatGalleryFragment_to_chatImageFragment;
    }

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
      // Unboxes the stored value directly, so setIsAdmin must have been called first. Only
      // getArguments supplies the false default.
      return (Boolean) arguments.get("isAdmin");
    }

    @SuppressWarnings("unchecked")
    public boolean getReverseOrder() {
      // Same unboxing requirement as getIsAdmin, with setReverseOrder as the setter.
      return (Boolean) arguments.get("reverseOrder");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStartImageUrl() {
      return (String) arguments.get("startImageUrl");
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
      ActionChatGalleryFragmentToChatImageFragment that = (ActionChatGalleryFragmentToChatImageFragment) object;
      // Each argument is compared by presence first, then by value, so an unset argument never
      // equals one set to its default.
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
      // Compared last. All instances of this class share the same action id, so it only matters
      // when the argument values already agree.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
      // Each boolean adds 1 for true and 0 for false to the running 31-multiplier fold.
      result = 31 * result + (getIsAdmin() ? 1 : 0);
      result = 31 * result + (getReverseOrder() ? 1 : 0);
      result = 31 * result + (getStartImageUrl() != null ? getStartImageUrl().hashCode() : 0);
      // Adds the action id, so the hash covers the destination as well as the arguments.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Leads with the action id, then prints each argument through its getter.
      return "ActionChatGalleryFragmentToChatImageFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", channelId=" + getChannelId()
          + ", isAdmin=" + getIsAdmin()
          + ", reverseOrder=" + getReverseOrder()
          + ", startImageUrl=" + getStartImageUrl()
          + "}";
    }
  }
}
