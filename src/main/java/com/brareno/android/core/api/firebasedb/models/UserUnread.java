package com.brareno.android.core.api.firebasedb.models;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The user's unread chat state, read from /user-unread/{uuid}: one child per channel id whose value
 * is true or a positive count while the channel has messages the user has not read.
 */
public class UserUnread {

  private final Set<String> unreadChannelIds = new HashSet<>();

  public UserUnread() {
  }

  /** @param node the node's value: channel id to a Boolean flag or a count */
  public UserUnread(@Nullable Map<String, ?> node) {
    if (node == null) {
      return;
    }
    for (Map.Entry<String, ?> entry : node.entrySet()) {
      Object value = entry.getValue();
      boolean unread = Boolean.TRUE.equals(value) || (value instanceof Number && ((Number) value).longValue() > 0);
      if (unread) {
        unreadChannelIds.add(entry.getKey());
      }
    }
  }

  public boolean hasUnread() {
    return !unreadChannelIds.isEmpty();
  }

  public boolean isChannelUnread(@Nullable String channelId) {
    return channelId != null && unreadChannelIds.contains(channelId);
  }
}
