/*
 * Configures calls to user_favorite_teams that reply with an EmptyResponse, choosing the path by
 * request method and carrying an originator body for adding a favorite.
 */
package com.brareno.android.core.api.rx.config.v3

import com.android.volley.Request
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class UserFavoriteTeamEndPointConfig :
    EndPointConfigV3<EmptyResponse>(EmptyResponse::class.java) {

    private val PATH: String = "user_favorite_teams"
    var team_id: String? = null

    /**
     * DELETE addresses one favorite by team, so team_id must be set first; with team_id "42" the
     * path is user_favorite_teams/by_team_id/42. POST and any other method use the bare path.
     */
    override fun getPath(): String {
        return when (method) {
            Request.Method.POST -> PATH
            Request.Method.DELETE -> String.format(Locale.ROOT, "%s/by_team_id/%s", PATH, team_id)
            else -> PATH
        }
    }

    fun setFavoritePayload(originatorId: String, originatorType: String, originatorSystem: String) {
        val params = JSONObject()
        try {
            params.put("originator_id", originatorId)
            params.put("originator_type", originatorType)
            params.put("originator_system", originatorSystem)
            payload = params
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
