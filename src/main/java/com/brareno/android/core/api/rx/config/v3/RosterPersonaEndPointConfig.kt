/*
 * Roster persona endpoint whose path depends on the method and id. Methods 0, 2 and 3 with a
 * non-empty id address "roster_personas/<id>". Any other combination uses the bare collection
 * path.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import java.util.Locale

class RosterPersonaEndPointConfig : EndPointConfigV3<RosterPersona>(RosterPersona::class.java) {

    override fun getPath(): String {
            // Example: method 3 with id "7" gives "roster_personas/7"; method 1, or an empty id,
            // gives "roster_personas".
            return when {
                method == 0 && !id.isNullOrEmpty() ->
                    String.format(Locale.ROOT, PATH_FORMAT, id)
                method == 2 && !id.isNullOrEmpty() ->
                    String.format(Locale.ROOT, PATH_FORMAT, id)
                method == 3 && !id.isNullOrEmpty() ->
                    String.format(Locale.ROOT, PATH_DELETE_FORMAT, id)
                else -> PATH
            }
        }

    @Transient
    val PATH = "roster_personas"

    @Transient
    val PATH_FORMAT = "roster_personas/%s"

    @Transient
    val PATH_DELETE_FORMAT = "roster_personas/%s"

    @Transient
    var id: String? = null

    /**
     * team_id and roster_id are public fields, unlike the transient id and path constants.
     */
    @JvmField
    var team_id: String? = null

    @JvmField
    var roster_id: String? = null
}
