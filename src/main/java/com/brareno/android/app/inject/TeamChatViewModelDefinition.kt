/*
 * Creates a TeamChatViewModel from the team id and chat id passed as Koin parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.chat.TeamChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamChatViewModelDefinition : Function2<Scope, DefinitionParameters, TeamChatViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamChatViewModel {
        // This uses the same positional order as MainChatViewModelDefinition, teamId first and
        // chatId second.
        val (teamId: String, chatId: String) = parameters
        return TeamChatViewModel(teamId, chatId)
    }
}
