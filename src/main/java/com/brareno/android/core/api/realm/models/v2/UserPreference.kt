/*
 * Realm-stored named on/off preference with a display name and numeric id.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

open class UserPreference : RealmObject() {

  var id: Int = 0
  var key: String? = null
  var value = false
  var display_name: String? = null

  init {
    this.key = ""
  }
}
