/*
 * Koin factory that creates an RsvpTabViewModel from the argument Bundle the caller supplies when
 * it injects.
 */
package com.brareno.android.app.inject

import android.os.Bundle

import com.brareno.android.app.team.events.rsvptab.RsvpTabViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RsvpTabViewModelDefinition : (Scope, DefinitionParameters) -> RsvpTabViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RsvpTabViewModel {
        // The Bundle must be the first parameter, because it is read by position.
        val (args: Bundle) = parameters
        return RsvpTabViewModel(args)
    }
}
