/*
 * Stores one gallery photo as a Realm record. The two URL accessors choose among the same four
 * thumbnail sizes in opposite preference orders, and both return an empty string when thumbnails
 * is null or every size is blank.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MediaGalleryPhoto : RealmObject() {
  @PrimaryKey var id: Int = 0
  var photo_gallery_id: Int = 0
  var is_approved: Boolean = false

  var thumbnails: Thumbnails? = null

  var description: String? = null
  var user_name: String? = null
  var self_location: String? = null
  var created_on: Date? = null
  var comment_element: CommentElement? = null

  var teamId: Int = 0
  var gameId: Int = 0

  var realmUpdatedAt: Date? = null

  // Prefers medium, then small, thumb and large; empty when none is set
  val thumbnailUrl: String get() {
    // The inner returns leave the getter directly, so only the else branch reaches the trailing
    // empty-string fallback.
    return thumbnails?.run {
      when {
        medium.isNullOrBlank().not() -> {
          // The branch has already checked that the value is not blank, so the empty fallback only
          // satisfies the type.
          return medium ?: ""
        }
        small.isNullOrBlank().not() -> {
          return small ?: ""
        }
        thumb.isNullOrBlank().not() -> {
          return thumb ?: ""
        }
        large.isNullOrBlank().not() -> {
          return large ?: ""
        }
        else -> {
          ""
        }
      }
    } ?: ""
  }

  // Prefers large, then medium, small and thumb; empty when none is set
  fun getImageUrl(): String {
    // If large is blank and small is "s.jpg", this returns "s.jpg" before reaching thumb.
    return thumbnails?.run {
      when {
        large.isNullOrBlank().not() -> {
          return large ?: ""
        }
        medium.isNullOrBlank().not() -> {
          return medium ?: ""
        }
        small.isNullOrBlank().not() -> {
          return small ?: ""
        }
        thumb.isNullOrBlank().not() -> {
          return thumb ?: ""
        }
        else -> {
          ""
        }
      }
    } ?: ""
  }

}
