/*
 * Stores one gallery video as a Realm record. Both accessors scan its string links by file suffix
 * and return an empty string when links is null or nothing matches.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MediaGalleryVideo : RealmObject() {
  @PrimaryKey var id: Int = 0
  var video_gallery_id: Int = 0
  var is_approved: Boolean = false

  var links: RealmList<String>? = null
  var description: String? = null
  var created_at: Date? = null
  var filename: String? = null
  var comment_element: CommentElement? = null
  var user_name: String? = null

  var teamId: Int = 0
  var gameId: Int = 0

  var realmUpdatedAt: Date? = null

  val previewImage: String
    get() {
      // Returns the first non-blank link ending in ".png". The suffix check is case-sensitive, so
      // ".PNG" is skipped.
      links?.forEach { linkElement ->
        if (linkElement.isNullOrBlank() || linkElement.endsWith(".png").not()) {
          return@forEach
        }

        return linkElement
      }
      return ""
    }

  // The 720p video wins; otherwise the last .mp4 link found
  val videoUrl: String
    get() {
      var link = ""

      // For links ["a.mp4", "b_720.mp4"] this returns "b_720.mp4" at once. For ["a.mp4", "c.mp4"]
      // it returns "c.mp4".
      links?.forEach { linkElement ->
        if (linkElement.isNullOrBlank()) {
          return@forEach
        }
        when {
          linkElement.endsWith("_720.mp4") -> {
            return linkElement
          }
          linkElement.endsWith(".mp4") -> {
            link = linkElement
          }
        }
      }
      return link
    }
}
