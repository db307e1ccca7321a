/*
 * Koin definition that builds a RosterCrudMetaRepositoryImpl for one team and one roster, both
 * identified by the caller's definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.roster.crud.RosterCrudMetaRepository
import com.brareno.android.app.team.roster.crud.RosterCrudMetaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterCrudMetaRepositoryDefinition : Function2<Scope, DefinitionParameters, RosterCrudMetaRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RosterCrudMetaRepository {
    // Both values are Strings read by position: teamId first, then rosterId. A call such as
    // parametersOf("t1", "r9") maps to those two values.
    val (teamId: String, rosterId: String) = parameters
    return RosterCrudMetaRepositoryImpl(teamId, rosterId)
  }
}
