/*
 * Koin definition that builds a TeamPageMetaRepositoryImpl for one team, identified by the first
 * definition parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.TeamPageMetaRepository
import com.brareno.android.app.team.TeamPageMetaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamPageMetaRepositoryDefinition : Function2<Scope, DefinitionParameters, TeamPageMetaRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamPageMetaRepository {
    // Destructuring a single value is equivalent to component1(), so only the first parameter is
    // read, as a String.
    val (teamId: String) = parameters
    return TeamPageMetaRepositoryImpl(teamId)
  }
}
