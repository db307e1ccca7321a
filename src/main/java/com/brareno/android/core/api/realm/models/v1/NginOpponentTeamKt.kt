/*
 * Maps a stored opponent team to the domain model, with the integer id converted to a decimal
 * string.
 */
@file:JvmName("NginOpponentTeamKt")

package com.brareno.android.core.api.realm.models.v1

import com.brareno.android.core.domain.OpponentTeamModel

fun NginOpponentTeam.toDomainModel(): OpponentTeamModel {
  return OpponentTeamModel(this.id.toString(), this.name, this.abbrev)
}
