/*
 * Declares an operation that adds an admin persona to a roster and emits the resulting roster
 * player.
 */
package com.brareno.android.app.messaging.repositories

import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import io.reactivex.Single

interface AddAdminToRosterRepository {
    fun addAdminToRoster(personaId: Int, name: String, rosterId: String): Single<RosterPlayer>
}
