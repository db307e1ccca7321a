/*
 * Koin definition that builds a GameCrudRepositoryImpl for a single team and event, both passed in
 * through the definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.crud.game.GameCrudRepository
import com.brareno.android.app.team.events.crud.game.GameCrudRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameCrudRepositoryDefinition : Function2<Scope, DefinitionParameters, GameCrudRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GameCrudRepository {
    // Destructuring is positional, as in the event definition: teamId is read first and eventId
    // second, and both are Strings.
    val (teamId: String, eventId: String) = parameters
    return GameCrudRepositoryImpl(teamId, eventId)
  }
}
