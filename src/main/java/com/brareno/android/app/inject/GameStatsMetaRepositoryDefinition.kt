package com.brareno.android.app.inject

import com.brareno.android.app.team.events.gamestats.GameStatsMetaRepository
import com.brareno.android.app.team.events.gamestats.GameStatsMetaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameStatsMetaRepositoryDefinition :
    Function2<Scope, DefinitionParameters, GameStatsMetaRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameStatsMetaRepository {
        // The parameters are positional: team id (String), NGIN game id (Int), event id (String).
        // Swapping the two String ids would not throw; it would just query the wrong records.
        val (teamId: String, nginGameId: Int, eventId: String) = parameters

        return GameStatsMetaRepositoryImpl(
            teamId = teamId,
            nginGameId = nginGameId,
            eventId = eventId,
        )
    }
}
