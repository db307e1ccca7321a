/*
 * Maps a Score to IntervalScoreModel, turning a null name or value into an empty string.
 */
@file:JvmName("ScoreKt")

package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.domain.IntervalScoreModel

fun Score.toDomainModel() = IntervalScoreModel(name.orEmpty(), value.orEmpty())
