/*
 * Builds the event details repository from a ParamsData object that the caller passes when
 * resolving it, so the repository is bound to whatever data that caller supplies.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.EventDetailsRepository
import com.brareno.android.app.team.events.EventDetailsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventDetailsRepositoryDefinition :
    Function2<Scope, DefinitionParameters, EventDetailsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventDetailsRepository {
        // Destructuring reads the first parameter by position, so resolving without passing a
        // ParamsData leaves nothing to read here.
        val (paramsData: EventDetailsRepository.ParamsData) = parameters

        return EventDetailsRepositoryImpl(
            paramsData = paramsData,
        )
    }
}
