/*
 * Builds a reminder request whose JSON body carries the event id, roster role, response list and
 * team id. The EmptyResponse result is not stored.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends an RSVP reminder for an event
 */
class CSRsvpReminderEndpoint(eventId: String, rosterRole: String, rsvpResponses: List<String>, team: Team) :
    EndPointConfigV3<EmptyResponse>(EmptyResponse::class.java) {

    override fun getPath(): String = "rsvp/remind"

    init {
        // Method 1 is set alongside the payload, matching RosterEndPointConfig, which sends a body
        // only for method 1.
        method = 1
        val jsonObject = JSONObject()
        jsonObject.put("event_id", eventId)
        jsonObject.put("roster_role", rosterRole)

        val responseArray = JSONArray()
        // Example: ["yes","maybe"] becomes the array ["yes","maybe"]; an empty list sends an empty
        // array.
        for (s in rsvpResponses) {
            responseArray.put(s)
        }

        jsonObject.put("rsvp_response", responseArray)
        // team.id is read at construction, so later changes to team are not sent.
        jsonObject.put("team_id", team.id)

        payload = jsonObject
        doNotStoreModel()
    }
}
