/*
 * Converts a RosterMemberModel into two storage shapes, a RosterPlayer and a RosterPersona. Both
 * read positions through positionsAsRealmList, so each result gets its own fresh list. The persona
 * conversion also copies date of birth and gender from the metadata onto its nested Persona, and
 * adds the title to the extended attributes.
 */
@file:JvmName("RosterMemberModelKt")

package com.brareno.android.core.domain

import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.Persona
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.RosterPersonaInvitation
import io.realm.RealmDictionary

fun RosterMemberModel.toRosterPlayer(): RosterPlayer {
    val player = RosterPlayer().apply {
        id = this@toRosterPlayer.id
        first_name = this@toRosterPlayer.firstName
        last_name = this@toRosterPlayer.lastName
        jersey_number = this@toRosterPlayer.jerseyNumber
        season_id = this@toRosterPlayer.seasonId
        team_id = this@toRosterPlayer.teamId
        positions = this@toRosterPlayer.positionsAsRealmList
        title = this@toRosterPlayer.title
        metadata_attrs = this@toRosterPlayer.metadataAttrs
        // Any type other than exactly "player", including "staff" and null, is written as "coach".
        type = if (this@toRosterPlayer.type != "player") "coach" else "player"
    }
    return player
}

fun RosterMemberModel.toRosterPersona(): RosterPersona {
    val rosterPersona = RosterPersona().apply {
        // Null strings become empty strings here, but jerseyNumber stays nullable.
        id = this@toRosterPersona.id ?: ""
        name = this@toRosterPersona.fullName ?: ""
        firstName = this@toRosterPersona.firstName ?: ""
        lastName = this@toRosterPersona.lastName ?: ""
        jerseyNumber = this@toRosterPersona.jerseyNumber
        rosterId = this@toRosterPersona.rosterId ?: ""
        positions = this@toRosterPersona.positionsAsRealmList
        rosterRole = this@toRosterPersona.type ?: ""
        // Only admins get a permission value; everyone else gets an empty string.
        teamPermission = if (this@toRosterPersona.isAdmin) "admin" else ""
        persona = Persona().apply {
            persona_id = this@toRosterPersona.personaId
        }
        // An invitation is attached only when the invite email is non-empty; otherwise it is null.
        invitation = (
            if (!this@toRosterPersona.inviteEmail.isNullOrEmpty()) RosterPersonaInvitation().apply {
                emailAddress = this@toRosterPersona.inviteEmail
            } else null
        )
    }

    // Every metadata pair is copied into the dictionary. The "Date of Birth" and "Gender" pairs
    // are also set on the Persona created a few lines above, which is why persona!! is not null
    // here.
    val realmDictionary = RealmDictionary<String>()
    metadataAttrs?.getItems()?.forEach { item ->
        realmDictionary[item.`realmGet$mKey`()] = item.`realmGet$mValue`()
        if(item.`realmGet$mKey`() == "Date of Birth")
            rosterPersona.persona!!.dateOfBirth = item.`realmGet$mValue`()

        if(item.`realmGet$mKey`() == "Gender")
            rosterPersona.persona!!.gender = item.`realmGet$mValue`()
    }
    rosterPersona.extendedAttributes = realmDictionary

    // A non-empty title is stored under "title", replacing any metadata entry with that key.
    if(!title.isNullOrEmpty())
        rosterPersona.extendedAttributes!!.put("title", title)
    return rosterPersona
}
