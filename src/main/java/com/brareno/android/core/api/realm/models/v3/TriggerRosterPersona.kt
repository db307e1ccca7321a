/*
 * Holds a roster persona's id, nickname and role as a Realm object.
 */
package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject

open class TriggerRosterPersona : RealmObject() {

    var roster_persona_id: String? = null
    var nickname: String? = null
    var roster_role: String? = null

}
