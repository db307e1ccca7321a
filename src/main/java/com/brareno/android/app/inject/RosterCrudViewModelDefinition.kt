/*
 * Koin factory that builds a RosterCrudViewModel from four values the caller supplies.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.roster.crud.RosterCrudViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterCrudViewModelDefinition : (Scope, DefinitionParameters) -> RosterCrudViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RosterCrudViewModel {
        // The positional order is the team id string, the sport id as an Int, the roster id string
        // and then the channel id. They are passed on unchanged, in that order.
        val (teamIdString: String, sportId: Int, rosterIdString: String, sfChannelId: String) = parameters
        return RosterCrudViewModel(
            teamIdString,
            sportId,
            rosterIdString,
            sfChannelId
        )
    }
}
