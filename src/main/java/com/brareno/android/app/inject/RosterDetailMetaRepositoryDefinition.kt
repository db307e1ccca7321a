/*
 * Koin definition that builds a RosterDetailMetaRepositoryImpl from three caller-supplied
 * parameters: a team, a roster and a role.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.roster.detail.RosterDetailMetaRepository
import com.brareno.android.app.team.roster.detail.RosterDetailMetaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterDetailMetaRepositoryDefinition : Function2<Scope, DefinitionParameters, RosterDetailMetaRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RosterDetailMetaRepository {
    // Unlike the roster CRUD definition, rosterId here is an Int. Parameters must arrive as
    // (String, Int, String), for example parametersOf("t1", 5, "x").
    val (teamId: String, rosterId: Int, role: String) = parameters
    return RosterDetailMetaRepositoryImpl(teamId, rosterId, role)
  }
}
