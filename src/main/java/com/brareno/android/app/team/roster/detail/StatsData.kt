/*
 * Holds the data for the stats screen: stat modules by key, subseason names by id, player totals
 * and per-game player rows.
 */
package com.brareno.android.app.team.roster.detail

import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer
import com.brareno.android.core.api.realm.models.v1.StatsPlayer

data class StatsData(
  var statModules: Map<String, StatModule> = mapOf(),
  var subseasonNames: Map<Int, String> = mapOf(),
  var playerStats: List<StatsPlayer> = listOf(),
  var gameStats: List<StatsGamePlayer> = listOf()
)
