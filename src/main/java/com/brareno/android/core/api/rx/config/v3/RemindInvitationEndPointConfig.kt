/*
 * Builds the path that reminds a roster persona of its invitation; the method is always 2.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import java.util.Locale

class RemindInvitationEndPointConfig : EndPointConfigV3<TeamInvite>(TeamInvite::class.java) {

    override fun getPath(): String {
            // Throws when id is null or empty, so id must be set before the path is read; for
            // example, id "p9" gives "roster_personas/p9/invitations/remind".
            if (id.isNullOrEmpty()) {
                throw IllegalStateException("Invalid method for remind invitation service")
            }
            return String.format(Locale.ROOT, PATH, id)
        }

    override fun getMethod(): Int = 2

    @Transient
    var id: String? = null

    @Transient
    val PATH = "roster_personas/%s/invitations/remind"
}
