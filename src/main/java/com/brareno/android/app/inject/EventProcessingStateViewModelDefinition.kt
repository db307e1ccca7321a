/*
 * Creates an EventProcessingStateViewModel around one EventUpdatePendingTask handed in as a Koin
 * parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.EventProcessingStateViewModel
import com.brareno.android.core.domain.EventUpdatePendingTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventProcessingStateViewModelDefinition :
    Function2<Scope, DefinitionParameters, EventProcessingStateViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventProcessingStateViewModel {
        // Only the first parameter is read, and it is used as an EventUpdatePendingTask, so the
        // caller must pass that type in first position.
        val (eventUpdatePendingTask: EventUpdatePendingTask) = parameters
        return EventProcessingStateViewModel(eventUpdatePendingTask)
    }
}
