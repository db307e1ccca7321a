/*
 * Creates a ChatImageViewModel from two String parameters supplied when Koin resolves it.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.chat.media.ChatImageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatImageViewModelDefinition : Function2<Scope, DefinitionParameters, ChatImageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatImageViewModel {
        // Order matters: teamId is the first parameter and chatId the second.
        val (teamId: String, chatId: String) = parameters
        return ChatImageViewModel(teamId, chatId)
    }
}
