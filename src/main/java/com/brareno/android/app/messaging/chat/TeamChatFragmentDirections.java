/*
 * Builds navigation requests that lead from the team chat screen to a gallery, a single-image view
 * and a member list. Each request is a NavDirections object. The outer class's static factories
 * return it with no arguments set, and callers chain setters that fill its private map. Whatever
 * consumes the request reads getActionId for the navigation action and getArguments for a Bundle;
 * that method writes every argument key, using a fixed default for any key that was never set.
 * Equality, hashing and toString combine the stored argument values with the action id.
 */
package com.brareno.android.app.messaging.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;

import java.util.HashMap;

/**
 * Acts only as a holder of static factories and nested request classes; the private constructor
 * below stops anyone creating it.
 */
public class TeamChatFragmentDirections {
  private TeamChatFragmentDirections() {
  }

  /**
   * Each call returns a new request with an empty argument map, so every argument falls back to
   * its default in getArguments until its setter is called.
   */
  @NonNull
  public static ActionTeamChatFragmentToChatGalleryFragment actionTeamChatFragmentToChatGalleryFragment(
  ) {
    return new ActionTeamChatFragmentToChatGalleryFragment();
  }

  @NonNull
  public static ActionTeamChatFragmentToChatImageFragment actionTeamChatFragmentToChatImageFragment(
  ) {
    return new ActionTeamChatFragmentToChatImageFragment();
  }

  @NonNull
  public static ActionTeamChatFragmentToChatMembersFragment actionTeamChatFragmentToChatMembersFragment(
  ) {
    return new ActionTeamChatFragmentToChatMembersFragment();
  }

  /**
   * Carries four string arguments, each of which either holds a non-null value or is absent from
   * the map.
   */
  public static class ActionTeamChatFragmentToChatGalleryFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the setters, the getters, getArguments, equals and hashCode
     * all read or write this one map.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so a request is only obtained through the static factory of the outer class.
     */
    private ActionTeamChatFragmentToChatGalleryFragment() {
    }

