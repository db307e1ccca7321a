/*
 * Realm-stored person profile that list screens identify by its id, given as listItemId. The
 * signed-in user's own profile is the one whose type is "self" and whose persona_listenee is
 * false. The companion finds it with a store query, and getDefaultUserProfile applies the same
 * test through isSelf to a list already in memory. The companion's default* getters all start from
 * the stored lookup and yield null when no such profile exists.
 */
package com.brareno.android.core.api.realm.models.v2

import com.google.gson.annotations.SerializedName
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.list.ListItem
import com.brareno.android.utils.extensions.findFirst
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class UserProfile : RealmObject(), ListItem {

  @PrimaryKey var id = 0
  var user_name: String? = null
  var first_name: String? = null
  var last_name: String? = null
  var type: String? = null
  var persona_listenee = false
  var date_of_birth: String? = null
  var gender: String? = null
  var phone_numbers: RealmList<PhoneNumber>? = null
  var email_addresses: RealmList<EmailAddress>? = null
  var profile_images: RealmList<ProfileImage>? = null
  var persona_listeners: RealmList<PersonaListener>? = null
  var addresses: RealmList<Address>? = null
  @SerializedName("user")
  var owner: UserInfo? = null

  var realmUpdatedAt: Date? = null

  var json: String? = null

  val squareProfileImage: String? get() {
    return profile_images?.firstOrNull {
      it.image_type == SQUARE
    }?.url
  }

  /**
   * Yields "" instead of reading fields when the object is no longer valid, for example after it
   * is deleted or its realm is closed; it also yields "" when PersonUtils returns null.
   */
  fun getFullName(): String {
    return if (isValid) {
      PersonUtils.getFullName(
          first_name,
          last_name) ?: ""
    } else {
      ""
    }
  }

  companion object {
    const val SQUARE = "crop"

    // The stored profile of the signed-in user itself
    @JvmStatic
    val defaultUserProfile: UserProfile?
      get() = UserProfile().findFirst {
        it.equalTo("type", "self")
            .equalTo("persona_listenee", false)
      }

    /**
     * Returns the first match in list order, or null when the list is empty or nothing matches.
     */
    @JvmStatic
    fun getDefaultUserProfile(profiles: List<UserProfile>): UserProfile? {
      return profiles.firstOrNull { it.isSelf && !it.persona_listenee }
    }

    @JvmStatic
    val defaultSquareProfileImage: String?
      get() = defaultUserProfile?.profile_images?.firstOrNull { it.image_type == SQUARE }?.url

    /**
     * Null when no self profile is stored, but "" when one is stored and is invalid or has no
     * name.
     */
    @JvmStatic
    val defaultUserFullName: String?
      get() = defaultUserProfile?.getFullName()

    @JvmStatic
    val defaultUserFirstName: String?
      get() = defaultUserProfile?.first_name

    @JvmStatic
    val defaultUserLastName: String?
      get() = defaultUserProfile?.last_name
  }

  override val listItemId: String get() {
    return id.toString()
  }

  /**
   * Return the user's primary email address, or the first email address
   * when no primary one is found.
   */
  val primaryEmailAddress: String? get() {
    email_addresses?.firstOrNull {
      it.is_primary()
    }?.let { return it.address }
    return email_addresses?.firstOrNull()?.address
  }

  val isSelf: Boolean
    get() = type == "self" && !persona_listenee
}
