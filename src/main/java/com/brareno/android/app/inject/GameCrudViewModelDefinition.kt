/*
 * Creates a GameCrudViewModel from the team id and game id passed as Koin parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.crud.game.GameCrudViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameCrudViewModelDefinition : Function2<Scope, DefinitionParameters, GameCrudViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameCrudViewModel {
        // Parameters are read by position, so callers pass teamId before gameId.
        val (teamId: String, gameId: String) = parameters
        return GameCrudViewModel(teamId, gameId)
    }
}
