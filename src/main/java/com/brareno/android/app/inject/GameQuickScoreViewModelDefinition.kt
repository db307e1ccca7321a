/*
 * Creates a GameQuickScoreViewModel from two String Koin parameters naming the team and the game.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.gamescore.GameQuickScoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameQuickScoreViewModelDefinition :
    Function2<Scope, DefinitionParameters, GameQuickScoreViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameQuickScoreViewModel {
        // This uses the same teamId-then-gameId order as GameCrudViewModelDefinition, and the
        // values are read by position.
        val (teamId: String, gameId: String) = parameters
        return GameQuickScoreViewModel(teamId, gameId)
    }
}
