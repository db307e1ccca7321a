/*
 * Defines the team record that Realm stores and that other code reads through the V3Team
 * interface. Plain fields hold names, colours, status and originator identifiers, while rosters,
 * trigger roster personas, the logo, organisation details and a string map of extended attributes
 * hold related data. Permissions come in two forms: originator_permissions is stored, while
 * teamPermissions exists only on the in-memory object. The companion holds string keys and a
 * factory that turns a MyTeam into a new Team.
 */
package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import io.realm.RealmDictionary
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Team : RealmObject(), V3Team {

    /**
     * Realm keeps primary keys unique, so writing a second Team with the same id into a Realm
     * replaces or conflicts with the first, depending on the call used. A null id also counts as a
     * key value.
     */
    @PrimaryKey override var id: String? = null

    override var name: String? = null

    override var abbrev: String? = null

    override var sport: String? = null

    override var status: String? = null

    override var gender: String? = null

    override var primary_color: String? = null

    override var secondary_color: String? = null

    override var logo : Image? = null

    override var rosters: RealmList<Roster>? = null

    override var program_id: String? = null

    override var display_status: String? = null

    override var originator_system: String? = null

    override var originator_type: String? = null

    override var originator_id: String? = null

    override var program_originator_system: String? = null

    override var program_originator_type: String? = null

    override var program_originator_id: String? = null

    override var program_primary_text: String? = null

    override var program_secondary_text: String? = null

    override var trigger_roster_personas: RealmList<TriggerRosterPersona>? = null

    override var org_details : OrgDetails? = null

    override var created_at: Date? = null

    override var updated_at: Date? = null

    override var originator_updated_at: Date? = null

    override var realmUpdatedAt: Date? = null

    override var extended_attributes: RealmDictionary<String>? = null

    // Kept in memory only, not persisted by Realm
    @Ignore
    override var teamPermissions: TeamPermissions? = null

    override var originator_permissions: OriginatorPermissions? = null

    companion object {
        const val ORG_NAME = "org_name"
        const val LOCATION_CITY = "location_city"
        const val LOCATION_STATE = "location_state"
        const val AGE_GROUP = "age_group"

        /**
         * Creates the Team with a plain constructor, so Realm treats it as unmanaged until it is
         * copied or inserted into a Realm. Every property declared in this class is then assigned
         * from the matching MyTeam property. Nothing is checked or defaulted, so null values pass
         * straight through.
         */
        fun createFromMyTeam(myTeam : MyTeam) : Team{
            val created = Team()
            created.id = myTeam.id
            created.name = myTeam.name
            created.abbrev = myTeam.abbrev
            created.primary_color = myTeam.primary_color
            created.secondary_color = myTeam.secondary_color
            created.sport = myTeam.sport
            created.gender = myTeam.gender
            created.status = myTeam.status
            created.display_status = myTeam.display_status

            created.originator_system = myTeam.originator_system
            created.originator_type = myTeam.originator_type
            created.originator_id = myTeam.originator_id
            created.program_originator_system = myTeam.program_originator_system
            created.program_originator_type = myTeam.program_originator_type
            created.program_originator_id = myTeam.program_originator_id
            created.program_id = myTeam.program_id

            created.program_primary_text = myTeam.program_primary_text
            created.program_secondary_text = myTeam.program_secondary_text
            created.trigger_roster_personas = myTeam.trigger_roster_personas

            created.org_details = myTeam.org_details

            created.created_at = myTeam.created_at
            created.updated_at = myTeam.updated_at
            created.originator_updated_at = myTeam.originator_updated_at
            created.extended_attributes = myTeam.extended_attributes

            created.originator_permissions = myTeam.originator_permissions
            created.logo = myTeam.logo
            created.rosters = myTeam.rosters
            created.realmUpdatedAt = myTeam.realmUpdatedAt
            // teamPermissions is carried over as well, but because it is marked Ignore, it is lost
            // if this Team is saved and later read back from Realm.
            created.teamPermissions = myTeam.teamPermissions
            return created
        }
    }
}
