/*
 * Produces the quick-score repository for one event within a team, from two string parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.gamescore.GameQuickScoreRepository
import com.brareno.android.app.team.events.gamescore.GameQuickScoreRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameQuickScoreRepositoryDefinition : Function2<Scope, DefinitionParameters, GameQuickScoreRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameQuickScoreRepository {
        // Both values are Strings, so a call with the order swapped still unpacks without error
        // and passes the team id as the event id.
        val (eventId: String, teamId: String) = parameters
        return GameQuickScoreRepositoryImpl(eventId, teamId)
    }
}
