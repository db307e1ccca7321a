/*
 * Sends a headshot image key for a roster persona using method 2, with the persona id placed in
 * the path.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import org.json.JSONObject

class HeadshotEndPointConfig : EndPointConfigV3<RosterPersona>(RosterPersona::class.java) {

    override fun getPath(): String = String.format("roster_personas/%s", roster_persona_id)

    /**
     * Builds a new object on each call, so it reflects the current headshot_image_key; org.json
     * drops the key when the value is null.
     */
    override fun getPayload(): JSONObject {
            return JSONObject()
                    .put("headshot_image_key", headshot_image_key)
        }

    override fun getMethod(): Int = 2

    var roster_persona_id: String? = null
    var headshot_image_key: String? = null
}
