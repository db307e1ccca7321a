/*
 * A plain, non-Realm holder for a principal's identifying fields, with three originator fields
 * that EventPrincipal does not have.
 */
package com.brareno.android.core.api.realm.models.v3

class EventPrincipalNotRealm {
    var id: String? = null
    var principal_originator_id: String? = null
    var principal_originator_type: String? = null
    var principal_originator_system: String? = null
    var originator_id: String? = null
    var originator_type: String? = null
    var originator_system: String? = null
    var type: String? = null
    var system: String? = null
    var name: String? = null
}
