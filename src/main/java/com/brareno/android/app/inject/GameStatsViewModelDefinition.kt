/*
 * Koin factory that builds a GameStatsViewModel from the single argument Bundle the caller
 * supplies.
 */
package com.brareno.android.app.inject

import android.os.Bundle

import com.brareno.android.app.team.events.gamestats.GameStatsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameStatsViewModelDefinition : (Scope, DefinitionParameters) -> GameStatsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameStatsViewModel {
        // Only the first parameter is read, and it must be a Bundle.
        val (args: Bundle) = parameters
        return GameStatsViewModel(args)
    }
}
