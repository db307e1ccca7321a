/*
 * Roster endpoint at "rosters" whose constructor defaults describe an active club roster named
 * "Official Roster". A JSON body is produced only for method 1; every other method sends no
 * payload.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.Roster
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import org.json.JSONArray
import org.json.JSONObject

class RosterEndPointConfig(
        @JvmField val team_id: String,
        val name: String = "Official Roster",
        val rosterType: String = "club",
        val state: String = "active",
        val rosterPersona: JSONArray = JSONArray()
) : EndPointConfigV3<Roster>(Roster::class.java) {

    override fun getPath(): String = "rosters"

    override fun getPayload(): JSONObject? {

            // Built fresh on each call from the constructor values; rosterPersona is inserted as
            // the given JSONArray, and team_id is required.
            if (method == 1) {
                return JSONObject().apply {
                    put("name", name)
                    put("roster_type", rosterType)
                    put("state", state)
                    put("team_id", team_id)
                    put("roster_persona", rosterPersona)
                }
            }
            return null
        }
}
