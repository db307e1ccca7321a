/*
 * Stores one news item as a Realm record. commentElementId reduces its optional comment element to
 * an id, or to -1 when comments are disabled or absent.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class News : RealmObject() {

  /**
   * Realm does not persist this field, so it keeps its value only on this in-memory instance.
   */
  @Ignore
  var realmId: Int = 0

  @PrimaryKey var id: Int = 0
  var title: String? = null
  var teaser: String? = null
  var author: String? = null
  var news_date: Date? = null
  var image_id: Int = 0
  var preview_text: String? = null
  var thumbnails: Thumbnails? = null
  var sanitized_content: String? = null
  var url_string: String? = null
  var teamId: Int = 0
  var comment_element: CommentElement? = null

  var realmUpdatedAt: Date? = null

  val commentElementId: Int
    get() {
      // Returns -1 unless comment_element exists and its enabled flag is true.
      var id = COMMENTS_DISABLED
      comment_element?.run {
        if (enabled) {
          id = comment_element?.id ?: COMMENTS_DISABLED
        }
      }
      return id
    }

  companion object {

    private const val COMMENTS_DISABLED = -1
  }
}
