/*
 * Configures the rostering_personas endpoint under the "ngin/v2/" version path instead of the base
 * one. getPath puts the id into the path only when method is 0 and an id is set. The init block
 * requests synchronous model storage. Five include and exclude flags default to true.
 */
package com.brareno.android.core.api.rx.config.v2

import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.api.rx.config.EndPointConfig
import java.util.Locale

/**
 * Endpoint for rostering_personas; a GET with an id addresses a single rostering_persona
 */
class RosteringPersonaEndPointConfig() :
        EndPointConfig<RosteringPersona>(RosteringPersona::class.java) {

    override fun getVersionPath(): String = "ngin/v2/"

    override fun getPath(): String {
            // Example: method 0 with id 42 gives "rostering_personas/42".
            if (method == 0 && id != null) {
                return String.format(Locale.ROOT, PATH, id)
            }
            return PATH
        }

    @Transient
    val PATH = "rostering_personas/%s"

    @Transient
    var id: Int? = null

    init {
        setStoreModelSync()
    }

    @JvmField
    var include_contact_info = true
    @JvmField
    var include_guardians = true
    @JvmField
    var exclude_rostering_persona_players = true
    @JvmField
    var include_rostering_persona = true
    @JvmField
    var include_owner = true
}
