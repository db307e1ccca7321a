/*
 * Koin definition that builds a SendRemindersRepositoryImpl bound to one team and one event, both
 * supplied as definition parameters at resolution.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.SendRemindersRepository
import com.brareno.android.app.team.events.SendRemindersRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendRemindersRepositoryDefinition : Function2<Scope, DefinitionParameters, SendRemindersRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SendRemindersRepository {
    // The order is fixed: the first parameter is teamId and the second is eventId, and both are
    // expected to be Strings.
    val (teamId: String, eventId: String) = parameters
    return SendRemindersRepositoryImpl(teamId, eventId)
  }
}
