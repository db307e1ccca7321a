/*
 * Koin factory that binds the StandingsRepository interface to a new StandingsRepositoryImpl and
 * takes no parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.standings.StandingsRepository
import com.brareno.android.app.team.standings.StandingsRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StandingsRepositoryDefinition : (Scope, DefinitionParameters) -> StandingsRepository {
    /**
     * The declared return type is the interface, so resolution is keyed on StandingsRepository.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): StandingsRepository = StandingsRepositoryImpl()
}
