/*
 * Creates a MainChatViewModel from the team id and chat id passed as Koin parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.chat.MainChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainChatViewModelDefinition : Function2<Scope, DefinitionParameters, MainChatViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainChatViewModel {
        // The order is positional, teamId first and chatId second, and the same pair also builds
        // TeamChatViewModel.
        val (teamId: String, chatId: String) = parameters
        return MainChatViewModel(teamId, chatId)
    }
}
