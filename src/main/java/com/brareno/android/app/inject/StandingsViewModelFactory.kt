/*
 * Builds a StandingsViewModel within a Koin scope for a team id given as a parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.standings.StandingsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StandingsViewModelFactory : ScopedViewModelFactory<StandingsViewModel>() {
  override fun Scope.build(params: DefinitionParameters): StandingsViewModel {
    // Only the first parameter, a String, is read.
    val (teamId: String) = params
    return StandingsViewModel(
      teamId
    )
  }
}
