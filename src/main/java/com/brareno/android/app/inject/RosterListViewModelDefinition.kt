/*
 * Koin factory that creates a RosterListViewModel for the team whose id string is passed in.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.roster.list.RosterListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterListViewModelDefinition : (Scope, DefinitionParameters) -> RosterListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RosterListViewModel {
        // Only the first parameter is used, and it must be a String.
        val (teamIdString: String) = parameters
        return RosterListViewModel(teamIdString)
    }
}
