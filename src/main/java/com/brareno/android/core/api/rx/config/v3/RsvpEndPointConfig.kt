/*
 * RSVP endpoint at "rsvp" returning EmptyResponse; it adds nothing beyond its path.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v2.EmptyResponse
import com.brareno.android.core.api.rx.config.EndPointConfigV3

class RsvpEndPointConfig : EndPointConfigV3<EmptyResponse>(EmptyResponse::class.java) {

    override fun getPath(): String = "rsvp"
}
