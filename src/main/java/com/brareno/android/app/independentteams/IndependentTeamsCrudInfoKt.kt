/*
 * Converts form data into an active, public Team and stores location, age group and organization
 * in extended_attributes.
 */
@file:JvmName("IndependentTeamsCrudInfoKt")

package com.brareno.android.app.independentteams

import android.graphics.Color

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.utils.extensions.colorToHexString

import io.realm.RealmDictionary

fun IndependentTeamsCrudInfo.toTeam(): Team {

    // "Austin, TX" gives city "Austin" and state "TX"; "Austin" alone leaves the state null.
    val locationPieces = this.location?.split(",")?.map { it.trim() }

    val team = Team()

    teamId?.let { team.id = it }
    team.name = this.teamName
    team.sport = sport?.sportKey
    // A missing color falls back to blue.
    team.primary_color = this.color?.colorToHexString() ?: Color.BLUE.colorToHexString()
    team.status = "active"

    val eaMap = RealmDictionary<String>()
    eaMap["location_city"] = locationPieces?.getOrNull(0)
    eaMap["location_state"] = locationPieces?.getOrNull(1)
    // Age group and org name store an empty string when absent, unlike city and state.
    eaMap["age_group"] = this.ageGroup?.key.orEmpty()
    eaMap["org_name"] = this.orgName.orEmpty()

    team.extended_attributes = eaMap

    team.display_status = "public"

    return team
}
