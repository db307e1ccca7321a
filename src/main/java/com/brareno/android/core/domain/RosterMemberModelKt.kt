@file:JvmName("RosterMemberModelKt")

package com.brareno.android.core.domain

import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.realm.models.v3.Persona
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.api.realm.models.v3.RosterPersonaInvitation
import io.realm.RealmDictionary

fun RosterMemberModel.toRosterPlayer(): RosterPlayer {
    val player = RosterPlayer().apply {
        setId(this@toRosterPlayer.id)
        setFirst_name(this@toRosterPlayer.firstName)
        setLast_name(this@toRosterPlayer.lastName)
        setJersey_number(this@toRosterPlayer.jerseyNumber)
        setSeason_id(this@toRosterPlayer.seasonId)
        setTeam_id(this@toRosterPlayer.teamId)
        setPositions(this@toRosterPlayer.positionsAsRealmList)
        setTitle(this@toRosterPlayer.title)
        setMetadata_attrs(this@toRosterPlayer.metadataAttrs)
        // Anything but "player", including null and "staff", is sent as "coach". getTypeCode
        // instead treats unknown types as player.
        setType(if (this@toRosterPlayer.type != "player") "coach" else "player")
    }
    return player
}

fun RosterMemberModel.toRosterPersona(): RosterPersona {
    val rosterPersona = RosterPersona().apply {
        // Null text fields become empty strings here, while jerseyNumber and positions may stay
        // null.
        setId(this@toRosterPersona.id ?: "")
        setName(this@toRosterPersona.fullName ?: "")
        setFirstName(this@toRosterPersona.firstName ?: "")
        setLastName(this@toRosterPersona.lastName ?: "")
        setJerseyNumber(this@toRosterPersona.jerseyNumber)
        setRosterId(this@toRosterPersona.rosterId ?: "")
        setPositions(this@toRosterPersona.positionsAsRealmList)
        setRosterRole(this@toRosterPersona.type ?: "")
        setTeamPermission(if (this@toRosterPersona.isAdmin) "admin" else "")
        setPersona(Persona().apply {
            setPersona_id(this@toRosterPersona.personaId)
        })
        setInvitation(
            if (!this@toRosterPersona.inviteEmail.isNullOrEmpty()) RosterPersonaInvitation().apply {
                setEmailAddress(this@toRosterPersona.inviteEmail)
            } else null
        )
    }

    // The persona set above must exist before this loop, since its date of birth and gender are
    // filled from the matching metadata keys.
    val realmDictionary = RealmDictionary<String>()
    metadataAttrs?.getItems()?.forEach { item ->
        realmDictionary[item.`realmGet$mKey`()] = item.`realmGet$mValue`()
        if(item.`realmGet$mKey`() == "Date of Birth")
            rosterPersona.getPersona()!!.dateOfBirth = item.`realmGet$mValue`()

        if(item.`realmGet$mKey`() == "Gender")
            rosterPersona.getPersona()!!.gender = item.`realmGet$mValue`()
    }
    rosterPersona.setExtendedAttributes(realmDictionary)

    // This runs after setExtendedAttributes, which getExtendedAttributes()!! relies on. A
    // non-empty title overwrites any "title" key copied from metadata.
    if(!title.isNullOrEmpty())
        rosterPersona.getExtendedAttributes()!!.put("title", title)
    return rosterPersona
}
