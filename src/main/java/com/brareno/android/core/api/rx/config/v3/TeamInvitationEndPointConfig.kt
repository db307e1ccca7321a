/*
 * Invitation endpoint for one roster persona, with the path "roster_personas/<id>/invitations".
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import java.util.Locale

class TeamInvitationEndPointConfig : EndPointConfigV3<TeamInvite>(TeamInvite::class.java) {

    override fun getPath(): String {
            // Reading the path throws unless id is non-empty and method is 1, 2 or 3; method 0
            // always throws.
            if (id.isNullOrEmpty() || !listOf(1, 2, 3).contains(method)) {
                throw IllegalStateException("Invalid method for invitation service")
            }
            return String.format(Locale.ROOT, PATH, id)
        }

    @Transient
    var id: String? = null

    @Transient
    val PATH = "roster_personas/%s/invitations"

}
