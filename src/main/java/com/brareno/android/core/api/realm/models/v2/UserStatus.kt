/*
 * Realm-stored account status for the user, held mostly as nullable flags.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import java.util.Date

open class UserStatus : RealmObject() {
  var message: String? = null
  var email_is_primary: Boolean? = null
  var email_is_validated: Boolean? = null
  var user_is_activated: Boolean? = null
  var masked_primary_email: String? = null
  var force_reset_password: Boolean? = null
  var must_change_password: Boolean? = null
  var primary_email: String? = null
  var realmUpdatedAt: Date? = null

  /**
   * Each flag counts only when it is exactly true, so null or false in both fields gives false.
   */
  val needsPasswordReset: Boolean
    get() = force_reset_password == true || must_change_password == true
}
