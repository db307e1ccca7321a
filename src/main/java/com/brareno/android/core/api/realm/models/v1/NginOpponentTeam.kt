/*
 * Stores an opposing team's id, name and abbreviation as a Realm record.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class NginOpponentTeam : RealmObject() {
  @PrimaryKey var id: Int = 0
  var name: String? = null
  var abbrev: String? = null

  var realmUpdatedAt: Date? = null
}
