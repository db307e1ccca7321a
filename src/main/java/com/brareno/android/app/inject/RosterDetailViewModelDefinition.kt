/*
 * Koin factory for RosterDetailViewModel, built from a team id, a sport id and a roster id passed
 * when it injects.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.roster.detail.RosterDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterDetailViewModelDefinition : (Scope, DefinitionParameters) -> RosterDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RosterDetailViewModel {
        // The parameters are positional (String, Int, String) and match the order of the
        // constructor.
        val (teamIdString: String, sportId: Int, rosterIdString: String) = parameters
        return RosterDetailViewModel(teamIdString, sportId, rosterIdString)
    }
}
