/*
 * Maps a stored IntervalScore to its domain model, converting each Score; a null scores list stays
 * null rather than becoming empty.
 */
@file:JvmName("IntervalScoreKt")

package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.domain.IntervalScoresModel

fun IntervalScore.toDomainModel(): IntervalScoresModel =
  IntervalScoresModel(
    teamId = team_id,
    scores = scores?.map { it.toDomainModel() },
  )
