/*
 * Chat message model stored in Firebase Realtime Database, with plain properties and @Exclude
 * helpers that derive state without being serialized. Per-user hide and reaction flags are maps
 * keyed by user id, where true means hidden or liked.
 */
package com.brareno.android.core.api.firebasedb.models;

import androidx.annotation.Nullable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;
import com.brareno.android.utils.media.MediaUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class Message implements Serializable {

  public static String MESSAGE_TYPE_STANDARD = "standard";

  public static final String CONTENT_TYPE_TEXT = "text";
  public static final String CONTENT_TYPE_PHOTO = "photo";
  public static final String CONTENT_TYPE_GIF = "gif";
  public static final String CONTENT_TYPE_UNKNOWN = "unknown";

  private String userId;
  private String messageType;
  private String contentType;
  private String text;
  private String thumbnailUrl;
  private String previewImage;
  private String contentUrl;

  /**
   * Holds either the ServerValue.TIMESTAMP placeholder from the three-argument constructor or
   * epoch milliseconds from setTimestampLong; getDateTime casts it to long.
   */
  private Object timestamp;

  private HashMap<String, Boolean> hide;
  private HashMap<String, Boolean> reactions;

  //For Firebase
  public Message() {
    // These defaults apply when Firebase creates the object before filling it, so the message is a
    // standard text message unless overwritten.
    messageType = MESSAGE_TYPE_STANDARD;
    contentType = CONTENT_TYPE_TEXT;
  }

  public Message(String userId, String messageType, String contentType) {
    this.userId = userId;
    this.messageType = messageType;
    this.contentType = contentType;
    this.timestamp = ServerValue.TIMESTAMP;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getMessageType() {
    return messageType;
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  public String getContentType() {
    return contentType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }

  public String getPreviewImage() {
    return previewImage;
  }

  public void setPreviewImage(String previewImage) {
    this.previewImage = previewImage;
  }

  public String getContentUrl() {
    return contentUrl;
  }

  public void setContentUrl(String contentUrl) {
    this.contentUrl = contentUrl;
  }

  public HashMap<String, Boolean> getHide() {
    return hide;
  }

  public void setHide(HashMap<String, Boolean> hide) {
    this.hide = hide;
  }

  public HashMap<String, Boolean> getReactions() {
    return reactions;
  }

  public void setReactions(HashMap<String, Boolean> reactions) {
    this.reactions = reactions;
  }

  @Exclude
  public boolean isTextMessage() {
    return CONTENT_TYPE_TEXT.equals(contentType);
  }

  @Exclude
  public boolean isPhotoMessage() {
    return CONTENT_TYPE_PHOTO.equals(contentType) || CONTENT_TYPE_GIF.equals(contentType);
  }

  public Map<String, String> getTimestamp() {
    // Returns the placeholder rather than the stored field, so each write of this object asks the
    // server to stamp its own time.
    return ServerValue.TIMESTAMP;
  }

  @Exclude
  @Nullable
  public ZonedDateTime getDateTime() {

    if (timestamp == null) {
      return null;
    }

    return ZonedDateTime.ofInstant(Instant.ofEpochMilli((long) timestamp), ZoneId.systemDefault());
  }

  @Exclude
  public boolean isHiddenForUser(String uid) {
    // Only an explicit true counts; a missing key or a null map gives false.
    return hide != null && hide.containsKey(uid) && hide.get(uid);
  }

  @Exclude
  public boolean isLikedByUser(String uid) {
    return reactions != null && reactions.containsKey(uid) && reactions.get(uid);
  }

  @Exclude
  public int getLikesCount() {
    int count = 0;
    if (reactions != null) {
      // Counts only entries set to true; e.g. {a:true, b:false, c:true} gives 2.
      for (Map.Entry<String, Boolean> stringBooleanEntry : reactions.entrySet()) {
        if (stringBooleanEntry.getValue()) {
          count++;
        }
      }
    }
    return count;
  }

  @Exclude
  public void likeUnlikeForUser(String uid) {
    // The state is read before the map is created, so a null map counts as not liked. The opposite
    // is then stored, toggling true and false instead of removing the key.
    boolean isLiked = isLikedByUser(uid);
    if (reactions == null) {
      reactions = new HashMap<>();
    }
    reactions.put(uid, !isLiked);
  }

  public void setTimestampLong(long timestamp) {
    this.timestamp = timestamp;
  }

  @Exclude
  public MediaUtils.MediaFormat getMediaFormat() {
    // Photo maps to JPG and gif to GIF; text, unknown or any other type throws, so callers should
    // check isPhotoMessage first.
    switch (contentType) {
      case Message.CONTENT_TYPE_PHOTO:
        return MediaUtils.MediaFormat.JPG;
      case Message.CONTENT_TYPE_GIF:
        return MediaUtils.MediaFormat.GIF;
    }
    throw new IllegalStateException("The message does not contain media content");
  }
}
