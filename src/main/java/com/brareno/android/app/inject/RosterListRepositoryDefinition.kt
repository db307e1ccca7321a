/*
 * Koin definition that builds a RosterListRepositoryImpl for the single team named in the
 * definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.roster.list.RosterListRepository
import com.brareno.android.app.team.roster.list.RosterListRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterListRepositoryDefinition : Function2<Scope, DefinitionParameters, RosterListRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RosterListRepository {
    // Only the first parameter is read and must be a String, so any extra parameters passed at
    // resolution are ignored.
    val teamId: String = parameters.component1()
    return RosterListRepositoryImpl(teamId)
  }
}
