package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.RealmHashMapItem
import com.brareno.android.core.api.realm.models.v1.Thumbnails
import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.domain.RosterMemberModel

const val ROSTER_PERSONA_ADMIN = "admin"

/**
 * Maps a V3 [RosterPersona] to a [RosterMemberModel].
 */
fun RosterPersona.toDomainModel(): RosterMemberModel {
    // participationStatus fills two consecutive parameters, and a missing persona gives a persona
    // id of 0.
    return RosterMemberModel(
        id,
        firstName,
        lastName,
        jerseyNumber,
        positions?.toMutableList(),
        persona?.persona_id ?: 0,
        participationStatus,
        participationStatus,
        rosterRole,
        rosterId = rosterId,
        invitation = when (invitation?.statusEnum) {
            // A null invitation or any status other than uninvited or accepted maps to pending.
            TeamInviteStatus.UNINVITED -> "uninvited"
            TeamInviteStatus.ACCEPTED -> "accepted"
            else -> "pending"
        },
        emailAddress = invitation?.emailAddress,
        title = extendedAttributes?.get("title") as String?,
        extendedData = RealmHashMap().apply {
            // extendedData is never null; it is empty when there are no extended attributes.
            extendedAttributes?.forEach {
                // Every key and value must be a String, or the cast throws.
                addItem(RealmHashMapItem(it.key as String, it.value as String))
            }
        },
        thumbnails = headshot?.imageURLs?.let { url ->
            Thumbnails().apply {
                extra_large = url.extraLarge
                large = url.large
                medium = url.medium
                small = url.small
            }
        },
        tempThumbnail = tempThumbnail,
        originatorId = originatorId,
        // Detach the persona from Realm when managed; otherwise use it as is
        rosteringPersona = rosteringPersona?.let { realm?.copyFromRealm(it) ?: rosteringPersona },
        isAdmin = isAdmin
    )
}
