/*
 * Realm-stored user account whose getters read its nested lists: primaryEmailAddress prefers an
 * address flagged primary, and squareProfileImage picks the image typed "crop".
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class UserInfo : RealmObject() {
  @PrimaryKey var id: Int = 0
  var user_name: String? = null
  var first_name: String? = null
  var last_name: String? = null
  var email_addresses: RealmList<EmailAddress>? = null
  var phone_numbers: RealmList<PhoneNumber>? = null
  var profile_images: RealmList<ProfileImage>? = null

  var realmUpdatedAt: Date? = null

  /**
   * Null when the list is null or empty; [a, b(primary)] gives b, and [a, b] with no primary gives
   * a.
   */
  val primaryEmailAddress: String? get() {
    email_addresses?.firstOrNull {
      it.is_primary()
    }?.let { return it.address }
    return email_addresses?.firstOrNull()?.address
  }

  val squareProfileImage: String? get() {
    return profile_images?.firstOrNull {
      it.image_type == "crop"
    }?.url
  }
}
