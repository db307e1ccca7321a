/*
 * Realm record, keyed by a nullable id, that ties a team_id to the originator permissions object
 * for that team instance.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.v3.OriginatorPermissions

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class TeamInstancePermission : RealmObject() {

    @PrimaryKey var id: Int? = null
    var team_id: Int? = null
    var originator_permissions: OriginatorPermissions? = null
    var realmUpdatedAt: Date? = null
}
