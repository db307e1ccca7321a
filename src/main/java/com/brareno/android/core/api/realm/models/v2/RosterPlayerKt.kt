@file:JvmName("RosterPlayerKt")

package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.domain.RosterMemberModel

/**
 * Snake_case columns map to camelCase parameters, id fills both id and primaryKey, and json and
 * realmUpdatedAt are not carried over.
 */
fun RosterPlayer.toDomainModel(): RosterMemberModel = RosterMemberModel(
    id = this.id,
    firstName = this.first_name,
    lastName = this.last_name,
    jerseyNumber = this.jersey_number,
    positions = this.positions,
    personaId = this.persona_id,
    status = this.status,
    effectiveStatus = this.effective_status,
    type = this.type,
    orgId = this.org_id,
    rosterId = this.roster_id,
    seasonId = this.season_id,
    inviteStatus = this.invite_status,
    inviteEmail = this.invite_email,
    inviteId = this.invite_id,
    title = this.title,
    teamId = this.team_id,
    teamInstanceId = this.team_instance_id,
    metadataAttrs = this.metadata_attrs,
    thumbnails = this.thumbnails,
    rosteringPersona = this.rostering_persona,
    tempThumbnail = this.tempThumbnail,
    primaryKey = this.id
)
