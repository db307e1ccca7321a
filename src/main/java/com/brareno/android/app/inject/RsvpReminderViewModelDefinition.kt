/*
 * Koin factory that builds an RsvpReminderViewModel from a team id, an event id and a scheduled
 * game type.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.rsvpreminder.RsvpReminderViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RsvpReminderViewModelDefinition : (Scope, DefinitionParameters) -> RsvpReminderViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RsvpReminderViewModel {
        // All three parameters are Strings, so if a caller swaps their order the code still runs
        // but the constructor gets the wrong values.
        val (teamId: String, eventId: String, scheduledGameType: String) = parameters
        return RsvpReminderViewModel(
            teamId,
            eventId,
            scheduledGameType
        )
    }
}
