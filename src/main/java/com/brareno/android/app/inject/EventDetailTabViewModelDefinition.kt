/*
 * Koin factory that creates an EventDetailTabViewModel from an argument Bundle the caller passes
 * when it injects.
 */
package com.brareno.android.app.inject

import android.os.Bundle

import com.brareno.android.app.team.events.details.EventDetailTabViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventDetailTabViewModelDefinition : (Scope, DefinitionParameters) -> EventDetailTabViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventDetailTabViewModel {
        // Only the first parameter is read, and it must be a Bundle.
        val (args: Bundle) = parameters
        return EventDetailTabViewModel(args)
    }
}
