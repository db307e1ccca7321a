/*
 * Koin factory that builds a GamePlaysViewModel from an argument Bundle and a Boolean flag.
 */
package com.brareno.android.app.inject

import android.os.Bundle

import com.brareno.android.app.team.events.gameplays.GamePlaysViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GamePlaysViewModelDefinition : (Scope, DefinitionParameters) -> GamePlaysViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GamePlaysViewModel {
        // Order matters here: the Bundle must come first and the Boolean second, because the
        // values are read by position.
        val (args: Bundle, isFinal: Boolean) = parameters
        return GamePlaysViewModel(args, isFinal)
    }
}
