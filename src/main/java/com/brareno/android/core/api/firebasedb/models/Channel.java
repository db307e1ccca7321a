package com.brareno.android.core.api.firebasedb.models;

import android.text.TextUtils;

import com.google.firebase.database.Exclude;
import com.brareno.android.core.api.realm.models.v3.MyTeam;

/**
 * A chat channel, as stored under /channel-metadata/{channelId}. A channel belongs either to a TS
 * (v3) team, named by tsTeamId, or to an NGIN team instance, named by teamInstanceId. The id, the
 * rostered flag (from the user's active channels) and the matched team are set by the app.
 */
public class Channel {

  private String channelId;
  private String name;
  private String seasonName;
  private String tsTeamId;
  private int teamInstanceId;
  private Long lastMessageTimestamp;
  private boolean rostered;
  private MyTeam team;

  //For Firebase
  public Channel() {
  }

  @Exclude
  public String getChannelId() {
    return channelId;
  }

  @Exclude
  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSeasonName() {
    return seasonName;
  }

  public void setSeasonName(String seasonName) {
    this.seasonName = seasonName;
  }

  public String getTsTeamId() {
    return tsTeamId;
  }

  public void setTsTeamId(String tsTeamId) {
    this.tsTeamId = tsTeamId;
  }

  public int getTeamInstanceId() {
    return teamInstanceId;
  }

  public void setTeamInstanceId(int teamInstanceId) {
    this.teamInstanceId = teamInstanceId;
  }

  public Long getLastMessageTimestamp() {
    return lastMessageTimestamp;
  }

  public void setLastMessageTimestamp(Long lastMessageTimestamp) {
    this.lastMessageTimestamp = lastMessageTimestamp;
  }

  /** True for a channel of a TS (v3) team. */
  @Exclude
  public boolean isTSChannel() {
    return !TextUtils.isEmpty(tsTeamId);
  }

  /** Whether the signed-in user is rostered in this channel as any persona. */
  @Exclude
  public boolean isRostered() {
    return rostered;
  }

  @Exclude
  public void setRostered(boolean rostered) {
    this.rostered = rostered;
  }

  /** The user's team this channel belongs to, once matched. */
  @Exclude
  public MyTeam getTeam() {
    return team;
  }

  @Exclude
  public void setTeam(MyTeam team) {
    this.team = team;
  }
}