    @NonNull
    public ActionTeamChatFragmentToChatGalleryFragment setTeamId(@NonNull String teamId) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected here with an
      // IllegalArgumentException before the map is touched; this keeps null out of the map for
      // every string key.
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      // A second call replaces the earlier value; returning this lets calls be chained, as in
      // setTeamId(a).setChannelId(b).
      this.arguments.put("teamId", teamId);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatGalleryFragment setChannelId(@NonNull String channelId) {
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channelId", channelId);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatGalleryFragment setScreenTitle(@NonNull String screenTitle) {
      if (screenTitle == null) {
        throw new IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenTitle", screenTitle);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatGalleryFragment setScreenSubtitle(
        @NonNull String screenSubtitle) {
      if (screenSubtitle == null) {
        throw new IllegalArgumentException("Argument \"screenSubtitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenSubtitle", screenSubtitle);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call. Each of the four keys is written whether or not it
      // was set, so the receiving side always finds all of them.
      Bundle __result = new Bundle();
      if (arguments.containsKey("teamId")) {
        String teamId = (String) arguments.get("teamId");
        __result.putString("teamId", teamId);
      }
      else {
        // The default is the two-character text made of a pair of double-quote characters, not an
        // empty string; code that reads the Bundle gets that text when teamId was never set.
        __result.putString("teamId", "\"\"");
      }
      if (arguments.containsKey("channelId")) {
        String channelId = (String) arguments.get("channelId");
        __result.putString("channelId", channelId);
      }
      else {
        __result.putString("channelId", "\"\"");
      }
      if (arguments.containsKey("screenTitle")) {
        String screenTitle = (String) arguments.get("screenTitle");
        __result.putString("screenTitle", screenTitle);
      }
      else {
        __result.putString("screenTitle", "\"\"");
      }
      if (arguments.containsKey("screenSubtitle")) {
        String screenSubtitle = (String) arguments.get("screenSubtitle");
        __result.putString("screenSubtitle", screenSubtitle);
      }
      else {
        __result.putString("screenSubtitle", "\"\"");
      }
      return __result;
    }

    /**
     * Reads the map directly, so the getArguments default is not applied here; an unset key yields
     * whatever the map returns for a missing entry.
     */
    @NonNull
    public String getTeamId() {
      return (String) arguments.get("teamId");
    }

    @NonNull
    public String getChannelId() {
      return (String) arguments.get("channelId");
    }

    @NonNull
    public String getScreenTitle() {
      return (String) arguments.get("screenTitle");
    }

    @NonNull
    public String getScreenSubtitle() {
      return (String) arguments.get("screenSubtitle");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionTeamChatFragmentToChatGalleryFragment that = (ActionTeamChatFragmentToChatGalleryFragment) object;
      // For each argument, presence in the map is compared before the value. A request with teamId
      // set therefore differs from one without it, even before values are looked at.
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
      // The action id is a constant per class, and the class check above already matched, so this
      // step only separates requests of different action types.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the 31-multiplier scheme over the values in a fixed order, treating an absent value
      // as 0. With teamId "a" (hash 97) and the rest unset: 31*1+97=128, then 3968, 123008,
      // 3813248, and finally 31*3813248 plus the action id. Int overflow simply wraps.
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
      result = 31 * result + (getScreenTitle() != null ? getScreenTitle().hashCode() : 0);
      result = 31 * result + (getScreenSubtitle() != null ? getScreenSubtitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null, because the getters see the map rather than the Bundle
      // defaults.
      return "ActionTeamChatFragmentToChatGalleryFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", " + "channelId=" + getChannelId()
          + ", " + "screenTitle=" + getScreenTitle()
          + ", " + "screenSubtitle=" + getScreenSubtitle()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; equals and hashCode both include it.
      return R.id.action_teamChatFragment_to_chatGalleryFragment;
    }
  }

  /**
   * Mixes three string arguments with two boolean flags; a flag that is never set becomes false in
   * the Bundle.
   */
  public static class ActionTeamChatFragmentToChatImageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTeamChatFragmentToChatImageFragment() {
    }

    @NonNull
    public ActionTeamChatFragmentToChatImageFragment setTeamId(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("teamId", teamId);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatImageFragment setChannelId(@NonNull String channelId) {
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channelId", channelId);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatImageFragment setIsAdmin(boolean isAdmin) {
      // A primitive cannot be null, so there is no check; the value is autoboxed into the map.
      this.arguments.put("isAdmin", isAdmin);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatImageFragment setReverseOrder(boolean reverseOrder) {
      this.arguments.put("reverseOrder", reverseOrder);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatImageFragment setStartImageUrl(
        @NonNull String startImageUrl) {
      if (startImageUrl == null) {
        throw new IllegalArgumentException("Argument \"startImageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("startImageUrl", startImageUrl);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("teamId")) {
        String teamId = (String) arguments.get("teamId");
        __result.putString("teamId", teamId);
      }
      else {
        __result.putString("teamId", "\"\"");
      }
      if (arguments.containsKey("channelId")) {
        String channelId = (String) arguments.get("channelId");
        __result.putString("channelId", channelId);
      }
      else {
        __result.putString("channelId", "\"\"");
      }
      if (arguments.containsKey("isAdmin")) {
        // The cast unboxes the stored Boolean that setIsAdmin put there.
        boolean isAdmin = (boolean) arguments.get("isAdmin");
        __result.putBoolean("isAdmin", isAdmin);
      }
      else {
        // An unset flag is written as false, so the receiver never has to handle a missing isAdmin
        // key.
        __result.putBoolean("isAdmin", false);
      }
      if (arguments.containsKey("reverseOrder")) {
        boolean reverseOrder = (boolean) arguments.get("reverseOrder");
        __result.putBoolean("reverseOrder", reverseOrder);
      }
      else {
        __result.putBoolean("reverseOrder", false);
      }
      if (arguments.containsKey("startImageUrl")) {
        String startImageUrl = (String) arguments.get("startImageUrl");
        __result.putString("startImageUrl", startImageUrl);
      }
      else {
        __result.putString("startImageUrl", "\"\"");
      }
      return __result;
    }

    @NonNull
    public String getTeamId() {
      return (String) arguments.get("teamId");
    }

    @NonNull
    public String getChannelId() {
      return (String) arguments.get("channelId");
    }

    /**
     * Needs setIsAdmin to have been called first, since the cast unboxes the map entry directly
     * and skips the getArguments default.
     */
    public boolean getIsAdmin() {
      return (boolean) arguments.get("isAdmin");
    }

    public boolean getReverseOrder() {
      return (boolean) arguments.get("reverseOrder");
    }

    @NonNull
    public String getStartImageUrl() {
      return (String) arguments.get("startImageUrl");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionTeamChatFragmentToChatImageFragment that = (ActionTeamChatFragmentToChatImageFragment) object;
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
      // Booleans are compared by value with != rather than equals.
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
      // Each flag adds 1 when true and 0 when false. Two requests that differ only in isAdmin thus
      // hash 31*31*31 apart, before int wraparound.
      result = 31 * result + (getIsAdmin() ? 1 : 0);
      result = 31 * result + (getReverseOrder() ? 1 : 0);
      result = 31 * result + (getStartImageUrl() != null ? getStartImageUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTeamChatFragmentToChatImageFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", " + "channelId=" + getChannelId()
          + ", " + "isAdmin=" + getIsAdmin()
          + ", " + "reverseOrder=" + getReverseOrder()
          + ", " + "startImageUrl=" + getStartImageUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this action; it is part of equality and hashing.
      return R.id.action_teamChatFragment_to_chatImageFragment;
    }
  }

  /**
   * Carries only the team and channel ids, both non-null strings when set.
   */
  public static class ActionTeamChatFragmentToChatMembersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTeamChatFragmentToChatMembersFragment() {
    }

    @NonNull
    public ActionTeamChatFragmentToChatMembersFragment setTeamId(@NonNull String teamId) {
      if (teamId == null) {
        throw new IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("teamId", teamId);
      return this;
    }

    @NonNull
    public ActionTeamChatFragmentToChatMembersFragment setChannelId(@NonNull String channelId) {
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channelId", channelId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes both keys whether or not they were set, defaulting each to the same quote-pair text
      // as the other requests.
      Bundle __result = new Bundle();
      if (arguments.containsKey("teamId")) {
        String teamId = (String) arguments.get("teamId");
        __result.putString("teamId", teamId);
      }
      else {
        __result.putString("teamId", "\"\"");
      }
      if (arguments.containsKey("channelId")) {
        String channelId = (String) arguments.get("channelId");
        __result.putString("channelId", channelId);
      }
      else {
        __result.putString("channelId", "\"\"");
      }
      return __result;
    }

    @NonNull
    public String getTeamId() {
      return (String) arguments.get("teamId");
    }

    @NonNull
    public String getChannelId() {
      return (String) arguments.get("channelId");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionTeamChatFragmentToChatMembersFragment that = (ActionTeamChatFragmentToChatMembersFragment) object;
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
      // After the two argument checks, this is the last step, and it keeps requests of different
      // actions distinct.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same scheme with two values. Example: teamId "a" (97) and channelId unset gives 128, then
      // 3968, then 31*3968 plus the action id.
      int result = 1;
      result = 31 * result + (getTeamId() != null ? getTeamId().hashCode() : 0);
      result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTeamChatFragmentToChatMembersFragment(actionId=" + getActionId() + "){"
          + "teamId=" + getTeamId()
          + ", " + "channelId=" + getChannelId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action to the member list.
      return R.id.action_teamChatFragment_to_chatMembersFragment;
    }
  }
}
