/*
 * Configures the version 3 teams endpoint in one of three forms: the bare collection, one team
 * addressed by id, or a JSON body for creating a team. Each constructor sets either the path or
 * the payload, and getPath returns the path fixed at construction time. Replies are read as Team.
 */
package com.brareno.android.core.api.rx.config.v3

import android.graphics.Color
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import com.brareno.android.utils.extensions.colorToHexString
import org.json.JSONObject

class TeamsEndPointConfig : EndPointConfigV3<Team> {
    @JvmField
    var with_opponents: Int? = null
    @JvmField
    var originator_id: String? = null
    @JvmField
    var originator_type: String? = null
    @JvmField
    var originator_system: String? = null
    /**
     * Starts as the collection path, and only the id constructor extends it.
     */
    private var path = "teams"

    constructor() : super(Team::class.java)
    constructor(
        teamId: String
    ) : super(Team::class.java) {
        // A blank id leaves the path as teams, so "" or "  " addresses the collection, while "17"
        // gives teams/17.
        if (teamId.isNotBlank()) {
            path += "/$teamId"
        }
    }

    constructor(
        name: String,
        sport: String,
        abbrev: String = "TMAbrv",
        primaryColor: String = Color.BLACK.colorToHexString(),
        secondaryColor: String = Color.WHITE.colorToHexString(),
        gender: String = "male",
        status: String = "active",
        displayStatus: String = "public",
        orgCity: String? = null,
        orgState: String? = null
    ) : super(Team::class.java) {
        val params = JSONObject().apply {
            put("name", name)
            put("abbrev", abbrev)
            put("primary_color", primaryColor)
            put("secondary_color", secondaryColor)
            put("sport", sport)
            put("gender", gender)
            put("status", status)
            put("display_status", displayStatus)
            // org_details is sent only when both city and state are given; a city or a state alone
            // is dropped.
            if (orgCity != null && orgState != null) {
                val orgDetails = JSONObject().apply {
                    put("city", orgCity)
                    put("state", orgState)
                }

                put("org_details", orgDetails)
            }
        }

        payload = params
    }

    override fun getPath(): String {
        return path
    }
}
