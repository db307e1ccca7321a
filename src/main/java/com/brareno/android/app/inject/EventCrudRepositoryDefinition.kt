/*
 * Koin definition that builds an EventCrudRepositoryImpl scoped to one team and one event, both
 * supplied by the caller as definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.crud.event.EventCrudRepository
import com.brareno.android.app.team.events.crud.event.EventCrudRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventCrudRepositoryDefinition : Function2<Scope, DefinitionParameters, EventCrudRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EventCrudRepository {
    // Destructuring is positional: the first parameter is teamId and the second is eventId, so
    // callers must pass both as Strings in that order.
    val (teamId: String, eventId: String) = parameters
    return EventCrudRepositoryImpl(teamId, eventId)
  }
}
