/*
 * Realm-stored per-event details for one team instance, keyed by its own id rather than the event
 * and team pair.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EventTeamInstanceBag : RealmObject() {
    var event_id: Int = 0
    var team_instance_id: Int = 0
    var arrival_time: Int = 0
    var private_notes: String? = null
    var uniform: String? = null
    @PrimaryKey var id: Int = 0
}
