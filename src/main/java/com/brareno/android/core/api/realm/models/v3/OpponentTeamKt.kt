/*
 * Copies an OpponentTeam's id, name and abbrev into an OpponentTeamModel.
 */
@file:JvmName("OpponentTeamKt")

package com.brareno.android.core.api.realm.models.v3

import com.brareno.android.core.domain.OpponentTeamModel

fun OpponentTeam.toDomainModel() =
    OpponentTeamModel(id, name, abbrev)
