/*
 * Creates an EventCrudViewModel from the team id and event id passed as Koin parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.crud.event.EventCrudViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventCrudViewModelDefinition : Function2<Scope, DefinitionParameters, EventCrudViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventCrudViewModel {
        // Parameters are read by position, teamId first and eventId second, so swapping them at
        // the call site still compiles.
        val (teamId: String, eventId: String) = parameters
        return EventCrudViewModel(teamId, eventId)
    }
}
