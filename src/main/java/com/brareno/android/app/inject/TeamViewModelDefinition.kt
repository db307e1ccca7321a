/*
 * Koin factory that builds a TeamViewModel from a team id and the arrivedFromMyTeams flag.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.TeamViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamViewModelDefinition : (Scope, DefinitionParameters) -> TeamViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamViewModel {
        // The parameters are positional: a String team id first, then a Boolean.
        val (teamId: String, arrivedFromMyTeams: Boolean) = parameters
        // The second constructor parameter keeps its default value
        return TeamViewModel(teamId, arrivedFromMyTeams = arrivedFromMyTeams)
    }
}
