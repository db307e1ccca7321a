/*
 * Koin factory that binds the RosterChannelRepository interface to a RosterChannelRepositoryImpl
 * built for one team id.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.roster.list.RosterChannelRepository
import com.brareno.android.app.team.roster.list.RosterChannelRepositoryImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterChannelRepositoryDefinition : (Scope, DefinitionParameters) -> RosterChannelRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RosterChannelRepository {
        // The team id comes in as the first parameter and must be a String.
        val (teamId: String) = parameters
        return RosterChannelRepositoryImpl(teamId)
    }
}
