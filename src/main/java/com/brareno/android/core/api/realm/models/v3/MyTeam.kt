/*
 * Stores a team as a Realm object that also acts as a V3Team and as a ListItem, so one persisted
 * record can back a list row directly. Every field is a nullable var on an open class, which
 * Realm's generated proxies rely on; only teamPermissions stays out of the database.
 */
package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.list.ListItem
import io.realm.RealmDictionary
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MyTeam : RealmObject(), V3Team, ListItem {
    /**
     * Primary key, so writes that carry the same id target one stored team.
     */
    @PrimaryKey override var id: String? = null
    override var abbrev: String? = null
    override var created_at: Date? = null
    override var display_status: String? = null
    override var extended_attributes: RealmDictionary<String>? = null
    override var gender: String? = null
    override var logo: Image? = null
    override var name: String? = null
    override var org_details: OrgDetails? = null
    override var originator_id: String? = null
    override var originator_permissions: OriginatorPermissions? = null
    override var originator_system: String? = null
    override var originator_type: String? = null
    override var originator_updated_at: Date? = null
    override var primary_color: String? = null
    override var program_id: String? = null
    override var program_originator_id: String? = null
    override var program_originator_system: String? = null
    override var program_originator_type: String? = null
    override var program_primary_text: String? = null
    override var program_secondary_text: String? = null
    /**
     * Realm links to Roster objects, so each roster is kept as its own record.
     */
    override var rosters: RealmList<Roster>? = null
    override var secondary_color: String? = null
    override var sport: String? = null
    override var status: String? = null

    // Kept in memory only, not persisted by Realm
    @Ignore
    override var teamPermissions: TeamPermissions? = null
    override var trigger_roster_personas: RealmList<TriggerRosterPersona>? = null
    override var updated_at: Date? = null

    override var realmUpdatedAt: Date? = null

    /**
     * Falls back to an empty string when id is null, so all teams without an id report the same
     * list id.
     */
    override val listItemId: String get() = id ?: ""
}
