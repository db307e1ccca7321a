/*
 * Creates a LockedGameViewModel from two String Koin parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.crud.lockedgame.LockedGameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LockedGameViewModelDefinition : Function2<Scope, DefinitionParameters, LockedGameViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LockedGameViewModel {
        // Parameters are read by position, so unlockTeamId must be passed first and resultId
        // second, or the view model receives them swapped.
        val (unlockTeamId: String, resultId: String) = parameters
        return LockedGameViewModel(unlockTeamId, resultId)
    }
}
