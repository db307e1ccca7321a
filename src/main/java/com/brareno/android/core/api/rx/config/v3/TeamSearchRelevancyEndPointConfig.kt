/*
 * Describes a POST call to the teams/search_relevancy path whose reply is read as an
 * EmptyResponse, so callers get no data back.
 */
package com.brareno.android.core.api.rx.config.v3

import com.android.volley.Request
import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.rx.config.EndPointConfigV3

class TeamSearchRelevancyEndPointConfig: EndPointConfigV3<EmptyResponse>(EmptyResponse::class.java) {
    override fun getMethod(): Int {
        return Request.Method.POST
    }

    override fun getPath(): String {
        return "teams/search_relevancy"
    }
}
