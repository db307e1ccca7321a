/*
 * Stores one principal of an event as a Realm object, with typed getters that read named entries
 * from its extended_attributes map. Equality and hashing use only id, type, system and name, so
 * principals that differ only in originator fields, attributes or triggers count as equal.
 */
package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.api.realm.models.RealmHashMap

import io.realm.RealmList
import io.realm.RealmObject

open class EventPrincipal : RealmObject() {

    var id: String? = null
    var principal_originator_id: String? = null
    var principal_originator_type: String? = null
    var principal_originator_system: String? = null
    var type: String? = null
    var system: String? = null
    var name: String? = null
    var extended_attributes: RealmHashMap? = null
    var triggers: RealmList<TriggerRosterPersona>? = null

    val uniform: String?
        get() = extended_attributes?.getValue(UNIFORM_ATTRIBUTE)

    val notes: String?
        get() = extended_attributes?.getValue(NOTES_ATTRIBUTE)

    /**
     * A missing map or missing entry gives 0, but a value that is present and not numeric makes
     * toInt throw NumberFormatException.
     */
    val arrivalTime: Int
        get() = if (extended_attributes != null) {
            extended_attributes!!.getValue(ARRIVAL_TIME_ATTRIBUTE)?.toInt() ?: 0
        } else {
            0
        }

    val attributesName: String?
        get() = extended_attributes?.getValue(NAME_ATTRIBUTE)

    override fun equals(other: Any?): Boolean {
        return other != null && other is EventPrincipal && this.id == other.id && this.type == other.type && this.system == other.system && this.name == other.name
    }

    /**
     * Hashes the four fields that equals compares, with null counting as 0, so hashCode stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (system?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val UNIFORM_ATTRIBUTE = "uniform"
        /**
         * The notes getter reads the "private_notes" key, not a key called "notes".
         */
        const val NOTES_ATTRIBUTE = "private_notes"
        const val ARRIVAL_TIME_ATTRIBUTE = "arrival_time"
        const val NAME_ATTRIBUTE = "name"
    }
}
