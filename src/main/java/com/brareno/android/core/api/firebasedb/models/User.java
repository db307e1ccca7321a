package com.brareno.android.core.api.firebasedb.models;

import android.text.TextUtils;

import com.google.firebase.database.Exclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A member of a chat channel, as stored under /channel-metadata/{channelId}/users/{userId}. The
 * user id is the node's key and is set after reading.
 */
public class User implements Serializable {

  private String userId;
  private String name;
  private String firstName;
  private String lastName;
  private String profileThumbnailUrl;
  /** Unix time in milliseconds of the user's last sign-in; null if the user never signed in. */
  private Long signInTime;
  /** Roster persona id to whether the user is rostered as that persona in the channel. */
  private HashMap<String, Boolean> rosterPersonaIds;

  //For Firebase
  public User() {
  }

  @Exclude
  public String getUserId() {
    return userId;
  }

  @Exclude
  public void setUserId(String userId) {
    this.userId = userId;
  }

  /** The stored name, or first and last name joined when no name is stored; never null. */
  public String getName() {
    if (!TextUtils.isEmpty(name)) {
      return name;
    }
    String first = firstName == null ? "" : firstName;
    String last = lastName == null ? "" : lastName;
    return (first + " " + last).trim();
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getProfileThumbnailUrl() {
    return profileThumbnailUrl;
  }

  public void setProfileThumbnailUrl(String profileThumbnailUrl) {
    this.profileThumbnailUrl = profileThumbnailUrl;
  }

  public Long getSignInTime() {
    return signInTime;
  }

  public void setSignInTime(Long signInTime) {
    this.signInTime = signInTime;
  }

  /** Never null: a user without personas gives an empty map. */
  public HashMap<String, Boolean> getRosterPersonaIds() {
    if (rosterPersonaIds == null) {
      rosterPersonaIds = new HashMap<>();
    }
    return rosterPersonaIds;
  }

  public void setRosterPersonaIds(HashMap<String, Boolean> rosterPersonaIds) {
    this.rosterPersonaIds = rosterPersonaIds;
  }

  /** True when the user is rostered in the channel as at least one persona. */
  @Exclude
  public boolean isRostered() {
    for (Map.Entry<String, Boolean> entry : getRosterPersonaIds().entrySet()) {
      if (Boolean.TRUE.equals(entry.getValue())) {
        return true;
      }
    }
    return false;
  }
}
